// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): writes each topic subscription to Logcat; no push.
package com.google.firebase.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
        // Completes at once, without the server call the real method makes.
        return Tasks.forResult(null);
    }
}
