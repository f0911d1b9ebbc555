/*
 * Writes finished trips under the user's node in the Firebase Realtime Database. push creates a
 * new child key on each call, so adding the same trip twice stores two entries. setValue completes
 * asynchronously, and its result is not observed here.
 */
package pe.velsatro.android.util;

import com.google.firebase.database.FirebaseDatabase;

import pe.velsatro.android.vo.firebase.taxi.Egtt;

/**
 * The user's finished taxi trips, kept in the Realtime Database beside the current one
 * (users/{uid}/taxiTripHistory).
 */
public class TaxiTripHistory {

    /**
     * Appends a copy of the trip. Nothing is kept without a user.
     */
    public static void add(Egtt trip, String uid) {
        if (uid == null) {
            return;
        }
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("taxiTripHistory").push().setValue(trip);
    }
}
