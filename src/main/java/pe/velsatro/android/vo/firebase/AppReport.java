/*
 * Carries one app report, with a type, details, a position and a time. It is a bean that Firebase
 * Realtime Database can read and write through its getters, setters and no-argument constructor.
 */
package pe.velsatro.android.vo.firebase;

import com.google.firebase.database.ServerValue;

public class AppReport {
    private String type, details;
    private Double lat, lng;
    /**
     * Typed as Object so it can hold the ServerValue.TIMESTAMP placeholder, which the server
     * replaces with its own time on write, as well as the number read back.
     */
    private Object timestamp;

    public String getDetails() {
        return details;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AppReport() {
    }

    /**
     * timestamp is never taken from the caller. It is always ServerValue.TIMESTAMP.
     */
    public AppReport(String type, Double lat, Double lng, String details) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.timestamp = ServerValue.TIMESTAMP;
        this.details = details;
    }
}
