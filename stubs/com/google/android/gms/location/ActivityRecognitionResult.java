// Stand-in for Play services' ActivityRecognitionResult (com.google.android.gms.location): the detected activities an intent carries. A run builds one and puts it in the intent under EXTRA_ACTIVITY_RESULT (it is Serializable); hasResult/extractResult read it back.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {
    public static final String EXTRA_ACTIVITY_RESULT = "com.google.android.gms.location.ActivityRecognitionResult";

    private final List<DetectedActivity> probableActivities;
    private final long time;

    /** probableActivities are sorted most probable first. */
    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time) {
        if (probableActivities == null || probableActivities.isEmpty()) {
            throw new IllegalArgumentException("Must have at least 1 detected activity");
        }
        List<DetectedActivity> sorted = new ArrayList<>(probableActivities);
        Collections.sort(sorted, (a, b) -> Integer.compare(b.getConfidence(), a.getConfidence()));
        this.probableActivities = Collections.unmodifiableList(sorted);
        this.time = time;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.getSerializableExtra(EXTRA_ACTIVITY_RESULT) instanceof ActivityRecognitionResult;
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA_ACTIVITY_RESULT) : null;
    }

    public DetectedActivity getMostProbableActivity() {
        return probableActivities.get(0);
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    /** Detection time in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }
}
