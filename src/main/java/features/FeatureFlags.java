/*
 * Applies the remote-config JSON under "feature_flags" to static switches on TMApp. shouldApply
 * compares the current JSON with the last one applied. apply parses it with Gson, records it and
 * copies each flag that is present, so callers check shouldApply and then call apply.
 */
package features;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.util.ConfigUtil;

/**
 * Switches features on and off from remote config: the JSON value "feature_flags" may set any of
 * the fields of Flags; a field it leaves out keeps the app's setting.
 */
public class FeatureFlags {
    private static final String KEY = "feature_flags";
    /**
     * The last JSON that apply ran on, whether it parsed or not; empty until the first apply.
     */
    private static String appliedJson = "";

    /**
     * The fields are boxed so that a key absent from the JSON stays null and leaves the matching
     * TMApp field as it was.
     */
    static class Flags {
        Boolean realTimeEnabled;
        Boolean alarmsSupported;
        Boolean alarmAdsEnabled;
        Boolean preloadSecondaryAd;
        Boolean shareBusPosition;
        Boolean startupCheckEnabled;
    }

    /** Whether remote config holds flags that have not been applied yet. */
    public static boolean shouldApply() {
        String json = ConfigUtil.getRemoteConfig().getString(KEY);
        return !TextUtils.isEmpty(json) && !json.equals(appliedJson);
    }

    public static void apply(Activity activity) {
        String json = ConfigUtil.getRemoteConfig().getString(KEY);
        Flags flags;
        try {
            flags = new Gson().fromJson(json, Flags.class);
        } catch (Exception e) {
            logging.Logger.logException(e);
            flags = null;
        }
        // Recorded before the null check, so malformed JSON is not retried until the remote value
        // changes.
        appliedJson = json;
        if (flags == null) return;
        if (flags.realTimeEnabled != null) TMApp.realTimeEnabled = flags.realTimeEnabled;
        if (flags.alarmsSupported != null) TMApp.alarmsSupported = flags.alarmsSupported;
        if (flags.alarmAdsEnabled != null) TMApp.alarmAdsEnabled = flags.alarmAdsEnabled;
        if (flags.preloadSecondaryAd != null) TMApp.preloadSecondaryAd = flags.preloadSecondaryAd;
        if (flags.shareBusPosition != null) TMApp.x = flags.shareBusPosition;
        if (flags.startupCheckEnabled != null) TMApp.startupCheckEnabled = flags.startupCheckEnabled;
    }

    /** Whether the destination alarm is offered. */
    public static boolean isAlarmEnabled() {
        // Both must be true; remote config can change only alarmsSupported here.
        return TMApp.alarmAvailable && TMApp.alarmsSupported;
    }
}
