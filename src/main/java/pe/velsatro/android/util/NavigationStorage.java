/*
 * Keeps one navigation object as a JSON string under a single key of a private preference file.
 * load and save convert through Gson, while getNavigationJson and setNavigationJson pass the raw
 * string to code that handles the JSON itself. Both paths use the same file and key, so a string
 * written by setNavigationJson is what the next load parses.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import pe.velsatro.android.entities.arpunavigation.ArpuNavigation;

/**
 * Keeps the shared navigation object (ArpuNavigation) as JSON: the Flutter side reads and writes
 * the JSON, the native screens the object.
 */
public class NavigationStorage {
    private static final String PREFS = "NavigationStorage";
    private static final String KEY = "navigation";

    /**
     * Goes through the application context, so the same preference file is used whichever activity
     * or service passes its context in.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored JSON, or null while nothing is stored. */
    public static String getNavigationJson(Context context) {
        return prefs(context).getString(KEY, null);
    }

    public static void setNavigationJson(String json, Context context) {
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a load right after sees the new string.
        prefs(context).edit().putString(KEY, json).apply();
    }

    /** The stored navigation, or an empty one when none (or none readable) is stored. */
    public static ArpuNavigation load(Context context) {
        String json = getNavigationJson(context);
        // Null or empty JSON skips parsing. A string Gson cannot read is logged and also falls
        // through to a fresh object, so callers never get null.
        if (!TextUtils.isEmpty(json)) {
            try {
                ArpuNavigation navigation = new Gson().fromJson(json, ArpuNavigation.class);
                // fromJson can yield null, and that case also ends in the empty navigation below.
                if (navigation != null) return navigation;
            } catch (Exception e) {
                logging.Logger.logException(e);
            }
        }
        return new ArpuNavigation();
    }

    public static void save(ArpuNavigation navigation, Context context) {
        setNavigationJson(new Gson().toJson(navigation), context);
    }
}
