// Stand-in for Firebase Authentication (com.google.firebase.auth.GetTokenResult): holds an opaque ID token string.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
