/*
 * Gson fills result from the details call's JSON; name and geometry stay null when they are
 * absent.
 */
package pe.velsatro.android.api.google;

/**
 * A place details answer: the place.
 */
public class PlaceDetails {

    public Result result;

    public static class Result {

        public String name;

        public Geometry geometry;
    }
}
