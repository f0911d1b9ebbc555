/*
 * Pairs a position with a heading. Both fields are public and can be changed after construction.
 */
package pe.velsatro.android.vo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A vehicle's position and its heading in degrees.
 */
public class LatLngBearing {
    public LatLng latLng;
    public float bearing;

    public LatLngBearing(LatLng latLng, float bearing) {
        this.latLng = latLng;
        this.bearing = bearing;
    }
}
