// Stand-in for Google Maps' StreetViewPanorama (com.google.android.gms.maps): no imagery here, so moving it shows nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {
    public void setPosition(LatLng position) {
    }
}
