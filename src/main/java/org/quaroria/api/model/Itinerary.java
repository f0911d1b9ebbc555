/*
 * Is one result of a route plan: its legs, its total duration and an optional fare.
 */
package org.quaroria.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One way from the origin to the destination in a plan: its legs in travel order, the whole
 * duration in seconds and, when the server knows it, the fare in cents.
 */
public class Itinerary {

    /**
     * Starts as an empty list, so an itinerary with no legs still returns a usable list.
     */
    public List<Leg> legs = new ArrayList<>();

    public long duration;

    /**
     * Null when the server gives no fare.
     */
    public Number priceInCents;

    /**
     * Marks priceInCents as an estimate rather than an exact fare.
     */
    public boolean isApproximatePrice;
}
