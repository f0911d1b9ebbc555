/*
 * Getters and setters over the default shared preferences, each pair sharing one key. Numbers the
 * settings screen edits are stored as strings. Every write uses apply, so the value is in memory
 * at once and reaches disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * How the alarm rings: standard or custom style, repeat interval and initial delay (seconds, as
 * text), vibration, whether to stop after the user gets off ("2") or not ("0"), and after how
 * many minutes it stops.
 */
public class AlarmPrefs {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void setStandardStyle(Context context, boolean standard) {
        prefs(context).edit().putBoolean("alarmStandardStyle", standard).apply();
    }

    /**
     * Stored as text rather than a number, so a reader must parse it.
     */
    public static void setInterval(Context context, String seconds) {
        prefs(context).edit().putString("alarmInterval", seconds).apply();
    }

    public static void setInitialDelay(Context context, String seconds) {
        prefs(context).edit().putString("alarmInitialDelay", seconds).apply();
    }

    public static boolean isVibrationEnabled(Context context) {
        // On unless it has been switched off.
        return prefs(context).getBoolean("alarmVibration", true);
    }

    public static void setVibrationEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("alarmVibration", enabled).apply();
    }

    public static String getStopOpvb(Context context) {
        // Gives "2", stop after the user gets off, when never set.
        return prefs(context).getString("alarmStopOpvb", "2");
    }

    public static void setStopOpvb(Context context, String value) {
        prefs(context).edit().putString("alarmStopOpvb", value).apply();
    }

    /** Minutes after which the alarm stops ringing. */
    public static String getStopTime(Context context) {
        // Gives "3" when never set; it is text, so the caller parses the number.
        return prefs(context).getString("alarmStopTime", "3");
    }

    public static void setStopTime(Context context, String minutes) {
        prefs(context).edit().putString("alarmStopTime", minutes).apply();
    }
}
