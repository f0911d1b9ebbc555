// Stand-in for Play services' ActivityRecognition (com.google.android.gms.location): the API a GoogleApiClient may be built with; no detection runs here (Robolectric has no sensor feed), results reach the app only as intents a run sends (see ActivityRecognitionResult).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {
    public static final Api API = new Api();

    private ActivityRecognition() {
    }
}
