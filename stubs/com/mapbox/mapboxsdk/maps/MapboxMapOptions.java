// Stand-in for Mapbox's MapboxMapOptions (com.mapbox.mapboxsdk.maps): a map's first camera; the style and controls, which nothing reads here (nothing is drawn), are not kept.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {
    private CameraPosition camera;

    public MapboxMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public MapboxMapOptions styleUrl(String styleUrl) {
        return this;
    }

    public MapboxMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions compassGravity(int gravity) {
        return this;
    }

    public MapboxMapOptions attributionEnabled(boolean enabled) {
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
