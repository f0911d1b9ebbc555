// Stand-in for Mapbox's MarkerView (com.mapbox.mapboxsdk.annotations): a marker drawn as a view, which can also turn, hide and be anchored; a run reads these back with the getters.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MarkerView extends Marker {
    private float rotation;
    private boolean visible;
    private float anchorU;
    private float anchorV;
    private boolean flat;

    /** Made by MapboxMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public MarkerView(long id, BaseMarkerViewOptions<?, ?> options, List<Marker> owner) {
        super(id, options.getPosition(), options.getTitle(), options.getSnippet(), options.getIcon(), owner);
        this.rotation = options.getRotation();
        this.visible = options.isVisible();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** A flat marker lies on the map and tilts with it. */
    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }
}
