// Stand-in for the OneSignal SDK (com.onesignal.OneSignal): writes each tag to Logcat; no push, no server. The app never starts the SDK (initWithContext), so the device has no state.
package com.onesignal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OneSignal {
    public static void sendTag(@NonNull String key, @NonNull String value) {
        Log.i("OneSignal", "tag " + key + "=" + value);
    }

    /** The device's state: null, as before the SDK is started. */
    @Nullable
    public static OSDeviceState getDeviceState() {
        return null;
    }
}
