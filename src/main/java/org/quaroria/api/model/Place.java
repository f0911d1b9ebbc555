/*
 * Is a named point with boxed coordinates.
 */
package org.quaroria.api.model;

/**
 * A named point of a plan: a leg's start or end, a stop or a mototaxi stand.
 */
public class Place {

    public String name;

    /**
     * Both lat and lon are boxed and may be null, so check them before unboxing.
     */
    public Double lat;

    public Double lon;
}
