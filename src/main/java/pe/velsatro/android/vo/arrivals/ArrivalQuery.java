/*
 * Describes one arrivals lookup by route, trip, stop and position, with value-based equals and
 * hashCode.
 */
package pe.velsatro.android.vo.arrivals;

import androidx.annotation.NonNull;

import java.util.Objects;

import pe.velsatro.android.util.SafeStrings;

public class ArrivalQuery {
    public String otpRouteId;
    public String otpTripId;
    public String stopId;
    public double lat;
    public double lon;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof ArrivalQuery)) {
            return false;
        }

        ArrivalQuery other = (ArrivalQuery) o;

        // stopId plays no part in equality, so two queries that differ only in stop are equal,
        // though toString tells them apart.
        return other.otpRouteId.equals(this.otpRouteId) &&
                other.otpTripId.equals(this.otpTripId) &&
                other.lat == this.lat &&
                other.lon == this.lon;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, matching the == comparison in equals.
        return Objects.hash(otpRouteId, otpTripId, lat + 0.0, lon + 0.0);
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the two ids and the stop id with no separator.
        return otpRouteId + otpTripId + SafeStrings.orEmpty(stopId);
    }
}
