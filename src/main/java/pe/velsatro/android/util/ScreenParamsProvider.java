/*
 * Reads screen texts from Firebase Remote Config by fixed key names, all through valueOf, which
 * turns a missing config or an empty value into null so callers test a single case. The slider key
 * is built from the enum constant's name, so renaming a SliderScreenType constant changes which
 * key is read.
 */
package pe.velsatro.android.util;

import android.text.TextUtils;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import pe.velsatro.android.vo.remoteconfig.login.SliderScreenType;

/**
 * The remote-config JSON texts of the login and extra-data screens (GenericScreenParams), and the
 * user name that replaces "__user" in them. Each getter gives null when its key is empty.
 */
public class ScreenParamsProvider {

    /**
     * The first word of the user's display name, or "" when there is none.
     */
    public static String getUserName(FirebaseUser user) {
        if (user == null || TextUtils.isEmpty(user.getDisplayName())) {
            return "";
        }
        // Trimming first keeps split from yielding an empty first element, so "  First Last" gives
        // "First".
        return user.getDisplayName().trim().split("\\s+")[0];
    }

    /**
     * The page of the welcome slider, under "r5_login_slider_" plus the page's type, e.g.
     * "r5_login_slider_taxis".
     */
    public static String getSliderParams(SliderScreenType type, FirebaseRemoteConfig remoteConfig) {
        // type.name() is the constant's name exactly as declared, case included.
        return valueOf(remoteConfig, "r5_login_slider_" + type.name());
    }

    /**
     * The single screen shown when the login screen is no slider.
     */
    public static String getGenericParams(FirebaseRemoteConfig remoteConfig) {
        return valueOf(remoteConfig, "r5_login_generic_screen");
    }

    /**
     * The intro shown over the extra-data form.
     */
    public static String getIntroScreenJson(FirebaseRemoteConfig remoteConfig) {
        return valueOf(remoteConfig, "r5_extra_data_intro_screen");
    }

    /**
     * The note on how the extra data is kept safe.
     */
    public static String getSafetyScreenJson(FirebaseRemoteConfig remoteConfig) {
        return valueOf(remoteConfig, "r5_extra_data_safety_screen");
    }

    private static String valueOf(FirebaseRemoteConfig remoteConfig, String key) {
        if (remoteConfig == null) {
            return null;
        }
        // getString gives an empty string for an unknown key, so an unset key and an empty value
        // are handled alike.
        String value = remoteConfig.getString(key);
        return TextUtils.isEmpty(value) ? null : value;
    }
}
