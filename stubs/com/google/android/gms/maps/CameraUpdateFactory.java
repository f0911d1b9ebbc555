// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps): builds camera moves; newLatLngBounds fits the bounds in the map's viewport (256 dp tiles, Web Mercator, zoom 2 to 21).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds updates at any time, unlike Google Maps, which throws until its maps library is
 * initialized.
 */
public final class CameraUpdateFactory {
    /**
     * Fixed limits, unlike Google Maps, where the zoom range depends on the map type and the place
     * shown.
     */
    private static final float MIN_ZOOM = 2.0F;
    private static final float MAX_ZOOM = 21.0F;
    private static final double TILE_DP = 256.0D;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, widthDp, heightDp, density) -> new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    /** padding is in pixels on each side, as in the real API. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, widthDp, heightDp, density) -> {
            double paddingDp = padding / density;
            double width = Math.max(1.0D, widthDp - 2.0D * paddingDp);
            double height = Math.max(1.0D, heightDp - 2.0D * paddingDp);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0.0D) {
                lngSpan += 360.0D;
            }
            double yNorth = mercatorY(bounds.northeast.latitude);
            double ySouth = mercatorY(bounds.southwest.latitude);
            double zoomX = lngSpan > 0.0D ? log2(width / (TILE_DP * lngSpan / 360.0D)) : MAX_ZOOM;
            double zoomY = yNorth > ySouth ? log2(height / (TILE_DP * (yNorth - ySouth) / (2.0D * Math.PI))) : MAX_ZOOM;
            double centerLat = Math.toDegrees(Math.atan(Math.sinh((yNorth + ySouth) / 2.0D)));
            LatLng center = new LatLng(centerLat, bounds.southwest.longitude + lngSpan / 2.0D);
            return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), 0.0F, 0.0F);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878D, Math.min(85.05112878D, latitude)));
        return Math.log(Math.tan(Math.PI / 4.0D + lat / 2.0D));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0D);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
