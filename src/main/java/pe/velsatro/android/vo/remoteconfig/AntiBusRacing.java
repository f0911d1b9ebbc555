/*
 * The values here stand whenever remote config gives none. maxLocationAgeInMillis works out to 2 ×
 * 60 × 1000 = 120000 ms, the same two minutes as inVehicleSeconds = 120.
 */
package pe.velsatro.android.vo.remoteconfig;

/**
 * Remote config "anti_bus_racing": whether real-time data is denied to a user riding on the
 * trip's own path, and the limits of that check. Off by default.
 */
public class AntiBusRacing {
    public boolean enable = false;
    /** Whether a user with no recognized activity counts as in a vehicle. */
    public boolean defaultIsInVehicle = false;
    /** How recent the last "in a vehicle" recognition must be. */
    public long inVehicleSeconds = 120;
    /** Older locations count as none. */
    public long maxLocationAgeInMillis = 2 * 60 * 1000;
    /** How near the trip's path counts as on it. */
    public double toleranceOnShapeInMeters = 30;
}
