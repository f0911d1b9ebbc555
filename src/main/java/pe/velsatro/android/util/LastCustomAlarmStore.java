/*
 * Keeps one JSON record of the last custom alarm in private shared preferences, serialized from
 * Info with Gson. Each save replaces the previous record, and toJson hands on the stored string as
 * it is.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.vo.alarm.LatLonClean;

/**
 * The record of the last custom alarm started: the place's name, its destination, where the user
 * stood and when (all empty before the first one).
 */
public class LastCustomAlarmStore {
    private static final String PREFS = "LastCustomAlarmStore";
    private static final String KEY = "lastCustomAlarm";
    /**
     * Created lazily from TMApp.appContext, which must be set before the first getInstance call.
     */
    private static LastCustomAlarmStore instance;

    /** The stored record, as the Flutter side reads it. */
    static class Info {
        String placeName;
        LatLonClean destination;
        LatLonClean startLocation;
        long startTime;
    }

    private final SharedPreferences prefs;

    private LastCustomAlarmStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized LastCustomAlarmStore getInstance() {
        if (instance == null) {
            instance = new LastCustomAlarmStore(TMApp.appContext);
        }
        return instance;
    }

    public void save(String placeName, LatLng destination, Location startLocation) {
        Info info = new Info();
        info.placeName = placeName;
        // destination must not be null. A null startLocation leaves startLocation out of the JSON,
        // as Gson skips null fields by default.
        info.destination = new LatLonClean(destination.latitude, destination.longitude);
        if (startLocation != null) {
            info.startLocation = new LatLonClean(startLocation.getLatitude(), startLocation.getLongitude());
        }
        info.startTime = System.currentTimeMillis();
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        prefs.edit().putString(KEY, new Gson().toJson(info)).apply();
    }

    public String toJson() {
        // Before any save, this gives the JSON of an empty Info, which holds only a startTime of
        // 0.
        return prefs.getString(KEY, new Gson().toJson(new Info()));
    }
}
