package pe.velsatro.android.util;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import logging.Logger;

/**
 * Ties fused location updates to a lifecycle. Updates are requested while the lifecycle is started
 * and the status is not DISABLED, and removed on stop.
 */
public class LocationListenerWithLifecycle implements LifecycleObserver {

    /**
     * Intervals are in milliseconds: about every 500 ms, and never faster than 100 ms.
     */
    public static final LocationRequest realTimeRequest = LocationRequest.create()
            .setInterval(500)
            .setFastestInterval(100)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private static final LocationRequest otherRequest = LocationRequest.create()
            .setInterval(800)
            .setFastestInterval(200)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * Uses balanced power accuracy, and updates stop after four fixes.
     */
    private static final LocationRequest lowPriorityRequest = LocationRequest.create()
            .setInterval(1500)
            .setFastestInterval(500)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setNumUpdates(4);

    public enum LocationStatus { REAL_TIME, OTHER, DISABLED, LOW_PRIORITY }
    private LocationStatus status = LocationStatus.DISABLED;

    private final FusedLocationProviderClient locationClient;
    private LocationCallback callback;
    private Lifecycle lifecycle;

    public LocationListenerWithLifecycle(Context context, Lifecycle lifecycle) {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /**
     * DISABLED yields null. The callers shown request updates only for the other statuses.
     */
    private LocationRequest buildLocationRequest() {
        if (status.equals(LocationStatus.REAL_TIME)) {
            return realTimeRequest;
        } else if (status.equals(LocationStatus.OTHER)) {
            return otherRequest;
        } else if (status.equals(LocationStatus.LOW_PRIORITY)) {
            return lowPriorityRequest;
        } else if (status.equals(LocationStatus.DISABLED)) {
            return null;
        } else {
            return null;
        }
    }

    private void requestLocationUpdates() {
        try {
            LocationRequest locationRequest = buildLocationRequest();
            locationClient.requestLocationUpdates(locationRequest, callback, null);
        } catch (SecurityException e) {
            Logger.logException(e);
        }
    }

    private void removeLocationUpdates(@Nullable LocationCallback callback) {
        if (callback == null) return;
        locationClient.removeLocationUpdates(callback);
    }

    public void updateStatus(LocationStatus newStatus, @Nullable LocationCallback newCallback) {
        // Status and callback are set before any request, since requestLocationUpdates reads both.
        status = newStatus;
        LocationCallback oldCallback = this.callback;
        this.callback = newCallback;

        if (newStatus.equals(LocationStatus.REAL_TIME)
                || newStatus.equals(LocationStatus.OTHER)
                || newStatus.equals(LocationStatus.LOW_PRIORITY)) {
            // Before STARTED nothing is requested here. The ON_START handler later requests with
            // the stored status and callback.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                requestLocationUpdates();
            }
        } else if (newStatus.equals(LocationStatus.DISABLED)) {
            // Only DISABLED removes the previous callback.
            removeLocationUpdates(oldCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        if (!status.equals(LocationStatus.DISABLED)) {
            requestLocationUpdates();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        // Stopping removes the current callback but keeps the status, so the next start requests
        // updates again.
        removeLocationUpdates(callback);
    }
}
