// Stand-in for Google Maps' PolygonOptions (com.google.android.gms.maps.model): the outline and colours of a shape that GoogleMap.addPolygon draws; nothing reads them here, so none is kept.
package com.google.android.gms.maps.model;

public final class PolygonOptions {
    /**
     * Every setter in this stub ignores its argument, whereas Google Maps keeps the points, stroke
     * and fill.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }
}
