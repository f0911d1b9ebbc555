/*
 * Lists the ways a leg can be travelled and sorts them into transit and walking.
 */
package org.quaroria.routing.core;

/**
 * The ways a leg can be travelled, as the planner names them in a leg's mode.
 */
public enum TraverseMode {
    WALK, BICYCLE, CAR, TRAM, SUBWAY, RAIL, BUS, FERRY, CABLE_CAR, GONDOLA, FUNICULAR, TRANSIT, TRANSFER;

    /**
     * True for the modes ridden on a public transport vehicle.
     */
    public boolean isTransit() {
        // WALK, BICYCLE, CAR and TRANSFER are the only modes left out.
        return this == TRAM || this == SUBWAY || this == RAIL || this == BUS || this == FERRY
                || this == CABLE_CAR || this == GONDOLA || this == FUNICULAR || this == TRANSIT;
    }

    public boolean isWalk() {
        return this == WALK;
    }
}
