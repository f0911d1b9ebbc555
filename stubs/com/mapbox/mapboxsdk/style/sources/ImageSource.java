// Stand-in for Mapbox's ImageSource (com.mapbox.mapboxsdk.style.sources): an image laid on four corners, known on the map by its id (nothing is drawn here, so the image and corners are not kept).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.geometry.LatLngQuad;

public class ImageSource extends Source {
    public ImageSource(String id, LatLngQuad coordinates, int resourceId) {
        super(id);
    }
}
