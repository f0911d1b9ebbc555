/*
 * Each open method starts ArpuItineraryMapActivity with the stored itinerary index, a screen mode
 * name and a leg index, and optionally finishes the caller. When ItineraryFetcher has no plan, it
 * shows a toast and does neither. A private preferences file holds the tutorial flag, which
 * defaults to false.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import itinerary.ItineraryFetcher;
import pe.velsatro.android.R;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import prefs.ItineraryPrefs;

/**
 * Opens the native itinerary map on the last search's selected itinerary: the results (first
 * option), the whole route (second) or the walking guide (third); and remembers whether the
 * boarding tutorial was shown.
 */
public class NavigationHelper {
    private static final String PREFS = "NavigationHelper";

    public static void openFirstOption(Activity activity, boolean finishCaller) {
        // Results mode passes -1 as the leg index; the other two modes start at leg 0.
        open(activity, ArpuItineraryMapActivity.ScreenMode.resultados, -1, finishCaller);
    }

    public static void openSecondOption(Activity activity, boolean finishCaller) {
        open(activity, ArpuItineraryMapActivity.ScreenMode.whole_route, 0, finishCaller);
    }

    public static void openThirdOption(Activity activity, boolean finishCaller) {
        open(activity, ArpuItineraryMapActivity.ScreenMode.walk_guide, 0, finishCaller);
    }

    private static void open(Activity activity, ArpuItineraryMapActivity.ScreenMode mode, int legIndex, boolean finishCaller) {
        // Checked before anything else, so without a plan no screen opens and the caller stays
        // open even when finishCaller is true.
        if (ItineraryFetcher.getPlan(activity) == null) {
            Toast.makeText(activity, R.string.no_route_search_yet, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, ArpuItineraryMapActivity.class);
        // The cast stores an int extra whatever type getItineraryIndex returns. The receiving
        // screen must use these exact key strings.
        intent.putExtra("BUNDLE_KEY_ITINERARY_INDEX", (int) ItineraryPrefs.getItineraryIndex(activity));
        // The mode goes as a string, so the receiver has to turn the same text back into a
        // ScreenMode.
        intent.putExtra("BUNDLE_KEY_screenMode", mode.toString());
        intent.putExtra("BUNDLE_KEY_leg_index", legIndex);
        activity.startActivity(intent);
        // Finished only after startActivity, so the caller leaves the back stack and Back does not
        // return to it.
        if (finishCaller) activity.finish();
    }

    public static boolean wasTutorialShown(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("tutorialShown", false);
    }

    public static void setTutorialShown(Context context, boolean shown) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("tutorialShown", shown).apply();
    }
}
