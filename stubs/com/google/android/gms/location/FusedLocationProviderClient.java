// Stand-in for Play services' FusedLocationProviderClient (com.google.android.gms.location): hands on to Android's LocationManager (see LocationUpdates); each fix reaches the LocationCallback as a LocationResult on the given looper (the calling thread's, else the main one). Without a location permission the tasks fail with a SecurityException.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        try {
            // Unlike the library's, the task is already complete on return, and it holds the
            // newest last known fix of LocationManager's providers, not a fused one.
            return Tasks.forResult(LocationUpdates.lastLocation(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        try {
            LocationUpdates.request(context, callback, request, looper, null,
                    location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationUpdates.remove(callback);
        return Tasks.forResult(null);
    }
}
