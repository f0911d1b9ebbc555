// Stand-in for Mapbox's CameraUpdate (com.mapbox.mapboxsdk.camera): a camera move, resolved against the map's current camera and viewport.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
