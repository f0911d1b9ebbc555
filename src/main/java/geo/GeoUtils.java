/*
 * Tests whether a position lies within a tolerance of a polyline, measuring each segment either on
 * the sphere or in a flat local projection; distances come from GeoMath and are in metres.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Point-to-path tests for checking whether a position lies on a trip's shape.
 */
public class GeoUtils {

    /**
     * True when point lies within tolerance metres of some segment of path (or of its only point).
     * geodesic measures each segment as a great circle; otherwise as a straight line in a local
     * flat projection (a rhumb line, for the short segments of a shape).
     */
    public static boolean isLocationOnPath(LatLng point, List<LatLng> path, boolean geodesic, double tolerance) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.size() == 1) {
            return GeoMath.distanceBetween(point, path.get(0)) <= tolerance;
        }
        // Stops at the first segment within tolerance; a path of n points has n - 1 segments.
        for (int i = 1; i < path.size(); i++) {
            LatLng a = path.get(i - 1);
            LatLng b = path.get(i);
            double d = geodesic ? distanceToGreatCircleSegment(point, a, b) : distanceToFlatSegment(point, a, b);
            if (d <= tolerance) {
                return true;
            }
        }
        return false;
    }

    private static double distanceToGreatCircleSegment(LatLng p, LatLng a, LatLng b) {
        double r = GeoMath.EARTH_RADIUS;
        // Angular distances in radians, so the spherical trigonometry below works on the unit
        // sphere.
        double dAP = GeoMath.distanceBetween(a, p) / r;
        double dAB = GeoMath.distanceBetween(a, b) / r;
        if (dAB == 0) {
            return dAP * r;
        }
        double bearingAP = bearing(a, p);
        double bearingAB = bearing(a, b);
        // The cross-track angle is how far p lies off the great circle through a and b, with its
        // sign giving the side.
        double crossTrack = Math.asin(Math.sin(dAP) * Math.sin(bearingAP - bearingAB));
        // The clamp keeps acos defined when rounding pushes the ratio past plus or minus 1.
        double alongTrack = Math.acos(Math.max(-1.0, Math.min(1.0, Math.cos(dAP) / Math.cos(crossTrack))));
        // Behind the start or past the end: the nearest point of the segment is an end point.
        if (Math.cos(bearingAP - bearingAB) < 0) {
            return dAP * r;
        }
        // An along-track angle longer than the segment itself means p projects beyond b.
        if (alongTrack > dAB) {
            return GeoMath.distanceBetween(b, p);
        }
        return Math.abs(crossTrack) * r;
    }

    private static double distanceToFlatSegment(LatLng p, LatLng a, LatLng b) {
        // Projects a and b onto a plane with p at the origin, shrinking longitude by the cosine of
        // p's latitude.
        double cosLat = Math.cos(Math.toRadians(p.latitude));
        double ax = Math.toRadians(a.longitude - p.longitude) * cosLat;
        double ay = Math.toRadians(a.latitude - p.latitude);
        double bx = Math.toRadians(b.longitude - p.longitude) * cosLat;
        double by = Math.toRadians(b.latitude - p.latitude);
        double dx = bx - ax;
        double dy = by - ay;
        double len2 = dx * dx + dy * dy;
        // t is where p's perpendicular foot falls along a to b, clamped to the segment, and a
        // zero-length segment uses a. Example: p=(0,0), a=(0,-1) and b=(0,1) give t=0.5, a foot at
        // p and a distance of 0.
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
        double cx = ax + t * dx;
        double cy = ay + t * dy;
        return Math.sqrt(cx * cx + cy * cy) * GeoMath.EARTH_RADIUS;
    }

    private static double bearing(LatLng from, LatLng to) {
        double phi1 = Math.toRadians(from.latitude);
        double phi2 = Math.toRadians(to.latitude);
        double dLambda = Math.toRadians(to.longitude - from.longitude);
        return Math.atan2(Math.sin(dLambda) * Math.cos(phi2),
                Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda));
    }
}
