// Stand-in for Play services' SettingsClient (com.google.android.gms.location): the location settings check (see LocationSettingsCheck) as a Task; it fails with a ResolvableApiException when location is off, and with an ApiException when the device has no location provider.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Ignores the request and finishes the Task at once, unlike Play services, which checks that
     * request asynchronously.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResult result = LocationSettingsCheck.run(context);
        Status status = result.getStatus();
        if (status.isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            return Tasks.forException(new ResolvableApiException(status));
        }
        return Tasks.forException(new ApiException(status));
    }
}
