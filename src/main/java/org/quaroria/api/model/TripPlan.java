/*
 * Is the list of itineraries that one plan request produced.
 */
package org.quaroria.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The itineraries that the planner found for one request, best first.
 */
public class TripPlan {

    public List<Itinerary> itineraries = new ArrayList<>();
}
