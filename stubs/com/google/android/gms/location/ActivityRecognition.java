// Stand-in for Play services' ActivityRecognition (com.google.android.gms.location): the API a GoogleApiClient may be built with, and its updates (see ActivityRecognitionApi).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {
    public static final Api API = new Api();
    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi();

    private ActivityRecognition() {
    }
}
