// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): keeps the subscribed topics in memory and writes them to Logcat; no push.
package com.google.firebase.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new TreeSet<>();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    @NonNull
    public synchronized Task<Void> subscribeToTopic(@NonNull String topic) {
        topics.add(topic);
        Log.i("FirebaseMessaging", "subscribed to topic " + topic + ", topics " + topics);
        return Tasks.forResult(null);
    }
}
