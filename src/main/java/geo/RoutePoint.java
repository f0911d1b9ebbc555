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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoutePoint)) {
            return false;
        }
        RoutePoint other = (RoutePoint) o;
        return Double.compare(lat, other.lat) == 0 && Double.compare(lon, other.lon) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(lat) * 31 + Double.doubleToLongBits(lon);
        return (int) (bits ^ (bits >>> 32));
    }
}
