// Stand-in for Google Maps' Polygon (com.google.android.gms.maps.model): a shape on a GoogleMap stand-in; nothing is drawn and no run reads Google polygons back, so it keeps nothing.
package com.google.android.gms.maps.model;

public final class Polygon {
    /**
     * Empty in this stub, unlike Google Maps, where remove takes the polygon off the map.
     */
    public void remove() {
    }
}
