/*
 * Wraps a leg's encoded polyline string, which must be decoded to get its points.
 */
package org.quaroria.util.model;

/**
 * A leg's path as an encoded polyline (the points string decoded by GeocoderLocator).
 */
public class EncodedPolylineBean {

    private String points;

    public String getPoints() {
        return points;
    }
}
