// Stand-in for Firebase Authentication (com.google.firebase.auth.SignInMethodQueryResult): the answer of fetchSignInMethodsForEmail.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import java.util.List;

public interface SignInMethodQueryResult {
    @Nullable
    List<String> getSignInMethods();
}
