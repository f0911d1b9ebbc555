// Stand-in for Mapbox's LatLngQuad (com.mapbox.mapboxsdk.geometry): the four corners an ImageSource is laid on.
package com.mapbox.mapboxsdk.geometry;

public class LatLngQuad {
    private final LatLng topLeft;
    private final LatLng topRight;
    private final LatLng bottomRight;
    private final LatLng bottomLeft;

    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public LatLng getTopLeft() {
        return topLeft;
    }

    public LatLng getTopRight() {
        return topRight;
    }

    public LatLng getBottomRight() {
        return bottomRight;
    }

    public LatLng getBottomLeft() {
        return bottomLeft;
    }
}
