/*
 * Wraps one polyline of either map library. The constructor used sets exactly one field, and each
 * method acts on the Google one when it is set and on Mapbox otherwise.
 */
package pe.velsatro.android.vo.maps;

import java.util.List;

import pe.velsatro.android.vo.LorroNoLatLng;

/**
 * A line drawn by Map.addPolyline, on either provider.
 */
public class Polyline {

    private final com.google.android.gms.maps.model.Polyline googlePolyline;
    private final com.mapbox.mapboxsdk.annotations.Polyline mapboxPolyline;

    Polyline(com.google.android.gms.maps.model.Polyline googlePolyline) {
        this.googlePolyline = googlePolyline;
        this.mapboxPolyline = null;
    }

    Polyline(com.mapbox.mapboxsdk.annotations.Polyline mapboxPolyline) {
        this.googlePolyline = null;
        this.mapboxPolyline = mapboxPolyline;
    }

    /**
     * Replaces the whole path at once; LorroNoLatLng first converts the list to the provider's
     * coordinate type.
     */
    public void setPoints(List<LorroNoLatLng> points) {
        if (googlePolyline != null) {
            googlePolyline.setPoints(LorroNoLatLng.getGLatLngsFromLorronoLatLngs(points));
        } else {
            mapboxPolyline.setPoints(LorroNoLatLng.getMbLatLngsFromLorronoLatLngs(points));
        }
    }

    /**
     * Takes the line off its map; the wrapper still holds the removed library object afterwards.
     */
    public void remove() {
        if (googlePolyline != null) {
            googlePolyline.remove();
        } else {
            mapboxPolyline.remove();
        }
    }
}
