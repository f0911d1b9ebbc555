// Stand-in for Mapbox's OnMapReadyCallback (com.mapbox.mapboxsdk.maps): called on the main looper once a MapView's map is ready.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
