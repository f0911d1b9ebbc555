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

    /** One sign-in provider: its id ("password", "google.com", "facebook.com") and, for email, whether a name is asked. */
    public static final class IdpConfig {
        private final String providerId;
        private final boolean requireName;

        private IdpConfig(String providerId, boolean requireName) {
            this.providerId = providerId;
            this.requireName = requireName;
        }

        public static final class EmailBuilder {
            private boolean requireName = true;

            @NonNull
            public EmailBuilder setRequireName(boolean requireName) {
                this.requireName = requireName;
                return this;
            }

            @NonNull
            public IdpConfig build() {
                return new IdpConfig("password", requireName);
            }
        }

        public static final class GoogleBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("google.com", false);
            }
        }

        public static final class FacebookBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("facebook.com", false);
            }
        }
    }

    /** Collects the sign-in settings; build() makes the intent for AuthUISignInActivity, with the settings as extras. */
    public final class SignInIntentBuilder {
        private final ArrayList<String> providers = new ArrayList<>();
        private boolean requireName;
        private boolean smartLockEnabled = true;
        private String tosUrl;
        private int theme;
        private int logo = -1;

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return setIsSmartLockEnabled(enabled, enabled);
        }

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            smartLockEnabled = enableCredentials;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) {
                providers.add(config.providerId);
                if (config.requireName) requireName = true;
            }
            return this;
        }

        @NonNull
        public SignInIntentBuilder setTosUrl(@NonNull String url) {
            tosUrl = url;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        @NonNull
        public Intent build() {
            if (providers.isEmpty()) providers.add("password");
            return new Intent(context, AuthUISignInActivity.class)
                    .putStringArrayListExtra(AuthUISignInActivity.EXTRA_PROVIDERS, providers)
                    .putExtra(AuthUISignInActivity.EXTRA_REQUIRE_NAME, requireName)
                    .putExtra(AuthUISignInActivity.EXTRA_SMART_LOCK, smartLockEnabled)
                    .putExtra(AuthUISignInActivity.EXTRA_TOS_URL, tosUrl)
                    .putExtra(AuthUISignInActivity.EXTRA_THEME, theme)
                    .putExtra(AuthUISignInActivity.EXTRA_LOGO, logo);
        }
    }
}
