/*
 * Pairs a Place with a lastUsed number; this class neither sets nor compares it.
 */
package pe.velsatro.android.entities;

import pe.velsatro.android.firebaseBeans.Place;

/**
 * A place the user searched, kept on the device with when it was last used.
 */
public class RecentSearchLocal {
    public long lastUsed;
    public Place place;
}
