/*
 * Stores one Gson-serialised bean under a fixed key in the given preferences, so each store needs
 * its own preferences file. Reads fall back to the default value instead of failing.
 */
package prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * One bean kept as JSON in a preferences file; get() gives the default until one is saved.
 */
public class PrefStore<T> {
    private static final String KEY = "value";

    private final Gson gson;
    private final SharedPreferences preferences;
    private final Class<T> type;
    private final T defaultValue;

    public PrefStore(Gson gson, SharedPreferences preferences, Class<T> type, T defaultValue) {
        this.gson = gson;
        this.preferences = preferences;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public T get() {
        String json = preferences.getString(KEY, null);
        // Nothing stored yet, or a value removed by save(null), gives the default.
        if (json == null) return defaultValue;
        try {
            T value = gson.fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            // Unparseable JSON, for example left by a changed bean class, gives the default
            // instead of failing the caller.
            return defaultValue;
        }
    }

    public void save(T value) {
        // SharedPreferences treats putString with null as a removal, so save(null) makes later
        // get() calls return the default.
        preferences.edit().putString(KEY, value == null ? null : gson.toJson(value)).apply();
    }
}
