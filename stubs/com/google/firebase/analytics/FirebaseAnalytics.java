// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): writes each event, user property and screen to Logcat (tag "FirebaseAnalytics") instead of sending it.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /**
     * Made anew in every process here, whereas Firebase keeps the app instance id across launches
     * until the app's data is cleared or analytics data is reset.
     */
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Writes "event name {param=value, ...}" to Logcat. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        StringBuilder text = new StringBuilder("event ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(@Nullable String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setCurrentScreen(@NonNull Activity activity, @Nullable String screenName, @Nullable String screenClassOverride) {
        Log.i(TAG, "screen " + screenName + " (" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()) + ")");
    }

    /** This installation's id, made at first use in the process. */
    @NonNull
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
