// Stand-in for Mapbox's Layer (com.mapbox.mapboxsdk.style.layers): a style layer, known by its id.
package com.mapbox.mapboxsdk.style.layers;

public abstract class Layer {
    private final String id;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
