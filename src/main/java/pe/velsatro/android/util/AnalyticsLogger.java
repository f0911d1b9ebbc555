/*
 * Thin static wrappers over FirebaseAnalytics. Most take the analytics instance from the caller,
 * while the alarm events fetch it from the context. Item events go through a shared map of last
 * log times keyed by type and name. The map is checked and updated under a lock, so concurrent
 * calls see one another.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quaroria.api.model.Leg;

/**
 * The app's analytics events: plain named events, item events (type and name, with a short
 * cool-down against repeats), screens, back presses and the alarm's start and end.
 */
public class AnalyticsLogger {

    /** The same item event (type and name) is logged at most once in this window unless forced. */
    private static final long ITEM_EVENT_COOLDOWN_MS = 1000;
    /**
     * Grows by one entry per distinct type and name and is never cleared; guarded by synchronizing
     * on itself.
     */
    private static final Map<String, Long> lastItemEventTimes = new HashMap<>();

    public static void logEvent(String eventName, FirebaseAnalytics analytics) {
        analytics.logEvent(eventName, new Bundle());
    }

    public static void logItemEvent(String itemType, String itemName, FirebaseAnalytics analytics, Bundle bundle, boolean force) {
        // For example, type "button" and name "share" give the key "button/share"; the item type
        // is also used as the event name.
        String key = itemType + "/" + itemName;
        long now = System.currentTimeMillis();
        synchronized (lastItemEventTimes) {
            Long last = lastItemEventTimes.get(key);
            // A dropped call doesn't move the time: logged at 5000 ms, a repeat at 5600 is dropped
            // (600 < 1000) and one at 6100 is logged. force logs anyway and restarts the window.
            if (!force && last != null && now - last < ITEM_EVENT_COOLDOWN_MS) {
                return;
            }
            lastItemEventTimes.put(key, now);
        }
        // A bundle from the caller is written into, not copied, so its item_type and item_name
        // keys are overwritten.
        Bundle params = bundle == null ? new Bundle() : bundle;
        params.putString("item_type", itemType);
        params.putString("item_name", itemName);
        analytics.logEvent(itemType, params);
    }

    public static void setCurrentScreen(Activity activity, FirebaseAnalytics analytics, String screenName) {
        analytics.setCurrentScreen(activity, screenName, null);
    }

    public static void logBackPressed(FirebaseAnalytics analytics, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen", screenName);
        analytics.logEvent("back_pressed", params);
    }

    /**
     * The alarm was switched on for the transit leg at legIndex: its route, the time since the
     * navigation's alarm was activated and where the user stood.
     */
    public static void logAlarmStarted(Context context, int legIndex, List<Leg> legs, long alarmActivatedTime, Location location) {
        Bundle params = new Bundle();
        params.putInt("leg_index", legIndex);
        // With no legs or an index out of range, only leg_index is logged, without route or mode.
        if (legs != null && legIndex >= 0 && legIndex < legs.size()) {
            Leg leg = legs.get(legIndex);
            // The route name is sanitized and then cut to 99 characters; mode is only sanitized.
            params.putString("route", ActivityUtils.truncate(SafeStrings.sanitize(leg.routeShortName), 99));
            params.putString("mode", SafeStrings.sanitize(leg.mode));
        }
        // An activation time of 0 or less means unknown, so since_activated_ms is left out rather
        // than measured from the epoch.
        if (alarmActivatedTime > 0) {
            params.putLong("since_activated_ms", System.currentTimeMillis() - alarmActivatedTime);
        }
        if (location != null) {
            params.putDouble("lat", location.getLatitude());
            params.putDouble("lon", location.getLongitude());
        }
        FirebaseAnalytics.getInstance(context).logEvent("alarm_started", params);
    }

    /**
     * The alarm ended for the given reason; the duration counts from its activation time (none
     * when that time is unknown) and triggeredTime is when it went off (0: it did not).
     */
    public static void logAlarmEnded(Context context, long alarmActivatedTime, long triggeredTime, String reason) {
        Bundle params = new Bundle();
        params.putString("reason", reason);
        if (alarmActivatedTime > 0) {
            params.putLong("duration_ms", System.currentTimeMillis() - alarmActivatedTime);
        }
        params.putLong("triggered_time", triggeredTime);
        FirebaseAnalytics.getInstance(context).logEvent("alarm_ended", params);
    }
}
