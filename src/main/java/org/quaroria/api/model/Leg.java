/*
 * Is one leg of an itinerary. It carries where the leg starts and ends, its encoded path, the
 * route and agency that run it, real-time delay data and any mototaxi stands along it.
 */
package org.quaroria.api.model;

import java.util.List;

import org.quaroria.util.model.EncodedPolylineBean;

/**
 * One part of an itinerary ridden or walked in a single mode. mode holds a TraverseMode name;
 * times are epoch milliseconds, duration is in seconds and distance in metres.
 */
public class Leg {

    /**
     * Is a TraverseMode name, for example "WALK" or "BUS".
     */
    public String mode;

    public Place from;

    public Place to;

    /**
     * Is the leg's path as an encoded polyline that still has to be decoded before it can be
     * drawn.
     */
    public EncodedPolylineBean legGeometry;

    public String agencyId;

    public String agencyName;

    public int agencyTimeZoneOffset;

    public String routeId;

    public String routeShortName;

    public String routeLongName;

    public String routeDesc;

    public String tripId;

    public String headsign;

    /**
     * Is in epoch milliseconds, unlike duration, which is in seconds.
     */
    public long startTime;

    public boolean realTime;

    /**
     * Seconds the departure is late by, as the real-time data reports it.
     */
    public int departureDelay;

    public long duration;

    public double distance;

    /**
     * Places where mototaxis wait along the leg, or null.
     */
    public List<Place> mototaxiStops;
}
