/*
 * Reads on/off switches from remote config by key.
 */
package pe.velsatro.android;

import pe.velsatro.android.util.ConfigUtil;

/**
 * On/off switches kept in remote config.
 */
public class RemoteConfigFlags {

    /**
     * True when the key's value reads as on ("true" or "1", as remote config writes booleans).
     */
    public static boolean getFlag(String key) {
        String value = ConfigUtil.getRemoteConfig().getString(key);
        // The value is trimmed before the test, so " TRUE " counts as on, while "yes" or "0" count
        // as off.
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }
}
