package pe.velsatro.android.model;

/**
 * The point of a leg's path nearest to a position: its index in the leg's points and its
 * distance (metres).
 */
public class DistToPolResult {
    private final int id;
    /** Metres from the position to the point. */
    public final double distance;

    public DistToPolResult(int id, double distance) {
        this.id = id;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }
}
