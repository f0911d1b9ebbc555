// Stand-in for Google Maps' PointOfInterest (com.google.android.gms.maps.model): the place a GoogleMap.OnPoiClickListener receives (nobody clicks the map here, so none is made).
package com.google.android.gms.maps.model;

/**
 * Here the fields can be changed and start null, unlike Google Maps, whose fields are final and
 * set by its constructor.
 */
public final class PointOfInterest {
    public LatLng latLng;
    public String placeId;
    public String name;
}
