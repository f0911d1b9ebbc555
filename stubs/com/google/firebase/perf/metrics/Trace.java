// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.metrics.Trace): times the code between start and stop and writes the trace to Logcat (tag "FirebasePerformance").
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

public class Trace {
    private final String name;
    private long startTime = -1;
    private boolean stopped;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Writes the trace once; a trace that was never started is dropped. */
    public synchronized void stop() {
        if (startTime < 0 || stopped) {
            return;
        }
        stopped = true;
        Log.i("FirebasePerformance", "trace " + name + " " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
