// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): an icon image; a run reads back getResourceId().
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable given to fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
