// Stand-in for Play services' SettingsApi (com.google.android.gms.location), the GoogleApiClient form of the location settings check (see LocationSettingsCheck); the result reaches the ResultCallback on the main looper.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class SettingsApi {
    SettingsApi() {
    }

    /**
     * Ignores the request, unlike Play services, which checks it.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        return new PendingResult<>(LocationSettingsCheck.run(client.getContext()));
    }
}
