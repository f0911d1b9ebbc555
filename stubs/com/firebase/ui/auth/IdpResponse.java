// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.IdpResponse): the response that AuthUISignInActivity puts in its result intent.
package com.firebase.ui.auth;

import android.content.Intent;

import androidx.annotation.Nullable;

public class IdpResponse {
    static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.extra_error_code";

    private final int errorCode;

    private IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The response in a sign-in result; null when there is none (the flow was left before it ended). */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
            return null;
        }
        return new IdpResponse(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    /** 0 after a sign-in that went through. */
    public int getErrorCode() {
        return errorCode;
    }
}
