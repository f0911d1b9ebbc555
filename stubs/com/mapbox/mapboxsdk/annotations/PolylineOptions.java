// Stand-in for Mapbox's PolylineOptions (com.mapbox.mapboxsdk.annotations): the colour of a line that MapboxMap.addPolyline draws (its points and width, which nothing reads here, are not kept).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class PolylineOptions {
    private int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }
}
