/*
 * Logs a Firebase Analytics event through the application context kept in TMApp.
 */
package pe.velsatro.android;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an analytics event from places that have no analytics instance at hand.
 */
public class Analytics {

    public static void logEvent(String eventName, Bundle params) {
        // TMApp.appContext must already be set, which happens in the application's onCreate.
        FirebaseAnalytics.getInstance(TMApp.appContext).logEvent(eventName, params);
    }
}
