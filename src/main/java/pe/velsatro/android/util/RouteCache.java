/*
 * Keeps the route array as one JSON string in a private preference file. save replaces the whole
 * array, and load parses it back with Gson, returning an empty array instead of null.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import pe.velsatro.android.model.Route;

/**
 * The route list of the route service, kept on the device as JSON.
 */
public class RouteCache {

    private static final String PREFS = "RouteCache";
    private static final String KEY_ROUTES = "routes";

    /**
     * Never null: an empty array while nothing was saved.
     */
    public static Route[] load(Context context) {
        String json = prefs(context).getString(KEY_ROUTES, null);
        if (json == null) {
            return new Route[0];
        }
        Route[] routes = new Gson().fromJson(json, Route[].class);
        // fromJson can yield null, and that case also becomes an empty array.
        return routes == null ? new Route[0] : routes;
    }

    public static void save(Route[] routes, Context context) {
        prefs(context).edit().putString(KEY_ROUTES, new Gson().toJson(routes)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context makes the file the same whichever context the caller passes.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
