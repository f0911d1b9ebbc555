/*
 * Implements g_2 by logging one Firebase Analytics event from each of its two methods: a logs
 * tutorial_started and b logs tutorial_ended.
 */
package pe.velsatro.android.ui.arpu;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import q5.g_2;

/**
 * Follows the boarding tutorial of the results screen (the spotlight on "avísame dónde bajar")
 * and logs when it is shown and closed.
 */
class BoardingTutorialListener implements g_2 {

    private final Activity activity;

    BoardingTutorialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        log("tutorial_started");
    }

    @Override
    public void b() {
        log("tutorial_ended");
    }

    private void log(String event) {
        Bundle bundle = new Bundle();
        // Both events carry the same tutorial parameter, so their counts can be matched for this
        // tutorial.
        bundle.putString("tutorial", "arpu_boarding_alarm");
        // getInstance takes the activity as its context; the activity is held for as long as this
        // listener lives.
        FirebaseAnalytics.getInstance(activity).logEvent(event, bundle);
    }
}
