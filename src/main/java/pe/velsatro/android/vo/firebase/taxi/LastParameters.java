/*
 * The trip's pricing inputs, read and written by the Realtime Database through the getters and
 * setters. The boolean getter is named getWasCurrentLocationOrigin rather than
 * isWasCurrentLocationOrigin, and it maps to the same wasCurrentLocationOrigin key as its setter.
 */
package pe.velsatro.android.vo.firebase.taxi;

/**
 * The origin and destination the trip was priced for, and whether the origin was the device's
 * location (its address may then still have to be looked up).
 */
public class LastParameters {
    /**
     * Null until set, or when the stored trip has no such child.
     */
    private PlaceForLastParameters origin;
    private PlaceForLastParameters destination;
    /**
     * False when the stored trip has no such key, since that is a boolean field's default.
     */
    private boolean wasCurrentLocationOrigin;

    public PlaceForLastParameters getOrigin() {
        return origin;
    }

    public void setOrigin(PlaceForLastParameters origin) {
        this.origin = origin;
    }

    public PlaceForLastParameters getDestination() {
        return destination;
    }

    public void setDestination(PlaceForLastParameters destination) {
        this.destination = destination;
    }

    public boolean getWasCurrentLocationOrigin() {
        return wasCurrentLocationOrigin;
    }

    public void setWasCurrentLocationOrigin(boolean wasCurrentLocationOrigin) {
        this.wasCurrentLocationOrigin = wasCurrentLocationOrigin;
    }
}
