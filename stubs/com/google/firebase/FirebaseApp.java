// Stand-in for Firebase's app (com.google.firebase.FirebaseApp): the default app, made from the app's resources on first use (the SDK does it at start-up).
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /** The default app, made from the resources if not done yet; null when the resources hold no options. */
    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (defaultApp == null) {
            FirebaseOptions options = FirebaseOptions.fromResource(context);
            if (options == null) {
                return null;
            }
            defaultApp = new FirebaseApp(context.getApplicationContext(), options);
        }
        return defaultApp;
    }

    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The initialized apps: the default one, or none when the resources hold no options. */
    @NonNull
    public static List<FirebaseApp> getApps(@NonNull Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        // Here getApps makes the default app when it is missing, unlike Firebase, where getApps
        // only lists apps that already exist.
        FirebaseApp app = initializeApp(context);
        if (app != null) {
            apps.add(app);
        }
        return apps;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    @NonNull
    public FirebaseOptions getOptions() {
        return options;
    }
}
