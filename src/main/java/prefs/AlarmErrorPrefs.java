/*
 * Reads a private preferences file of its own, not the default one; the value is read as a long
 * and is 0 when it was never written.
 */
package prefs;

import android.content.Context;

/**
 * When the alarm last failed to run as set (0: never).
 */
public class AlarmErrorPrefs {
    private static final String PREFS = "AlarmErrorPrefs";

    public static long getLastErrorTime(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong("lastErrorTime", 0L);
    }
}
