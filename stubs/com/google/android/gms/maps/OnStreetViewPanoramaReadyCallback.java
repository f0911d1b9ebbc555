// Stand-in for Google Maps' OnStreetViewPanoramaReadyCallback (com.google.android.gms.maps): receives a ready StreetViewPanorama.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
