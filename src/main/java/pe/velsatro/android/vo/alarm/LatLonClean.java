/*
 * Two public doubles. The no-argument constructor lets a JSON mapper create the object empty and
 * then set its fields.
 */
package pe.velsatro.android.vo.alarm;

/**
 * A plain latitude and longitude, as JSON carries them.
 */
public class LatLonClean {
    public double lat;
    public double lon;

    public LatLonClean() {
    }

    public LatLonClean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
