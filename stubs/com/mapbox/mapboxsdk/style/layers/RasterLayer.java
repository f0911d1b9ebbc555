// Stand-in for Mapbox's RasterLayer (com.mapbox.mapboxsdk.style.layers): draws an image source; MapboxMap keeps a source that a layer still draws.
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {
    private final String sourceId;

    public RasterLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
