// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): serves the defaults the app sets and the values a run puts on the stand-in server with FirebaseRemoteConfig.setServerValue(key, value); fetches complete on the main looper.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    // What a fetch gets: the values a run has set.
    private static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> defaults = new HashMap<>();
    private boolean fetchedOnce;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** For a run: sets (or, with null, removes) a value that the next fetch gets. */
    public static void setServerValue(@NonNull String key, String value) {
        synchronized (serverValues) {
            if (value == null) serverValues.remove(key);
            else serverValues.put(key, value);
        }
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return completeOnMainLooper(null);
    }

    /**
     * Gets the server's values and serves them from now on; the result is false when the same
     * values were already served by an earlier call.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        // Reads the current server values on every call; the real client reuses its cached fetch
        // within the minimum fetch interval (twelve hours by default).
        Map<String, String> fetched;
        synchronized (serverValues) {
            fetched = new HashMap<>(serverValues);
        }
        boolean activated;
        synchronized (this) {
            activated = !fetchedOnce || !fetched.equals(active);
            fetchedOnce = true;
            active.clear();
            active.putAll(fetched);
        }
        return completeOnMainLooper(activated);
    }

    private <T> Task<T> completeOnMainLooper(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** The active value, else the default, else "". */
    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value != null ? value : "";
    }
}
