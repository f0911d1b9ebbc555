/*
 * Public fields named to match the keys sent from the Flutter side, so a JSON mapper fills them
 * directly. The nested RoutinePlace pairs the place search's details with the prediction chosen.
 */
package pe.velsatro.android.vo.fromflutter;

import pe.velsatro.android.api.google.PlaceDetails;
import pe.velsatro.android.api.google.PlacePredictions;

/**
 * The onboarding's answer about the user's usual trip, as the Flutter side sends it (JSON): the
 * last button pressed, whether the origin is the current location, and both places as the place
 * search gave them.
 */
public class RoutineAnswer {
    /**
     * Kept as the raw string that was sent; no constants here limit its values.
     */
    public String lastButtonClicked;
    public boolean isOriginCurrentLocation;
    public RoutinePlace origin;
    public RoutinePlace destination;

    /** A place of the answer: its details (with the location) and the prediction picked. */
    public static class RoutinePlace {
        /**
         * Either part can be null when the JSON lacks it.
         */
        public PlaceDetails.Result placeDetails;
        public PlacePredictions.Prediction prediction;
    }
}
