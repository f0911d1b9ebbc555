/*
 * Immutable triple of strings; the coordinates are not parsed or checked, so callers must convert
 * them and handle text that is not a number.
 */
package pe.velsatro.android.model;

/**
 * A favourite place as older versions stored it on the device; coordinates as text.
 */
public class Favorite {
    private final String name;
    private final String lat;
    private final String lng;

    public Favorite(String name, String lat, String lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
