/*
 * Holds the user's progress along a followed itinerary as a state code plus one leg index per kind
 * of leg. It saves and restores these through a private SharedPreferences file named
 * NavigationState. A writer calls storeInPreferences after changing the fields; a reader elsewhere
 * gets a fresh copy from getFromPreferences, and that copy does not track later changes.
 */
package pe.velsatro.android.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Where the user is along the followed itinerary: the state (-1 waiting at the stop of
 * legStopping, -2 walking legWalking, -3 riding legTransit; -4 and -5 not on the route / not
 * started) and the leg index of each. Kept in preferences so that other screens can read it.
 */
public class NavigationState {
    public static final int STATE_STOPPING = -1;
    public static final int STATE_WALKING = -2;
    public static final int STATE_TRANSIT = -3;

    private static final String PREFS = "NavigationState";

    public int legStopping = -1;
    public int legWalking = -1;
    public int legTransit = -1;
    /**
     * Starts at -5, the same default that getFromPreferences uses, so a restored state with a
     * missing key matches a new one; the leg fields default to -1 in the same way.
     */
    public AtomicInteger state = new AtomicInteger(-5);

    /** The leg the user is on in the current state, or -1 when on none. */
    public int getCurrentLeg() {
        // Example: state -2 with legWalking 3 gives 3; state -5 matches no case and gives -1,
        // whatever the leg fields hold.
        switch (state.get()) {
            case STATE_STOPPING:
                return legStopping;
            case STATE_WALKING:
                return legWalking;
            case STATE_TRANSIT:
                return legTransit;
            default:
                return -1;
        }
    }

    public void storeInPreferences(Context context) {
        // The application context keeps the file independent of the calling screen; apply updates
        // memory at once and writes to disk in the background.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("stored", true)
                .putInt("state", state.get())
                .putInt("legStopping", legStopping)
                .putInt("legWalking", legWalking)
                .putInt("legTransit", legTransit)
                .apply();
    }

    /** The state last stored, or null when none was. */
    public static NavigationState getFromPreferences(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The stored flag tells a saved state apart from none, since the other keys have defaults
        // that look like real values.
        if (!prefs.getBoolean("stored", false)) return null;
        NavigationState navigationState = new NavigationState();
        navigationState.state.set(prefs.getInt("state", -5));
        navigationState.legStopping = prefs.getInt("legStopping", -1);
        navigationState.legWalking = prefs.getInt("legWalking", -1);
        navigationState.legTransit = prefs.getInt("legTransit", -1);
        return navigationState;
    }
}
