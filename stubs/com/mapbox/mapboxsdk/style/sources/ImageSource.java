// Stand-in for Mapbox's ImageSource (com.mapbox.mapboxsdk.style.sources): an image laid on four corners; a run reads back getCoordinates() and getResourceId().
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.geometry.LatLngQuad;

public class ImageSource extends Source {
    private final LatLngQuad coordinates;
    private final int resourceId;

    public ImageSource(String id, LatLngQuad coordinates, int resourceId) {
        super(id);
        this.coordinates = coordinates;
        this.resourceId = resourceId;
    }

    public LatLngQuad getCoordinates() {
        return coordinates;
    }

    public int getResourceId() {
        return resourceId;
    }
}
