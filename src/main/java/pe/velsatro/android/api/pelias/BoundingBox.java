/*
 * Immutable latitude/longitude rectangle built from any two opposite corners.
 */
package pe.velsatro.android.api.pelias;

public class BoundingBox {

    private final double minLat;
    private final double maxLat;
    private final double minLon;
    private final double maxLon;

    /**
     * Each axis is sorted on its own, so corners (10, 5) and (2, 8) give latitudes 2 to 10 and
     * longitudes 5 to 8.
     */
    public BoundingBox(double lat1, double lon1, double lat2, double lon2) {
        minLat = Math.min(lat1, lat2);
        maxLat = Math.max(lat1, lat2);
        minLon = Math.min(lon1, lon2);
        maxLon = Math.max(lon1, lon2);
    }

    public double getMaxLat() {
        return maxLat;
    }

    public double getMaxLon() {
        return maxLon;
    }

    public double getMinLat() {
        return minLat;
    }

    public double getMinLon() {
        return minLon;
    }
}
