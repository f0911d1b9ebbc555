/*
 * Holds one latitude and longitude pair in degrees, fixed once built, with no range checks.
 */
package geo;

/**
 * A point of a leg's path in degrees, as the route maths and the navigation tracker use it.
 */
public class RoutePoint {

    public final double lat;

    public final double lon;

    public RoutePoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
