// Stand-in for Google Maps' StreetViewPanorama (com.google.android.gms.maps): no imagery here; it keeps the position it is moved to, which a run reads back with getPosition().
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {
    private LatLng position;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
