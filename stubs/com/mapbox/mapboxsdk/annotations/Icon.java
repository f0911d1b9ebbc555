// Stand-in for Mapbox's Icon (com.mapbox.mapboxsdk.annotations): a marker image made by IconFactory; a run reads back getId(), getBitmap() and getResourceId().
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final String id;
    private final Bitmap bitmap;
    private final int resourceId;

    Icon(String id, Bitmap bitmap, int resourceId) {
        this.id = id;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable given to IconFactory.fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
