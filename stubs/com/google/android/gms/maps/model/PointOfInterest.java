// Stand-in for Google Maps' PointOfInterest (com.google.android.gms.maps.model): the place a GoogleMap.OnPoiClickListener receives.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
