// Stand-in for Mapbox's MapboxMapOptions (com.mapbox.mapboxsdk.maps): a map's first camera, style and controls; a run reads them back with the getters.
package com.mapbox.mapboxsdk.maps;

import android.view.Gravity;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {
    private CameraPosition camera;
    private String styleUrl;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean compassEnabled = true;
    private int compassGravity = Gravity.TOP | Gravity.END;
    private boolean attributionEnabled = true;

    public MapboxMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public MapboxMapOptions styleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
        return this;
    }

    public MapboxMapOptions rotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions tiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public MapboxMapOptions compassGravity(int gravity) {
        this.compassGravity = gravity;
        return this;
    }

    public MapboxMapOptions attributionEnabled(boolean enabled) {
        this.attributionEnabled = enabled;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public boolean getRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean getTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public boolean getCompassEnabled() {
        return compassEnabled;
    }

    public int getCompassGravity() {
        return compassGravity;
    }

    public boolean getAttributionEnabled() {
        return attributionEnabled;
    }
}
