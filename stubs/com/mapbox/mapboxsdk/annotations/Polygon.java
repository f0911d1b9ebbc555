// Stand-in for Mapbox's Polygon (com.mapbox.mapboxsdk.annotations): a shape drawn on a MapboxMap stand-in; a run reads back its points and colours.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final long id;
    private final List<Polygon> owner;
    private List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private float alpha;

    /** Made by MapboxMap.addPolygon; owner is the map's polygon list, which remove() leaves. */
    public Polygon(long id, PolygonOptions options, List<Polygon> owner) {
        this.id = id;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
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

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getAlpha() {
        return alpha;
    }
}
