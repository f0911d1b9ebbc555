/*
 * Reads the signed-in user from the Firebase Auth instance, and signs out. getUserId is null
 * exactly when getCurrentUser returns null.
 */
package pe.velsatro.android.util;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in user (Firebase Auth), and signing out.
 */
public class AuthHelper {

    /** The signed-in user, or null when nobody is signed in. */
    public static FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String getUserId() {
        FirebaseUser user = getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    /** Signs the user out, then runs onSignedOut on the activity's thread. */
    public static void signOut(Activity activity, Runnable onSignedOut) {
        FirebaseAuth.getInstance().signOut();
        // runOnUiThread runs the callback at once when already on the UI thread, and posts it
        // otherwise. A null callback means it only signs out.
        if (onSignedOut != null) activity.runOnUiThread(onSignedOut);
    }
}
