// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): nobody is signed in until the sign-in activity of the FirebaseUI stand-in signs a user in; no server.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    // The sign-in method of each email that has signed in during this process.
    private final Map<String, String> signInMethods = new HashMap<>();

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The sign-in methods of the account with this email ("password", "google.com"...), empty when none has it. */
    @NonNull
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
        final List<String> methods = new ArrayList<>();
        // At most one method per email here, and only for emails signed in during this process,
        // whereas Firebase asks its server and can list several methods.
        if (signInMethods.containsKey(email)) {
            methods.add(signInMethods.get(email));
        }
        return Tasks.<SignInMethodQueryResult>forResult(new SignInMethodQueryResult() {
            @NonNull
            @Override
            public List<String> getSignInMethods() {
                return methods;
            }
        });
    }

    /**
     * Signs the user in, as a completed sign-in flow would (called by the FirebaseUI stand-in's
     * sign-in activity); signInMethod is "password", "google.com" or "facebook.com".
     */
    @NonNull
    public synchronized FirebaseUser signIn(@NonNull String uid, @Nullable String email, @Nullable String displayName,
                                            @NonNull String signInMethod) {
        currentUser = new FirebaseUser(this, uid, email, displayName);
        if (email != null) {
            signInMethods.put(email, signInMethod);
        }
        return currentUser;
    }

    synchronized void emailChanged(String oldEmail, String newEmail) {
        String method = oldEmail != null ? signInMethods.remove(oldEmail) : null;
        signInMethods.put(newEmail, method != null ? method : "password");
    }
}
