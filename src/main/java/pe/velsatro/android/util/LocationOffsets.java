/*
 * Moves a Location a distance along a bearing using the spherical destination formula. It works on
 * a copy, so the input is unchanged and the copy keeps the input's other fields.
 */
package pe.velsatro.android.util;

import android.location.Location;

import geo.GeoMath;

/**
 * Moving a location a distance in a direction on the earth's surface.
 */
public class LocationOffsets {

    /**
     * The point distance metres from location along angle (radians clockwise from north: 0 north,
     * π/2 east, π south, 3π/2 west), on a great circle.
     */
    public static Location offset(Location location, double angle, double distance) {
        // delta is the arc angle in radians, so distance must use the same unit as
        // GeoMath.EARTH_RADIUS.
        double delta = distance / GeoMath.EARTH_RADIUS;
        double phi1 = Math.toRadians(location.getLatitude());
        double lambda1 = Math.toRadians(location.getLongitude());
        double phi2 = Math.asin(Math.sin(phi1) * Math.cos(delta) + Math.cos(phi1) * Math.sin(delta) * Math.cos(angle));
        // Longitude is not wrapped: crossing the antimeridian eastwards from 179.9 can give a
        // value above 180.
        double lambda2 = lambda1 + Math.atan2(Math.sin(angle) * Math.sin(delta) * Math.cos(phi1),
                Math.cos(delta) - Math.sin(phi1) * Math.sin(phi2));
        Location result = new Location(location);
        result.setLatitude(Math.toDegrees(phi2));
        result.setLongitude(Math.toDegrees(lambda2));
        return result;
    }
}
