// Stand-in for Mapbox's IconFactory (com.mapbox.mapboxsdk.annotations): turns a bitmap or a drawable resource into a marker Icon (only the resource id is kept: nothing is drawn).
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {
    private static final IconFactory INSTANCE = new IconFactory();

    private IconFactory() {
    }

    public static IconFactory getInstance(Context context) {
        return INSTANCE;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        // The bitmap is dropped; the real factory builds the Icon from it.
        return new Icon(0);
    }

    public Icon fromResource(int resourceId) {
        return new Icon(resourceId);
    }
}
