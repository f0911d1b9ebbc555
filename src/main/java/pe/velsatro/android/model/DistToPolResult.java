/*
 * Immutable holder of one point index; id indexes the leg's point list and is not a distance.
 */
package pe.velsatro.android.model;

/**
 * The point of a leg's path nearest to a position: its index in the leg's points.
 */
public class DistToPolResult {
    private final int id;

    public DistToPolResult(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
