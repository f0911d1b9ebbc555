/*
 * Classifies one position against an itinerary and writes the result into a shared
 * NavigationState. A first pass looks only at the first point of each transit leg. A second pass
 * scans every point of every leg for both the overall nearest point and the nearest point within
 * that leg's tolerance. Legs and point lists are matched by index, so legPoints.get(i) must hold
 * the geometry of legs.get(i). Each call reads the state the previous call left, which keeps a
 * user already riding a leg from being pulled back to waiting at its boarding stop.
 */
package pe.velsatro.android.util;

import org.quaroria.api.model.Leg;
import org.quaroria.routing.core.TraverseMode;

import java.util.List;

import geo.RoutePoint;
import pe.velsatro.android.model.DistToPolResult;
import pe.velsatro.android.model.NavigationParameters;
import pe.velsatro.android.model.NavigationState;

/**
 * Works out where the user is along an itinerary from one position: at the boarding stop of a
 * transit leg (state -1, legStopping), walking a leg (-2, legWalking), riding a transit leg (-3,
 * legTransit) or off the route (-4).
 */
public class NavigationTracker {

    /**
     * Updates state from point and returns the nearest point of the leg the user is on (its index
     * in that leg's points); off the route, the nearest point of the nearest leg. Null, with the
     * state unchanged, when there is no point or no leg geometry.
     */
    public static DistToPolResult update(NavigationState state, List<Leg> legs, List<List<RoutePoint>> legPoints,
                                         RoutePoint point, NavigationParameters parameters) {
        if (point == null || legs == null || legPoints == null) {
            return null;
        }
        // Only indexes present in both lists are checked; extra legs or extra point lists are
        // ignored.
        int legCount = Math.min(legs.size(), legPoints.size());

        // The boarding stop of a transit leg within reach: waiting there.
        for (int i = 0; i < legCount; i++) {
            List<RoutePoint> points = legPoints.get(i);
            // The first transit leg, in order, whose first point is within maxDistToBeInStop wins.
            // The leg the user is already riding is skipped, so a bus still near its boarding stop
            // keeps the riding state.
            if (isTransit(legs.get(i)) && !points.isEmpty()
                    && RouteMath.distance(point, points.get(0)) <= parameters.maxDistToBeInStop
                    && !(state.state.get() == NavigationState.STATE_TRANSIT && state.legTransit == i)) {
                state.legStopping = i;
                state.state.set(NavigationState.STATE_STOPPING);
                // Index 0 is the boarding stop, the first point of that leg.
                return new DistToPolResult(0);
            }
        }

        // Otherwise the nearest leg whose path is within its tolerance; on a tie the later leg.
        int nearestLeg = -1;
        int nearestIndex = -1;
        double nearestDistance = Double.MAX_VALUE;
        int onLeg = -1;
        int onIndex = -1;
        double onDistance = Double.MAX_VALUE;
        for (int i = 0; i < legCount; i++) {
            List<RoutePoint> points = legPoints.get(i);
            for (int j = 0; j < points.size(); j++) {
                double d = RouteMath.distance(point, points.get(j));
                // With <=, a later point replaces an earlier one at equal distance, so where
                // consecutive legs share an endpoint the later leg is chosen.
                if (d <= nearestDistance) {
                    nearestDistance = d;
                    nearestLeg = i;
                    nearestIndex = j;
                }
                // Each leg is judged by its own tolerance. For example, with a transit tolerance
                // of 50 and a walk tolerance of 20, a point 30 m from a walk path and 40 m from a
                // transit path is on the transit leg, because the walk leg fails its tolerance.
                double tolerance = isTransit(legs.get(i)) ? parameters.maxDistToTransitPath : parameters.maxDistToWalkPath;
                if (d <= tolerance && d <= onDistance) {
                    onDistance = d;
                    onLeg = i;
                    onIndex = j;
                }
            }
        }
        // Still -1 only when every point list in range is empty.
        if (nearestLeg == -1) {
            return null;
        }
        // No point is within any tolerance, so the off-route state is set and legStopping,
        // legWalking and legTransit keep their earlier values. The returned index is into
        // nearestLeg's points, and nearestLeg itself is not returned.
        if (onLeg == -1) {
            state.state.set(-4);
            return new DistToPolResult(nearestIndex);
        }
        // Only the leg field matching the new state is written; the other leg fields keep their
        // earlier values.
        if (isTransit(legs.get(onLeg))) {
            state.legTransit = onLeg;
            state.state.set(NavigationState.STATE_TRANSIT);
        } else {
            state.legWalking = onLeg;
            state.state.set(NavigationState.STATE_WALKING);
        }
        return new DistToPolResult(onIndex);
    }

    private static boolean isTransit(Leg leg) {
        // The leg's mode string must be the name of a TraverseMode constant, because valueOf
        // throws for any other string.
        return TraverseMode.valueOf(leg.mode).isTransit();
    }
}
