/*
 * Starts a named Firebase Performance trace and returns it running; the caller stops it.
 */
package tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Performance traces of the app's screens: startTrace gives a running trace for the caller to
 * stop.
 */
public class TraceFactory {

    public static Trace startTrace(String name) {
        return FirebasePerformance.startTrace(name);
    }
}
