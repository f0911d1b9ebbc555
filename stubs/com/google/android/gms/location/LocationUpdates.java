// Part of the Play services location stand-in (com.google.android.gms.location): hands fused location requests (their interval and accuracy) on to Android's LocationManager (its GPS and network providers) and forwards each fix to the app's listener on the requested looper.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationUpdates {
    interface Sink {
        void deliver(Location location);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Keyed by the app's LocationListener or LocationCallback; asking again replaces the request. */
    private static final Map<Object, Registration> registrations = new HashMap<>();

    private LocationUpdates() {
    }

    private static final class Registration implements android.location.LocationListener {
        final Object key;
        final LocationManager locationManager;
        final GoogleApiClient client;
        final Sink sink;
        int remaining;

        Registration(Object key, LocationManager locationManager, GoogleApiClient client, Sink sink, int remaining) {
            this.key = key;
            this.locationManager = locationManager;
            this.client = client;
            this.sink = sink;
            this.remaining = remaining;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Requests made through a GoogleApiClient end when it disconnects.
            if (client != null && !client.isConnected()) {
                // Unlike the library, updates are not stopped at the disconnect itself. They stop
                // here, at the next fix after it, and that fix is not delivered.
                drop(this);
                return;
            }
            if (remaining <= 0) {
                return;
            }
            remaining--;
            if (remaining == 0) {
                drop(this);
            }
            sink.deliver(location);
        }
    }

    static void checkPermission(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("location permission (ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION) not granted");
        }
    }

    static synchronized void request(Context context, Object key, LocationRequest request, Looper looper, GoogleApiClient client, Sink sink) {
        checkPermission(context);
        remove(key);
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // PRIORITY_NO_POWER (105) is capped below to 104, the platform's low-power quality. Unlike
        // the library's passive no-power request, such a request therefore still starts the
        // providers.
        Registration registration = new Registration(key, locationManager, client, sink, request.getNumUpdates());
        // The interval and accuracy asked for go on to the providers; no fix a run makes is held back.
        android.location.LocationRequest providerRequest = new android.location.LocationRequest.Builder(request.getInterval())
                .setQuality(Math.min(request.getPriority(), LocationRequest.PRIORITY_LOW_POWER))
                .setMinUpdateIntervalMillis(0L)
                .build();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        List<String> providers = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (providers.contains(provider)) {
                // GPS and network feed one registration, so numUpdates counts fixes from either:
                // with numUpdates 1, the first fix from whichever provider ends the request.
                locationManager.requestLocationUpdates(provider, providerRequest, handler::post, registration);
            }
        }
        registrations.put(key, registration);
    }

    static synchronized void remove(Object key) {
        Registration registration = registrations.get(key);
        if (registration != null) {
            drop(registration);
        }
    }

    private static synchronized void drop(Registration registration) {
        if (registrations.get(registration.key) == registration) {
            registrations.remove(registration.key);
        }
        registration.locationManager.removeUpdates(registration);
    }

    /** The newest of the providers' last known fixes, or null. */
    static Location lastLocation(Context context) {
        checkPermission(context);
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
