// Stand-in for Play services' FusedLocationProviderApi (com.google.android.gms.location), the GoogleApiClient form of fused location: hands on to Android's LocationManager (see LocationUpdates); fixes reach the LocationListener on the calling thread's looper while the client stays connected.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    /** Throws SecurityException without a location permission. */
    public Location getLastLocation(GoogleApiClient client) {
        // Only the client's context is used: unlike the library, this does not reject a client
        // that is not connected.
        return LocationUpdates.lastLocation(client.getContext());
    }

    /** Throws SecurityException without a location permission. */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationUpdates.request(client.getContext(), listener, request, looper, client, listener::onLocationChanged);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationUpdates.remove(listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
