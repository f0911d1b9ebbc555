/*
 * Creates one Gson on the first get() and returns that same instance on every later call.
 */
package json;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The one Gson instance the app parses remote-config and stored JSON with.
 */
public class GsonProvider {
    private static Gson gson;

    /**
     * Is synchronized so that two threads making the first call at the same time still create only
     * one Gson.
     */
    public static synchronized Gson get(Context context) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
