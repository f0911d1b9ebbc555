/*
 * Static getters and setters over the default shared preferences, plus one singleton that mirrors
 * the custom alarm's place in LiveData so screens react when it is set or cleared. scheduleAlarm
 * arms the itinerary's alarm: it picks the next transit leg and stores its index, its stop, a
 * cleared triggered flag and the start location together. Locations and stops are stored as Gson
 * JSON strings. getLastLocation merges the system's last known locations with the one the app
 * saved itself and keeps the newest.
 */
package prefs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

import org.quaroria.api.model.Leg;
import org.quaroria.routing.core.TraverseMode;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.util.LastCustomAlarmStore;
import pe.velsatro.android.util.LocationFileUtils;
import pe.velsatro.android.vo.alarm.LatLonClean;
import pe.velsatro.android.vo.toflutter.CustomAlarmDataForFlutter;

/**
 * The settings and state of the destination alarm, kept in the default preferences: the alarm
 * of a followed itinerary (the transit leg to wake the user on, its stop, on/off, triggered) and
 * the custom alarm to a place (MyActivity shows AlarmaActivadaActivity while its place is
 * stored), with the radius, volume and the last known location they use.
 */
public class ConfigPrefs {
    /**
     * The key names are the names stored on disk, so renaming one loses the values already saved
     * under it.
     */
    private static final String KEY_ALARM_RADIUS = "distanceToTriggerAlarm";
    /**
     * In metres; used whenever no radius has been saved.
     */
    private static final int DEFAULT_ALARM_RADIUS = 400;
    private static final String KEY_VOLUME = "alarmVolumePercent";
    private static final String KEY_ALARM_ENABLED = "alarmEnabled";
    private static final String KEY_ALARM_TRIGGERED = "alarmTriggered";
    private static final String KEY_TRANSIT_LEG = "transitLegForAlarm";
    private static final String KEY_ALARM_DATA = "alarmData";
    private static final String KEY_ALARM_START_LOCATION = "alarmStartLocation";
    private static final String KEY_ALARM_ACTIVATED_LOCATION = "alarmActivatedLocation";
    private static final String KEY_ALARM_ACTIVATED_TIME = "alarmActivatedTime";
    private static final String KEY_ALARM_SET_TIME = "alarmSetTime";
    private static final String KEY_ALARM_CHANGED = "alarmChanged";
    private static final String KEY_ALARM_PLACE = "alarmPlace";
    private static final String KEY_LAST_LOCATION_FOR_ALARM = "lastLocationForAlarm";
    private static final String KEY_OPTION_ENABLED = "optionEnabled";
    private static final String KEY_INTERVAL = "alarmLocationInterval";
    /**
     * In milliseconds, five seconds, used when no interval has been saved.
     */
    private static final long DEFAULT_INTERVAL = 5000L;

    /**
     * Created on the first getInstance with the application context and kept for the life of the
     * process.
     */
    private static ConfigPrefs instance;
    /**
     * Only setAlarmPlace updates this after construction, so a value written to the preferences by
     * other means is not seen by observers.
     */
    private final MutableLiveData<Place> alarmPlace = new MutableLiveData<>();

    private ConfigPrefs(Context context) {
        // Starts from the stored place, so a new observer receives the current value. setValue
        // needs the main thread, so the first getInstance call must come from it.
        alarmPlace.setValue(getAlarmPlace(context));
    }

    /** The holder of the live values: the custom alarm's place, null while none is set. */
    public static synchronized ConfigPrefs getInstance() {
        // This test runs inside the synchronized method, so two threads cannot each build an
        // instance.
        if (instance == null) {
            instance = new ConfigPrefs(TMApp.appContext);
        }
        return instance;
    }

