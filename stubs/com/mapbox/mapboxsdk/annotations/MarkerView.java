// Stand-in for Mapbox's MarkerView (com.mapbox.mapboxsdk.annotations): a marker drawn as a view, which can also turn, hide and be anchored; nothing is drawn here and no run reads those back, so they are not kept.
package com.mapbox.mapboxsdk.annotations;

import java.util.List;

public class MarkerView extends Marker {
    /** Made by MapboxMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public MarkerView(BaseMarkerViewOptions<?, ?> options, List<Marker> owner) {
        super(options.getPosition(), options.getTitle(), options.getSnippet(), options.getIcon(), owner);
    }

    public void setRotation(float rotation) {
    }

    public void setVisible(boolean visible) {
    }

    public void setFlat(boolean flat) {
    }

    public void setAnchor(float u, float v) {
    }
}
