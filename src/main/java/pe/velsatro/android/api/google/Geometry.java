/*
 * Mirrors the JSON nesting geometry.location.lat/lng, so Gson maps the place details answer field
 * by field.
 */
package pe.velsatro.android.api.google;

/**
 * The geometry of a place as the place details answer gives it.
 */
public class Geometry {

    public Location location;

    public static class Location {

        public double lat;

        public double lng;
    }
}
