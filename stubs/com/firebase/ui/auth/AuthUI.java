// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.AuthUI): the sign-in intent opens the stand-in's AuthUISignInActivity, which signs one user in at once; no provider UI.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static AuthUI instance;

    private final Context context;

    private AuthUI(Context context) {
        this.context = context;
    }

    /** The AuthUI of the default FirebaseApp (which must be initialized). */
    @NonNull
    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** One sign-in provider, by its id ("password", "google.com", "facebook.com"). */
    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        /** No sign-in form is shown here, so whether it asks for a name does not matter. */
        public static final class EmailBuilder {
            @NonNull
            public EmailBuilder setRequireName(boolean requireName) {
                return this;
            }

            @NonNull
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static final class GoogleBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }
    }

    /**
     * Collects the sign-in settings; build() makes the intent for AuthUISignInActivity with the
     * providers and the theme. It shows no screen, so smart lock, terms and logo are not kept.
     */
    public final class SignInIntentBuilder {
        private final ArrayList<String> providers = new ArrayList<>();
        private int theme;

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            providers.clear();
            // Duplicate providers are simply kept here, whereas FirebaseUI's setAvailableProviders
            // throws IllegalArgumentException when the same provider is set twice.
            for (IdpConfig config : idpConfigs) {
                providers.add(config.providerId);
            }
            return this;
        }

        @NonNull
        public SignInIntentBuilder setTosUrl(@NonNull String url) {
            return this;
        }

        @NonNull
        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        @NonNull
        public Intent build() {
            if (providers.isEmpty()) providers.add("password");
            return new Intent(context, AuthUISignInActivity.class)
                    .putStringArrayListExtra(AuthUISignInActivity.EXTRA_PROVIDERS, providers)
                    .putExtra(AuthUISignInActivity.EXTRA_THEME, theme);
        }
    }
}
