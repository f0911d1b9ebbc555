package pe.velsatro.android.api.google;

/**
 * A place details answer: status and the place.
 */
public class PlaceDetails {

    public String status;

    public Result result;

    public static class Result {

        public String name;

        public String formatted_address;

        public Geometry geometry;
    }
}
