// Stand-in for Mapbox's Polyline (com.mapbox.mapboxsdk.annotations): a line drawn on a MapboxMap stand-in; a run reads back its colour (its points and width, which nothing reads here, are not kept).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final int color;

    /** Made by MapboxMap.addPolyline; owner is the map's line list, which remove() leaves. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.color = options.getColor();
    }

    public void remove() {
        owner.remove(this);
    }

    public void setPoints(List<LatLng> points) {
    }

    public int getColor() {
        return color;
    }
}
