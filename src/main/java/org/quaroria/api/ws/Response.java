/*
 * Is the planner's answer; the itineraries are found under getPlan().
 */
package org.quaroria.api.ws;

import org.quaroria.api.model.TripPlan;

/**
 * The planner's answer to a plan request, as its JSON is read.
 */
public class Response {

    private TripPlan plan;

    public TripPlan getPlan() {
        return plan;
    }
}
