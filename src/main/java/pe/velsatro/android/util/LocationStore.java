/*
 * Holds one Location in a volatile field, so a fix written on one thread is seen by readers on
 * others. The getters return null until the first set and convert the fix to map or route
 * coordinates.
 */
package pe.velsatro.android.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import geo.RoutePoint;

/**
 * The last location fix, shared between the location callbacks and the timer threads that read
 * it.
 */
public class LocationStore {

    private volatile Location location;

    public void setLocation(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Null while no fix is stored.
     */
    public LatLng getLatLng() {
        // Read once into a local, so a set between the null check and the use can neither give
        // null nor mix two fixes.
        Location l = location;
        return l == null ? null : new LatLng(l.getLatitude(), l.getLongitude());
    }

    /**
     * Null while no fix is stored.
     */
    public RoutePoint getPoint() {
        Location l = location;
        return l == null ? null : new RoutePoint(l.getLatitude(), l.getLongitude());
    }
}
