// Stand-in for Google Maps' Circle (com.google.android.gms.maps.model): a circle on a GoogleMap stand-in; nothing is drawn and no run reads circles back, so it keeps nothing.
package com.google.android.gms.maps.model;

public final class Circle {
    public void remove() {
    }

    public void setCenter(LatLng center) {
    }

    public void setRadius(double radius) {
    }
}
