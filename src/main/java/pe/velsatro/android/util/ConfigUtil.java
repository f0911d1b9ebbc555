/*
 * Wraps Firebase Remote Config. Every access goes through getRemoteConfig, which first installs
 * the in-app defaults once, so reads before any fetch still find values. fetchRemoteConfig and
 * refresh fetch and activate the served values. getConfig turns a served JSON string into a bean
 * through the app's Gson, and preloadImage warms Glide's cache for an image URL.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import json.GsonProvider;

/**
 * Remote config: the defaults the app relies on, fetching and activating the served values, and
 * reading JSON values into the app's beans.
 */
public class ConfigUtil {

    /** Told whether the fetch brought and activated new values. */
    public interface FetchListener {
        void onFetched(boolean activated);
    }

    /**
     * Shared by every caller of getRemoteConfig; it is set only after setDefaultsAsync has been
     * called.
     */
    private static boolean defaultsSet = false;

    /**
     * Sets the defaults once: "advertising_splash" keeps the logo ("0" first), and the sign-in
     * screens get their button words and intro texts, until a served value says otherwise.
     */
    public static synchronized void init() {
        // The synchronized method and this flag keep concurrent first calls from installing the
        // defaults twice.
        if (defaultsSet) return;
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("advertising_splash", "[\"0\"]");
        defaults.put("r5_login_button_text_sin_user_id", "Ingresar");
        defaults.put("r5_login_button_text_con_user_id", "Continuar");
        defaults.put("r5_extra_data_intro_screen", "{\"title\":\"Un paso más\",\"body\":\"Completa tus datos para usar la app\",\"buttonText\":\"Empezar\"}");
        defaults.put("r5_extra_data_safety_screen", "{\"body\":\"Tus datos se guardan de forma segura\"}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        defaultsSet = true;
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        init();
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Fetches and activates the served values; the listener hears the outcome (false when the
     * fetch failed, so the defaults and the last activated values stay).
     */
    public static FirebaseRemoteConfig fetchRemoteConfig(FetchListener listener) {
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // The task's result is true only when fetched values were newly activated, so a fetch
            // that brings nothing new also reports false.
            boolean activated = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
            if (listener != null) listener.onFetched(activated);
        });
        // Returned at once, before the fetch completes. Values read from it now are the defaults
        // or the last activated ones.
        return remoteConfig;
    }

    /** Fetches and activates again, for screens that come back to the front. */
    public static void refresh() {
        fetchRemoteConfig(null);
    }

    /**
     * Reads the JSON value under key into type. An empty value, or one that does not parse, gives
     * defaultValue (a parse error is recorded).
     */
    public static <T> T getConfig(Context context, String key, T defaultValue, Class<T> type) {
        String json = getRemoteConfig().getString(key);
        if (TextUtils.isEmpty(json)) return defaultValue;
        try {
            T value = GsonProvider.get(context).fromJson(json, type);
            // A JSON value of null parses to null, which also falls back to defaultValue.
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return defaultValue;
        }
    }

    /** Starts loading an image into Glide's cache so that it shows at once later. */
    public static void preloadImage(String url, Activity activity) {
        String resolved = UiUtils.resolveImageUrl(url, activity);
        // Nothing is loaded when the resolved URL is empty or the activity is not alive, since the
        // Glide load is bound to that activity.
        if (TextUtils.isEmpty(resolved) || !ActivityUtils.isActivityAlive(activity)) return;
        Glide.with(activity).load(resolved).preload();
    }
}
