// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model): a line drawn on a GoogleMap stand-in; a run reads back its points and colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private final int color;

    /** Made by GoogleMap.addPolyline; owner is the map's line list, which remove() leaves. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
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

    /**
     * The colour is fixed at creation here, while a Google Maps polyline can change it through
     * setColor.
     */
    public int getColor() {
        return color;
    }
}
