// Stand-in for Mapbox's LatLngBounds (com.mapbox.mapboxsdk.geometry): the box around the points a Builder includes (at least two).
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }

    public static final class Builder {
        private int count;
        private double north = -90.0D;
        private double south = 90.0D;
        private double east = -180.0D;
        private double west = 180.0D;

        public Builder include(LatLng latLng) {
            count++;
            north = Math.max(north, latLng.getLatitude());
            south = Math.min(south, latLng.getLatitude());
            east = Math.max(east, latLng.getLongitude());
            west = Math.min(west, latLng.getLongitude());
            return this;
        }

        /** Throws IllegalStateException with fewer than two points. */
        public LatLngBounds build() {
            if (count < 2) {
                // Mapbox throws its own InvalidLatLngBoundsException here; this stub throws
                // IllegalStateException instead, so a catch of the Mapbox type would not catch it.
                throw new IllegalStateException("Cannot create a LatLngBounds from " + count + " items");
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
