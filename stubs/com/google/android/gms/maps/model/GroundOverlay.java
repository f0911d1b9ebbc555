// Stand-in for Google Maps' GroundOverlay (com.google.android.gms.maps.model): an image laid on a GoogleMap stand-in; nothing is drawn and no run reads overlays back, so it keeps nothing.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    public void remove() {
    }
}
