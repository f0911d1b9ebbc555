// Stand-in for FirebaseUI Auth's sign-in screen (com.firebase.ui.auth): signs one user in at once (set beforehand with AuthUISignInActivity.setSignInUser) and finishes with RESULT_OK; no UI.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;

import java.security.SecureRandom;
import java.util.ArrayList;

public class AuthUISignInActivity extends Activity {
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.extra_providers";
    static final String EXTRA_THEME = "com.firebase.ui.auth.extra_theme";

    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private static String uid;
    private static String email = "user@example.com";
    private static String displayName = "Example User";

    /** For a run: the user the next sign-in signs in (a null uid makes a new random one). */
    public static synchronized void setSignInUser(@Nullable String uid, @Nullable String email, @Nullable String displayName) {
        AuthUISignInActivity.uid = uid;
        AuthUISignInActivity.email = email;
        AuthUISignInActivity.displayName = displayName;
    }

    private static synchronized String[] takeUser() {
        if (uid == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder made = new StringBuilder();
            for (int i = 0; i < 28; i++) made.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
            uid = made.toString();
        }
        return new String[]{uid, email, displayName};
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = intent.getStringArrayListExtra(EXTRA_PROVIDERS);
        // Only the first provider is used, whereas FirebaseUI shows a picker of all the providers
        // when more than one is given.
        String provider = providers != null && !providers.isEmpty() ? providers.get(0) : "password";
        Log.i("AuthUI", "sign-in with providers " + providers);

        String[] user = takeUser();
        FirebaseAuth.getInstance().signIn(user[0], user[1], user[2], provider);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_ERROR_CODE, 0));
        finish();
    }
}
