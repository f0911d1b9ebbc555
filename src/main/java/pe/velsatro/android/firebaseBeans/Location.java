/*
 * Plain bean for one position fix and its context, filled through setters and read through getters
 * with no checks or conversions. Every field is boxed, so a value never set reads as null instead
 * of 0. The public no-argument constructor and bean accessors suit reflection-based mappers such
 * as the Realtime Database's. Nothing is derived or validated: latitude and longitude are set
 * independently, so a reader must handle either one being null.
 */
package pe.velsatro.android.firebaseBeans;

/**
 * A location fix as the app stores and sends it: the fix itself plus the device, the route being
 * followed and the activity recognition data at that time. Missing values stay null.
 */
public class Location {
    private Float accuracy;
    private Double altitude;
    private Float bearing;
    private Double latitude;
    private Double longitude;
    private Float speed;
    private String provider;
    /**
     * Holds whatever number the setter received; this class imposes no unit or clock.
     */
    private Long time;
    private String androidId;
    private String routeId;
    /**
     * Kept as one opaque string; this class neither builds nor parses it.
     */
    private String recogCsv;

    public Location() {
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Float getBearing() {
        return bearing;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRecogCsv() {
        return recogCsv;
    }

    public void setRecogCsv(String recogCsv) {
        this.recogCsv = recogCsv;
    }
}
