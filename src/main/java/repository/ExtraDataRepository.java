/*
 * Lazily creates one shared Egtt, so every screen edits the same instance.
 */
package repository;

import pe.velsatro.android.vo.firebase.taxi.Egtt;

/**
 * The taxi trip the user is about to request while the sign-in and extra-data screens run; the
 * taxi screen saves it when no trip is stored yet.
 */
public class ExtraDataRepository {
    private Egtt trip;

    public synchronized Egtt getTrip() {
        // The lock keeps two threads from each creating their own trip.
        if (trip == null) trip = new Egtt();
        return trip;
    }
}
