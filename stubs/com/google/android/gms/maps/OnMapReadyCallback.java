// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps): called on the main looper once a SupportMapFragment's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
