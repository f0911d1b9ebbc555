/*
 * Reads the push user id from OneSignal's current device state on every call, without caching. The
 * empty string covers both a missing state and a state that has no id yet, so callers test for
 * emptiness rather than null.
 */
package pe.velsatro.android.util;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

/**
 * This device's OneSignal push id.
 */
public class OneSignalHelper {

    /**
     * The id, or "" while OneSignal has none.
     */
    public static String getOneSignalId() {
        OSDeviceState state = OneSignal.getDeviceState();
        if (state == null || state.getUserId() == null) {
            return "";
        }
        return state.getUserId();
    }
}
