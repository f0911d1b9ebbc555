// Stand-in for Play services' ActivityRecognitionApi (com.google.android.gms.location), the GoogleApiClient form of activity recognition: no detection runs here (Robolectric has no sensor feed); it keeps the PendingIntent and the interval last registered, so that a run plays the device's part by sending an ActivityRecognitionResult through getRegisteredIntent().
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class ActivityRecognitionApi {
    private PendingIntent registeredIntent;
    private long registeredIntervalMillis;

    ActivityRecognitionApi() {
    }

    public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent callbackIntent) {
        // The client is ignored: unlike the library, which rejects calls on a client that is not
        // connected, this registers anyway.
        registeredIntent = callbackIntent;
        registeredIntervalMillis = detectionIntervalMillis;
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingIntent getRegisteredIntent() {
        return registeredIntent;
    }

    public long getRegisteredIntervalMillis() {
        return registeredIntervalMillis;
    }
}
