// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps): a camera move made by CameraUpdateFactory, resolved against the map's current camera and viewport.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Resolver {
        /** widthDp and heightDp are the map's viewport without its padding. */
        CameraPosition resolve(CameraPosition current, float widthDp, float heightDp, float density);
    }

    final Resolver resolver;

    CameraUpdate(Resolver resolver) {
        this.resolver = resolver;
    }
}
