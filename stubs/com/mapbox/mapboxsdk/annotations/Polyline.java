// Stand-in for Mapbox's Polyline (com.mapbox.mapboxsdk.annotations): a line drawn on a MapboxMap stand-in; a run reads back its points, width and colour.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final long id;
    private final List<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private float alpha;

    /** Made by MapboxMap.addPolyline; owner is the map's line list, which remove() leaves. */
    public Polyline(long id, PolylineOptions options, List<Polyline> owner) {
        this.id = id;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.alpha = options.getAlpha();
    }

    public long getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAlpha() {
        return alpha;
    }
}
