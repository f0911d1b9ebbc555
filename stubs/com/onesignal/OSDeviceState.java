// Stand-in for the OneSignal SDK (com.onesignal.OSDeviceState): the device's subscription state, with its player id.
package com.onesignal;

import androidx.annotation.Nullable;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }
}
