/*
 * Holds one latitude and longitude in degrees and converts them to a Google Maps LatLng for
 * drawing.
 */
package pe.velsatro.android.vo.publictransport;

import com.google.android.gms.maps.model.LatLng;

/**
 * One point of a simplified trip shape.
 */
public class SimpleLatLng {

    public double lat;

    public double lng;

    public SimpleLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LatLng toGoogleLatLng() {
        return new LatLng(lat, lng);
    }
}
