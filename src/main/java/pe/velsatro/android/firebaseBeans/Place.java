/*
 * Bean holding a name, address, place id, coordinates and status, built either through the full
 * constructor or field by field. It is Serializable so it can travel in intent extras and saved
 * state, and the empty constructor and accessors let the Realtime Database map it. The coordinates
 * are boxed Doubles, so a place without them holds null and callers must check before unboxing.
 */
package pe.velsatro.android.firebaseBeans;

import java.io.Serializable;

/**
 * A place the user picked or saved (a favourite, a search result, an alarm's destination), as it
 * is stored in the Realtime Database and passed between screens. status "a" marks an active one.
 */
public class Place implements Serializable {
    private String name;
    private String address;
    private String placeId;
    private Double lat;
    private Double lng;
    private String status;

    public Place() {
    }

    /**
     * Takes the values in field order; nothing is checked, so any argument may be null.
     */
    public Place(String name, String address, String placeId, Double lat, Double lng, String status) {
        this.name = name;
        this.address = address;
        this.placeId = placeId;
        this.lat = lat;
        this.lng = lng;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Shows only the name and coordinates, e.g. Place{Home, -12.1, -77.0}; a null coordinate
        // prints as null.
        return "Place{" + name + ", " + lat + ", " + lng + "}";
    }
}
