// Stand-in for Firebase's app options (com.google.firebase.FirebaseOptions): read from the app's string resources, as the SDK does.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseOptions {
    private final String projectId;

    private FirebaseOptions(String projectId) {
        this.projectId = projectId;
    }

    /** The options from the string resource "project_id", looked up by name; null when the app has none. */
    @Nullable
    public static FirebaseOptions fromResource(@NonNull Context context) {
        Resources resources = context.getResources();
        // Keys on project_id here, whereas Firebase returns null when google_app_id is missing or
        // empty.
        int id = resources.getIdentifier("project_id", "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return new FirebaseOptions(resources.getString(id));
    }

    @Nullable
    public String getProjectId() {
        return projectId;
    }
}
