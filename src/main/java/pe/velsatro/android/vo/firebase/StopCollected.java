/*
 * Records one collected stop as a bean with getters, setters and an empty constructor: an alias, a
 * route id, a position and a time.
 */
package pe.velsatro.android.vo.firebase;

/**
 * Unlike the other reports, timestamp is a Long that the caller supplies. It is not taken from
 * ServerValue.TIMESTAMP.
 */
public class StopCollected {
    private String alias, routeId;
    /**
     * Double and Long wrappers let each of these values be null, as they are after the empty
     * constructor.
     */
    private Double lat, lng;
    private Long timestamp;

    public String getAlias() {
        return alias;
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

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public StopCollected() {
    }

    /**
     * Parameters follow field declaration order and are stored as given, nulls included.
     */
    public StopCollected(String alias, String routeId, Double lat, Double lng, Long timestamp) {
        this.alias = alias;
        this.routeId = routeId;
        this.lat = lat;
        this.lng = lng;
        this.timestamp = timestamp;
    }
}