    public LiveData<Place> getAlarmPlace() {
        return alarmPlace;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    // ---- location ----

    /**
     * The freshest location known: the system's last fixes (with the location permission) or
     * the last one the app saved, whichever is newer; null when there is none.
     */
    public static Location getLastLocation(Context context) {
        Location best = null;
        // Either permission is enough; without both, only the saved location is considered.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                try {
                    // getProviders(false) also lists disabled providers, whose cached location may
                    // still be the newest.
                    for (String provider : manager.getProviders(false)) {
                        Location location = manager.getLastKnownLocation(provider);
                        // The newest location wins and accuracy is ignored, so a network location
                        // with time 2000 beats a GPS one with time 1000.
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    }
                } catch (SecurityException e) {
                    // the permission went away meanwhile: only the saved fix is left
                }
            }
        }
        pe.velsatro.android.firebaseBeans.Location saved = LocationFileUtils.getLastSavedLocation(context);
        // A saved location without coordinates is ignored. One without a time counts as 0, so it
        // wins only when the system gave nothing.
        if (saved != null && saved.getLatitude() != null && saved.getLongitude() != null) {
            long savedTime = saved.getTime() != null ? saved.getTime() : 0L;
            if (best == null || savedTime > best.getTime()) {
                best = toAndroidLocation(saved);
            }
        }
        return best;
    }

    private static Location toAndroidLocation(pe.velsatro.android.firebaseBeans.Location bean) {
        // Falls back to "saved" so the location still carries a provider name.
        Location location = new Location(bean.getProvider() != null ? bean.getProvider() : "saved");
        location.setLatitude(bean.getLatitude());
        location.setLongitude(bean.getLongitude());
        // Optional values are copied only when present; the others keep Location's defaults, such
        // as time 0 and no accuracy.
        if (bean.getTime() != null) location.setTime(bean.getTime());
        if (bean.getAccuracy() != null) location.setAccuracy(bean.getAccuracy());
        if (bean.getAltitude() != null) location.setAltitude(bean.getAltitude());
        if (bean.getBearing() != null) location.setBearing(bean.getBearing());
        if (bean.getSpeed() != null) location.setSpeed(bean.getSpeed());
        return location;
    }

    /** Whether location is switched on in the system (GPS or network). */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The location the Flutter side stored for the alarm, as its JSON; null when none is. */
    public static String getLastLocationForAlarm(Context context) {
        return prefs(context).getString(KEY_LAST_LOCATION_FOR_ALARM, null);
    }

    public static void setLastLocationForAlarm(Context context, pe.velsatro.android.firebaseBeans.Location location) {
        // Null removes the key, as putString with null does.
        prefs(context).edit().putString(KEY_LAST_LOCATION_FOR_ALARM, location == null ? null : new Gson().toJson(location)).apply();
    }

    // ---- alarm settings ----

    /** Metres from the destination at which the alarm goes off. */
    public static int getAlarmRadius(Context context) {
        return prefs(context).getInt(KEY_ALARM_RADIUS, DEFAULT_ALARM_RADIUS);
    }

    public static void setAlarmRadius(Context context, int radius) {
        prefs(context).edit().putInt(KEY_ALARM_RADIUS, radius).apply();
    }

    /** The distance at which the alarm sounds, as the Flutter side shows it. */
    public static String getDsa(Context context) {
        // The same radius in metres as text, so 400 gives "400".
        return String.valueOf(getAlarmRadius(context));
    }

    /** The alarm's volume as a fraction of the alarm stream's (0 to 1). */
    public static float getVolume(Context context) {
        // Stored as a percent and read as a fraction, so 75 gives 0.75 and a value never set gives
        // 1.0.
        return prefs(context).getInt(KEY_VOLUME, 100) / 100f;
    }

    /** Stores the alarm's volume in percent (0 to 100). */
    public static void setVolume(Context context, int percent) {
        // Clamped before storing, so 150 becomes 100 and -5 becomes 0.
        prefs(context).edit().putInt(KEY_VOLUME, Math.max(0, Math.min(100, percent))).apply();
    }

    /** Milliseconds between the location checks of the alarm. */
    public static long getInterval(Context context) {
        return prefs(context).getLong(KEY_INTERVAL, DEFAULT_INTERVAL);
    }

    public static void setInterval(Context context, long interval) {
        prefs(context).edit().putLong(KEY_INTERVAL, interval).apply();
    }

    public static void setOptionEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_OPTION_ENABLED, enabled).apply();
    }

    // ---- the itinerary's alarm ----

    public static boolean isAlarmEnabled(Context context) {
        // Off unless it has been set.
        return prefs(context).getBoolean(KEY_ALARM_ENABLED, false);
    }

    public static void setAlarmEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ALARM_ENABLED, enabled).apply();
    }

    /** Switches the alarm on or off, noting when and where it was switched on. */
    public static void setAlarmActive(Context context, boolean active, Location location) {
        // Switching off keeps the old activation time and place; only switching on overwrites
        // them.
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean(KEY_ALARM_ENABLED, active);
        if (active) {
            editor.putLong(KEY_ALARM_ACTIVATED_TIME, System.currentTimeMillis());
            // Only the latitude and longitude are kept, through toJson below.
            editor.putString(KEY_ALARM_ACTIVATED_LOCATION, location == null ? null : toJson(location));
        }
        editor.apply();
    }

    public static void setAlarmTriggered(Context context, boolean triggered) {
        prefs(context).edit().putBoolean(KEY_ALARM_TRIGGERED, triggered).apply();
    }

    /**
     * Takes the index first and the context second, unlike most setters here.
     */
    public static void setTransitLegForAlarm(int legIndex, Context context) {
        prefs(context).edit().putInt(KEY_TRANSIT_LEG, legIndex).apply();
    }

    /** The index of the transit leg whose stop the alarm waits for; -1 when none. */
    public static Integer getNextLegIndexForAlarm(Context context) {
        // Boxed as Integer but never null, since -1 is returned when the key is unset.
        return prefs(context).getInt(KEY_TRANSIT_LEG, -1);
    }

    /** The stop the alarm waits for; null clears it. */
    public static void setAlarmData(org.quaroria.api.model.Place stop, Context context) {
        // Stores the routing library's Place, not the firebaseBeans Place used by the custom
        // alarm.
        prefs(context).edit().putString(KEY_ALARM_DATA, stop == null ? null : new Gson().toJson(stop)).apply();
    }

    public static void setAlarmStartLocation(Context context, Location location) {
        prefs(context).edit().putString(KEY_ALARM_START_LOCATION, location == null ? null : toJson(location)).apply();
    }

    /** When the alarm was set (-1: not set since the last itinerary change). */
    public static int getAlarmSetTime(Context context) {
        return prefs(context).getInt(KEY_ALARM_SET_TIME, -1);
    }

    public static void setAlarmSetTime(int time, Context context) {
        prefs(context).edit().putInt(KEY_ALARM_SET_TIME, time).apply();
    }

    public static void setAlarmChanged(Context context, boolean changed) {
        prefs(context).edit().putBoolean(KEY_ALARM_CHANGED, changed).apply();
    }

    /**
     * Sets the alarm on the first transit leg from where the user is on the itinerary (from the
     * start when not on it yet): its index, the stop to get off at, not triggered, and where the
     * user stood.
     */
    public static void scheduleAlarm(NavigationState navigationState, Location location, List<Leg> legs, Context context) {
        // getCurrentLeg may be negative before the user is on the itinerary, and clamping to 0
        // then searches from the first leg. With legs walk, transit, walk, transit and current leg
        // 2, index 3 is chosen; at current leg 1 it is index 1.
        int from = Math.max(0, navigationState.getCurrentLeg());
        for (int i = from; i < legs.size(); i++) {
            Leg leg = legs.get(i);
            // Only the first transit leg found is written. With none from that point on, nothing
            // is stored and the earlier values stay.
            if (isTransit(leg)) {
                setTransitLegForAlarm(i, context);
                setAlarmData(leg.to, context);
                // Cleared so that a new stop is not taken as already reached.
                setAlarmTriggered(context, false);
                setAlarmStartLocation(context, location);
                return;
            }
        }
    }

    private static boolean isTransit(Leg leg) {
        try {
            // The leg's mode is text, and a null or unknown name counts as not transit instead of
            // throwing.
            return leg.mode != null && TraverseMode.valueOf(leg.mode).isTransit();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- the custom alarm to a place ----

    /** The custom alarm's place, or null while none is set. */
    public static Place getAlarmPlace(Context context) {
        String json = prefs(context).getString(KEY_ALARM_PLACE, null);
        // A missing or empty value means no alarm; JSON that does not parse is also treated as
        // none.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, Place.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores (or with null clears) the custom alarm's place and tells its observers. */
    public static void setAlarmPlace(Context context, Place place) {
        // commit writes synchronously, so the place is on disk before observers hear of it and
        // read it back.
        prefs(context).edit().putString(KEY_ALARM_PLACE, place == null ? null : new Gson().toJson(place)).commit();
        ConfigPrefs holder = getInstance();
        // setValue may only run on the main thread. Elsewhere postValue hands the value to the
        // main thread later, so observers may see it only after this returns.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            holder.alarmPlace.setValue(place);
        } else {
            holder.alarmPlace.postValue(place);
        }
    }

    /**
     * Starts a custom alarm to the destination: stores its place (MyActivity then shows the alarm
     * screen), where the user stood, and the alarm's record in LastCustomAlarmStore.
     */
    public static void startCustomAlarm(Context context, Location currentLocation, LatLng destination, String placeName) {
        // Wraps the destination and name in the firebaseBeans Place that the alarm screen reads;
        // the constructor's other arguments are passed as they stand.
        Place place = new Place(placeName, "", "", destination.latitude, destination.longitude, "a");
        setAlarmStartLocation(context, currentLocation);
        // The start location was written just before this line, so anything reacting to the new
        // place already finds it stored.
        setAlarmPlace(context, place);
        // Last, records the alarm's name, destination and start location in LastCustomAlarmStore's
        // shared instance.
        LastCustomAlarmStore.getInstance().save(placeName, destination, currentLocation);
    }

    /** The custom alarm's destination and name (both null while none is set). */
    public static CustomAlarmDataForFlutter getCustomPlace() {
        // Always returns an object; with no place, or missing coordinates, both fields stay null.
        CustomAlarmDataForFlutter data = new CustomAlarmDataForFlutter();
        Place place = getAlarmPlace(TMApp.appContext);
        if (place != null && place.getLat() != null && place.getLng() != null) {
            data.destination = new LatLonClean(place.getLat(), place.getLng());
            data.placeName = place.getName();
        }
        return data;
    }

    private static String toJson(Location location) {
        // Only the latitude and longitude are kept; the time, accuracy and the rest of the
        // location are dropped.
        return new Gson().toJson(new LatLonClean(location.getLatitude(), location.getLongitude()));
    }
}
