/*
 * Keeps a set of modes as an int bit mask, so that set can be stored as a number. Each mode uses
 * bit 1 << ordinal. A stored mask therefore depends on the order of the TraverseMode constants,
 * and reordering or inserting constants changes what saved masks mean. There are 13 modes, so the
 * mask fits in an int.
 */
package org.quaroria.routing.core;

/**
 * A set of traverse modes kept as a bit mask, one bit per mode (bit = 1 << ordinal), so it can be
 * stored as an int.
 */
public class TraverseModeSet {

    /**
     * Is empty (0) until modes are added.
     */
    private int mask;

    public TraverseModeSet() {
    }

    public TraverseModeSet(TraverseMode... modes) {
        for (TraverseMode mode : modes) {
            setMode(mode, true);
        }
    }

    /**
     * Reads a serialized set: the mode names in the text, whatever separates them. Words that are
     * no mode name are skipped, so "WALK,BUS" and "TraverseMode (WALK, BUS)" give the same set.
     */
    public TraverseModeSet(String modes) {
        // Splits the text on every run of characters that are not letters or underscores.
        // "WALK,BUS" gives the words WALK and BUS; text that starts with a separator gives an
        // empty first word, which matches no mode. Matching ignores case.
        for (String word : modes.split("[^A-Za-z_]+")) {
            for (TraverseMode mode : TraverseMode.values()) {
                if (mode.name().equalsIgnoreCase(word)) {
                    setMode(mode, true);
                }
            }
        }
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public boolean contains(TraverseMode mode) {
        // BUS has ordinal 6, so it is contained exactly when bit 64 of the mask is set.
        return (mask & (1 << mode.ordinal())) != 0;
    }

    public void setMode(TraverseMode mode, boolean value) {
        if (value) {
            mask |= 1 << mode.ordinal();
        } else {
            // Clears only this mode's bit and leaves the other modes as they were.
            mask &= ~(1 << mode.ordinal());
        }
    }

    public boolean getBicycle() {
        return contains(TraverseMode.BICYCLE);
    }
}
