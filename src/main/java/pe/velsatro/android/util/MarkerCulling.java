/*
 * Toggles visibility by comparing the camera zoom with each GeomarkerAd tag's mnz. It looks only
 * at the position it is given, so it must run again after every camera change.
 */
package pe.velsatro.android.util;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import pe.velsatro.android.model.GeomarkerAd;

/**
 * Shows geo ad markers only from their ad's minimum zoom (mnz) on.
 */
public class MarkerCulling {

    /**
     * Markers without a GeomarkerAd tag are left as they are; a missing position or list does
     * nothing.
     */
    public static void updateVisibility(CameraPosition cameraPosition, List<Marker> markers) {
        if (cameraPosition == null || markers == null) {
            return;
        }
        for (Marker marker : markers) {
            Object tag = marker.getTag();
            if (tag instanceof GeomarkerAd) {
                // Equal counts as visible: zoom 14.0 with mnz 14 shows the marker and 13.9 hides
                // it. A hidden marker returns once the zoom climbs back.
                marker.setVisible(cameraPosition.zoom >= ((GeomarkerAd) tag).mnz);
            }
        }
    }
}
