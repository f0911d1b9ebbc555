// Stand-in for Mapbox's LatLngQuad (com.mapbox.mapboxsdk.geometry): the four corners an ImageSource is laid on (nothing is drawn here, so they are not kept).
package com.mapbox.mapboxsdk.geometry;

public class LatLngQuad {
    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
    }
}
