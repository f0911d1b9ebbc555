/*
 * Is one geocoder match: a GeoJSON point plus descriptive properties.
 */
package pe.lorrono.pelias.gson;

import java.util.List;

/**
 * One place found by the geocoder.
 */
public class Feature {

    public Geometry geometry;

    public Properties properties;

    /**
     * A GeoJSON point: coordinates are [lon, lat].
     */
    public static class Geometry {

        /**
         * Longitude is at index 0 and latitude at index 1, the reverse of the usual lat/lng order.
         */
        public List<Double> coordinates;
    }

    public static class Properties {

        /**
         * The geocoder's global id of the place (source:layer:id).
         */
        public String gid;

        /**
         * The place's id within its source (a custom service's id for layer "service").
         */
        public String id;

        public String layer;

        public String name;

        public String label;
    }
}
