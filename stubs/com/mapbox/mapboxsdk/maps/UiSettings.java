// Stand-in for Mapbox's UiSettings (com.mapbox.mapboxsdk.maps): the map's controls and gestures; no control is drawn and nobody touches the map here, so the settings are not kept.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
