// Stand-in for Mapbox's BaseMarkerViewOptions (com.mapbox.mapboxsdk.annotations): what MapboxMap.addMarker draws as a MarkerView (the anchor and rotation, which nothing reads here, are not kept).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class BaseMarkerViewOptions<U extends MarkerView, T extends BaseMarkerViewOptions<U, T>> {
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;

    public abstract T getThis();

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T title(String title) {
        this.title = title;
        return getThis();
    }

    public T snippet(String snippet) {
        this.snippet = snippet;
        return getThis();
    }

    public T icon(Icon icon) {
        this.icon = icon;
        return getThis();
    }

    public T anchor(float u, float v) {
        return getThis();
    }

    public T rotation(float rotation) {
        return getThis();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }
}
