// Stand-in for Google Maps' GroundOverlay (com.google.android.gms.maps.model): an image laid on a GoogleMap stand-in; a run reads back its image, position, size and z-index.
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay {
    private final String id;
    private final List<GroundOverlay> owner;
    private final BitmapDescriptor image;
    private LatLng position;
    private final float width;
    private final float height;
    private final float zIndex;

    /** Made by GoogleMap.addGroundOverlay; owner is the map's overlay list, which remove() leaves. */
    public GroundOverlay(String id, GroundOverlayOptions options, float height, List<GroundOverlay> owner) {
        this.id = id;
        this.owner = owner;
        this.image = options.getImage();
        this.position = options.getLocation();
        this.width = options.getWidth();
        this.height = height;
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getZIndex() {
        return zIndex;
    }
}
