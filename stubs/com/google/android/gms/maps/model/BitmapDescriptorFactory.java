// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model): wraps a bitmap or a drawable resource as a marker image (only the resource id is kept: nothing is drawn).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Never throws, unlike Google Maps before its initialization.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
