// Stand-in for Play services' LocationCallback (com.google.android.gms.location): receives the fixes asked for through a FusedLocationProviderClient.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /** Subclasses override this to use the fixes. */
    public void onLocationResult(LocationResult result) {
    }
}
