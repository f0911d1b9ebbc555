// Stand-in for the outlined API-31 call that MainActivity.kt names com.google.android.gms.internal.ads.f: j(builder) turns on auto-enter for picture-in-picture.
package com.google.android.gms.internal.ads;

import android.app.PictureInPictureParams;

import androidx.annotation.RequiresApi;

public final class f {
    private f() {
    }

    /** PictureInPictureParams.Builder.setAutoEnterEnabled(true), available from API 31. */
    @RequiresApi(31)
    public static PictureInPictureParams.Builder j(PictureInPictureParams.Builder builder) {
        return builder.setAutoEnterEnabled(true);
    }
}
