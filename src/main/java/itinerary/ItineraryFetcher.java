/*
 * Stores one plan at a time in a private preferences file under a single key; each save replaces
 * the last, and getPlan parses it again with Gson on every call.
 */
package itinerary;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.quaroria.api.ws.Response;

/**
 * The trip planner's answer to the last route search, kept as it came (JSON) so that the Flutter
 * side and the native itinerary screens read the same plan.
 */
public class ItineraryFetcher {
    private static final String PREFS = "ItineraryFetcher";
    private static final String KEY = "planResponse";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the planner's answer (JSON) as the current plan. */
    public static void savePlanResponse(Context context, String json) {
        // commit writes synchronously, so the plan is in storage before the search hands the
        // itineraries to MyActivity.
        prefs(context).edit().putString(KEY, json).commit();
    }

    /** The current plan as JSON, or null before the first search. */
    public static String getPlanResponse(Context context) {
        return prefs(context).getString(KEY, null);
    }

    /** The current plan, or null before the first search (or when it can't be read). */
    public static Response getPlan(Context context) {
        String json = getPlanResponse(context);
        // Null and empty JSON both count as no plan; unreadable JSON is logged and also gives
        // null.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, Response.class);
        } catch (Exception e) {
            logging.Logger.logException(e);
            return null;
        }
    }
}
