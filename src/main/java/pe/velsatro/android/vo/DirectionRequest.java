/*
 * Two public points with no checks; either stays null until a caller sets it.
 */
package pe.velsatro.android.vo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A request for the driving route between two points.
 */
public class DirectionRequest {
    public LatLng origin;
    public LatLng destination;
}
