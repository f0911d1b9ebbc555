/*
 * Computes great-circle distance by the haversine formula, and the length of a polyline as the sum
 * of its segments.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Distances on the earth's surface, in metres (great-circle, mean earth radius).
 */
public class GeoMath {

    /**
     * Mean earth radius in metres; at this radius one degree of arc is about 111,195 m.
     */
    public static final double EARTH_RADIUS = 6371009.0;

    public static double distanceBetween(LatLng a, LatLng b) {
        return haversine(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /**
     * Sum of the distances between consecutive points; 0 for fewer than two points.
     */
    public static double pathLength(List<LatLng> points) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distanceBetween(points.get(i - 1), points.get(i));
        }
        return length;
    }

    public static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        // Rounding can push sqrt(h) just above 1 for nearly opposite points, and asin would then
        // return NaN, so the value is capped at 1.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
