// Stand-in for the OneSignal SDK (com.onesignal.OneSignal): keeps the tags in memory and writes them to Logcat; the device gets a player id made on the device at initWithContext; no push, no server.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class OneSignal {
    private static final String TAG = "OneSignal";
    private static final Map<String, String> tags = new TreeMap<>();
    private static OSDeviceState deviceState;

    /** Starts the SDK: from here on the device has a state with its player id. */
    public static synchronized void initWithContext(@NonNull Context context) {
        if (deviceState == null) {
            deviceState = new OSDeviceState(UUID.randomUUID().toString());
            Log.i(TAG, "initialized, player id " + deviceState.getUserId());
        }
    }

    public static synchronized void sendTag(@NonNull String key, @NonNull String value) {
        tags.put(key, value);
        Log.i(TAG, "tags " + tags);
    }

    /** The device's state; null before initWithContext. */
    @Nullable
    public static synchronized OSDeviceState getDeviceState() {
        return deviceState;
    }
}
