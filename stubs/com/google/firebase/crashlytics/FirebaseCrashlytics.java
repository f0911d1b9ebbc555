// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): keeps the recorded exceptions and log lines in memory and writes them to Logcat (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<String>());
    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Keeps the exception as a non-fatal report, with the user id and the log lines so far. */
    public void recordException(@NonNull Throwable throwable) {
        // Kept only in memory and Logcat here, whereas Crashlytics writes the report to disk and
        // uploads it later.
        recordedExceptions.add(throwable);
        Log.e(TAG, "non-fatal (user " + userId + ", log " + logLines + ")", throwable);
    }

    public void log(@NonNull String message) {
        logLines.add(message);
        Log.i(TAG, message);
    }

    public void setUserId(@NonNull String identifier) {
        userId = identifier;
        Log.i(TAG, "user id " + identifier);
    }

    /** The exceptions recorded so far, oldest first (for a run to read). */
    @NonNull
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }
}
