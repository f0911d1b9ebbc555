// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallations): an installation id made once per process, and opaque auth tokens made on the device.
package com.google.firebase.installations;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstallations {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseInstallations instance;

    private final String id = randomString(16);
    private String authToken;

    private FirebaseInstallations() {
    }

    @NonNull
    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    private static String randomString(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** This installation's id (22 characters), the same for every call. */
    @NonNull
    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    /** The installation's auth token: made at the first call, and made anew when forceRefresh is true. */
    @NonNull
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (authToken == null || forceRefresh) {
            authToken = randomString(48);
        }
        return Tasks.forResult(new InstallationTokenResult(authToken));
    }
}
