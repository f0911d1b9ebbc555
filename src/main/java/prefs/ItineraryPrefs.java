/*
 * Keeps the position of the chosen itinerary in a private preferences file and resolves it against
 * a route search response. The index outlives any one response, so getItinerary checks it against
 * the plan it is given each time.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.quaroria.api.model.Itinerary;
import org.quaroria.api.ws.Response;

/**
 * Which itinerary of the last route search the user has selected.
 */
public class ItineraryPrefs {
    private static final String PREFS = "ItineraryPrefs";
    private static final String KEY_INDEX = "itineraryIndex";

    private static SharedPreferences prefs(Context context) {
        // The application context is used so that no activity passed in is held by the
        // preferences.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The selected itinerary's index (0 until one is selected). */
    public static Integer getItineraryIndex(Context context) {
        return prefs(context).getInt(KEY_INDEX, 0);
    }

    public static void setItineraryIndex(Integer index, Context context) {
        prefs(context).edit().putInt(KEY_INDEX, index).apply();
    }

    /** The selected itinerary of the plan, or null when the plan has none at that index. */
    public static Itinerary getItinerary(Response plan, Context context) {
        if (plan == null || plan.getPlan() == null || plan.getPlan().itineraries == null) return null;
        int index = getItineraryIndex(context);
        // A stored index can outlast the search that set it: index 3 against a new plan with 2
        // itineraries gives null rather than an exception.
        if (index < 0 || index >= plan.getPlan().itineraries.size()) return null;
        return plan.getPlan().itineraries.get(index);
    }
}
