// Stand-in for Mapbox's Icon (com.mapbox.mapboxsdk.annotations): a marker image made by IconFactory; a run reads back getResourceId().
package com.mapbox.mapboxsdk.annotations;

public class Icon {
    private final int resourceId;

    Icon(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable given to IconFactory.fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
