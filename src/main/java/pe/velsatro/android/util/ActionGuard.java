/*
 * A single static timestamp is shared by every screen and action, so running any guarded action
 * blocks all guarded actions for 600 ms.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import pe.velsatro.android.R;

/**
 * Runs a screen's action once per tap: not while the screen is going away, not again within a
 * short time (a double tap), and, when it needs one, not without a connection (a toast says so).
 */
public class ActionGuard {
    private static final long MIN_INTERVAL_MS = 600;
    private static long lastRun;

    public static void run(Activity activity, Runnable action, boolean requiresConnection) {
        if (!ActivityUtils.isActivityAlive(activity)) return;
        // Elapsed realtime is not affected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // lastRun 0 means nothing has run yet. For example, an action at 5000 ms blocks a tap at
        // 5400 (400 < 600) but allows one at 5600.
        if (lastRun != 0 && now - lastRun < MIN_INTERVAL_MS) return;
        if (requiresConnection && !AccessChecker.isInternetAvailable()) {
            Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after every check passes, so a tap refused for a dead screen or a missing
        // connection doesn't start the window.
        lastRun = now;
        action.run();
    }
}
