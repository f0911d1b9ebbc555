/*
 * Immutable set of three thresholds fixed at construction. All three parameters are doubles, so
 * passing them in the wrong order still compiles; the order is transit path, then stop, then walk
 * path.
 */
package pe.velsatro.android.model;

/**
 * How near (metres) a position must be to count, for NavigationTracker, as on a transit leg's
 * path, at a transit leg's boarding stop, and on a walking leg's path.
 */
public class NavigationParameters {
    public final double maxDistToTransitPath;
    public final double maxDistToBeInStop;
    public final double maxDistToWalkPath;

    public NavigationParameters(double maxDistToTransitPath, double maxDistToBeInStop, double maxDistToWalkPath) {
        this.maxDistToTransitPath = maxDistToTransitPath;
        this.maxDistToBeInStop = maxDistToBeInStop;
        this.maxDistToWalkPath = maxDistToWalkPath;
    }
}
