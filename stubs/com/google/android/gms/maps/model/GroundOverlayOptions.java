// Stand-in for Google Maps' GroundOverlayOptions (com.google.android.gms.maps.model): an image laid on the ground at a position with a width in metres; nothing reads them here, so none is kept.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public GroundOverlayOptions anchor(float u, float v) {
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public GroundOverlayOptions position(LatLng location, float width) {
        return this;
    }
}
