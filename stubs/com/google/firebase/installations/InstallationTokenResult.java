// Stand-in for Firebase Installations (com.google.firebase.installations.InstallationTokenResult): holds an opaque auth token string.
package com.google.firebase.installations;

import androidx.annotation.NonNull;

/**
 * No expiry or creation times, unlike the real class.
 */
public class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
