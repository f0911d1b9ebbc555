/*
 * Saves each non-null location fix as the app's last known location after converting it to a
 * location bean.
 */
package tracking;

import android.content.Context;
import android.location.Location;

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.LocationFileUtils;

/**
 * Location fixes of a screen that follows the user closely (the itinerary map): each is kept as
 * the last known location, which the rest of the app reads.
 */
public class FocusedPhone {

    public static void reportLocation(Context context, Location location) {
        // A null fix is ignored, so it never overwrites the saved location.
        if (location == null) return;
        LocationFileUtils.saveLastLocation(AppInitializer.toLocationBean(location), context);
    }
}
