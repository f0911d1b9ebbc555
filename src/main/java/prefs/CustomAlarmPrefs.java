/*
 * Ends the custom alarm by clearing, through ConfigPrefs, both the alarm's start location and its
 * place.
 */
package prefs;

import android.content.Context;

/**
 * Ends the custom alarm to a place.
 */
public class CustomAlarmPrefs {

    /** Clears the alarm's place; the alarm screen, which observes it, then closes. */
    public static void clearCustomAlarm(Context context) {
        ConfigPrefs.setAlarmStartLocation(context, null);
        ConfigPrefs.setAlarmPlace(context, null);
    }
}
