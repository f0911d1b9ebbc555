// Stand-in for an outlined helper (the app names it com.dexterous.flutterlocalnotifications.b_2): f() makes a new PictureInPictureParams.Builder (API 26+).
package com.dexterous.flutterlocalnotifications;

import android.app.PictureInPictureParams;

public final class b_2 {
    private b_2() {
    }

    public static PictureInPictureParams.Builder f() {
        return new PictureInPictureParams.Builder();
    }
}
