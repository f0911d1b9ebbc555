/*
 * Carries one transport report, with a type, details, a position, a route id, a server string and
 * a time. It is a bean that Firebase Realtime Database can map through its getters, setters and
 * no-argument constructor.
 */
package pe.velsatro.android.vo.firebase;

import com.google.firebase.database.ServerValue;

public class TransportReport {
    private String type, details, server, routeId;
    /**
     * Double wrappers, so lat and lng may be null.
     */
    private Double lat, lng;
    /**
     * Typed as Object so it can hold the ServerValue.TIMESTAMP placeholder before writing; the
     * server puts its own time in its place.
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

    public String getRouteId() {
        return routeId;
    }

    public String getServer() {
        return server;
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

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every field null, timestamp included, for readers that fill it through setters.
     */
    public TransportReport() {
    }

    /**
     * Parameter order differs from field order. routeId and server are adjacent Strings at the
     * end, so callers can swap them unnoticed. timestamp is always ServerValue.TIMESTAMP.
     */
    public TransportReport(String type, Double lat, Double lng, String details, String routeId, String server) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.timestamp = ServerValue.TIMESTAMP;
        this.details = details;
        this.routeId = routeId;
        this.server = server;
    }
}
