/*
 * Geometry helpers on latitude/longitude points. distance delegates to GeoMath.haversine and
 * heading computes the initial great-circle bearing. pointAtDistance and initialHeading combine
 * the two to give the direction of a path, measured to a point a set distance ahead of its start.
 */
package pe.velsatro.android.util;

import java.util.List;

import geo.GeoMath;
import geo.RoutePoint;

/**
 * Distances (metres) and headings (degrees clockwise from north) along route points.
 */
public class RouteMath {

    public static double distance(RoutePoint a, RoutePoint b) {
        return GeoMath.haversine(a.lat, a.lon, b.lat, b.lon);
    }

    public static double heading(RoutePoint from, RoutePoint to) {
        double phi1 = Math.toRadians(from.lat);
        double phi2 = Math.toRadians(to.lat);
        double dLambda = Math.toRadians(to.lon - from.lon);
        double theta = Math.atan2(Math.sin(dLambda) * Math.cos(phi2),
                Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda));
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps that to 0 up
        // to below 360, so -90 becomes 270 (west).
        return (Math.toDegrees(theta) + 360) % 360;
    }

    /**
     * The point distance metres from p0 towards p1 (past p1 if distance is longer).
     */
    public static RoutePoint pointAtDistance(RoutePoint p0, RoutePoint p1, double distance) {
        double length = distance(p0, p1);
        // Two equal points would divide by zero below, so p0 is returned unchanged.
        if (length == 0) {
            return p0;
        }
        double f = distance / length;
        // Interpolates linearly in latitude and longitude, not along the great circle. For
        // example, 25 m along a 100 m segment gives f = 0.25.
        return new RoutePoint(p0.lat + (p1.lat - p0.lat) * f, p0.lon + (p1.lon - p0.lon) * f);
    }

    /**
     * Heading from the first point to the point distance metres along the path (or to its end
     * when the path is shorter); 0 for fewer than two points.
     */
    public static double initialHeading(List<RoutePoint> points, double distance) {
        if (points == null || points.size() < 2) {
            return 0;
        }
        RoutePoint start = points.get(0);
        double walked = 0;
        for (int i = 1; i < points.size(); i++) {
            double seg = distance(points.get(i - 1), points.get(i));
            // Zero-length segments never end the search. Example: with segments of 30 m and 50 m
            // and a distance of 40, walked is 30, and 30 + 50 >= 40, so the target is 10 m into
            // the second segment.
            if (walked + seg >= distance && seg > 0) {
                RoutePoint target = pointAtDistance(points.get(i - 1), points.get(i), distance - walked);
                return heading(start, target);
            }
            walked += seg;
        }
        // The path is shorter than distance, so the heading is measured to its last point.
        return heading(start, points.get(points.size() - 1));
    }
}
