/*
 * Finds the positions of an itinerary's transit legs by reading each leg's mode name as a
 * TraverseMode.
 */
package pe.velsatro.android.util;

import org.quaroria.api.model.Leg;
import org.quaroria.routing.core.TraverseMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Which legs of an itinerary are rides on a vehicle (every transit mode counts as a bus here).
 */
public class BusUtils {

    /**
     * Indices of the transit legs, in order.
     */
    public static List<Integer> getBusLegIndices(List<Leg> legs) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < legs.size(); i++) {
            // Legs WALK, BUS, WALK, BUS give [1, 3]; an empty leg list gives an empty result.
            if (TraverseMode.valueOf(legs.get(i).mode).isTransit()) {
                indices.add(i);
            }
        }
        return indices;
    }
}
