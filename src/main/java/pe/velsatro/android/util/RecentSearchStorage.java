/*
 * Stores the recent-search object as one JSON string in its own private preference file, reached
 * through TMApp's application context. load rebuilds the object with Gson and save replaces the
 * whole string. Callers change the list they loaded and save the object back.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.entities.RecentSearchesLocal;

/**
 * The place picker's recent searches, kept on the device as JSON.
 */
public class RecentSearchStorage {

    private static final String PREFS = "RecentSearchesLocal";
    private static final String KEY_LIST = "recent_searches";

    /**
     * Never null, nor its list: empty while nothing was saved.
     */
    public static RecentSearchesLocal load() {
        String json = prefs().getString(KEY_LIST, null);
        RecentSearchesLocal searches = json == null ? null : new Gson().fromJson(json, RecentSearchesLocal.class);
        if (searches == null) {
            searches = new RecentSearchesLocal();
        }
        // JSON without a list field leaves list null after parsing, so it is replaced with an
        // empty list here.
        if (searches.list == null) {
            searches.list = new ArrayList<>();
        }
        return searches;
    }

    public static void save(RecentSearchesLocal searches) {
        prefs().edit().putString(KEY_LIST, new Gson().toJson(searches)).apply();
    }

    private static SharedPreferences prefs() {
        // Relies on TMApp.appContext, so these methods need the application object set up before
        // they are called.
        return TMApp.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
