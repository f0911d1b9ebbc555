// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseUser): the signed-in user, with an opaque ID token made on the device.
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseUser {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseAuth auth;
    private final String uid;
    private String email;
    private final String displayName;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String displayName) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public synchronized String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /** The user's ID token: made at the first call, and made anew when forceRefresh is true. */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        synchronized (this) {
            // The token is reused until forceRefresh here, whereas Firebase returns a signed JWT
            // and refreshes it on its own, since it expires an hour after issue.
            if (idToken == null || forceRefresh) {
                byte[] bytes = new byte[48];
                RANDOM.nextBytes(bytes);
                idToken = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }
            return Tasks.forResult(new GetTokenResult(idToken));
        }
    }

    @NonNull
    public Task<Void> updateEmail(@NonNull String newEmail) {
        String oldEmail;
        synchronized (this) {
            oldEmail = email;
            email = newEmail;
        }
        auth.emailChanged(oldEmail, newEmail);
        // Always succeeds here, whereas Firebase can fail, for example when it requires a recent
        // sign-in.
        return Tasks.forResult(null);
    }
}
