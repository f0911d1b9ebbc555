// Stand-in for the OneSignal SDK (com.onesignal.OSDeviceState): the device's subscription state, with its player id (none is made here: the SDK is never started).
package com.onesignal;

import androidx.annotation.Nullable;

public abstract class OSDeviceState {
    @Nullable
    public abstract String getUserId();
}
