/*
 * Keeps one int, the main screen's view mode, in its own private preferences file reached through
 * the application context. get returns 1 until set stores another value, and set writes with
 * apply, so the new value can be read at once.
 */
package pe.velsatro.android.util;

import android.content.Context;

/**
 * How the main screen shows a search: 1 the map only, 2 the results (set when results open).
 */
public class ViewModePrefs {
    private static final String PREFS = "ViewModePrefs";
    private static final String KEY = "viewMode";

    public static int get(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 1);
    }

    public static void set(Context context, int mode) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, mode).apply();
    }
}
