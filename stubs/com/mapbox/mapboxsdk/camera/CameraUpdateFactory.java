// Stand-in for Mapbox's CameraUpdateFactory (com.mapbox.mapboxsdk.camera): builds camera moves; newLatLngBounds fits the bounds in the map's viewport (512 dp tiles, Web Mercator, zoom 0 to 22).
package com.mapbox.mapboxsdk.camera;

import android.content.res.Resources;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {
    private static final double MIN_ZOOM = 0.0D;
    private static final double MAX_ZOOM = 22.0D;
    private static final double TILE_DP = 512.0D;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(
                    cameraPosition.target != null ? cameraPosition.target : current.target,
                    cameraPosition.zoom >= 0.0D ? clampZoom(cameraPosition.zoom) : current.zoom,
                    cameraPosition.tilt >= 0.0D ? cameraPosition.tilt : current.tilt,
                    cameraPosition.bearing >= 0.0D ? cameraPosition.bearing : current.bearing);
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    /** padding is in pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            float density = Resources.getSystem().getDisplayMetrics().density;
            if (density <= 0.0F) {
                density = 1.0F;
            }
            int[] mapPadding = mapboxMap.getPadding();
            double width = Math.max(1.0D, (mapboxMap.getWidth() - mapPadding[0] - mapPadding[2] - 2.0D * padding) / density);
            double height = Math.max(1.0D, (mapboxMap.getHeight() - mapPadding[1] - mapPadding[3] - 2.0D * padding) / density);
            double lngSpan = bounds.getLonEast() - bounds.getLonWest();
            double yNorth = mercatorY(bounds.getLatNorth());
            double ySouth = mercatorY(bounds.getLatSouth());
            double zoomX = lngSpan > 0.0D ? log2(width / (TILE_DP * lngSpan / 360.0D)) : MAX_ZOOM;
            double zoomY = yNorth > ySouth ? log2(height / (TILE_DP * (yNorth - ySouth) / (2.0D * Math.PI))) : MAX_ZOOM;
            double centerLat = Math.toDegrees(Math.atan(Math.sinh((yNorth + ySouth) / 2.0D)));
            LatLng center = new LatLng(centerLat, bounds.getLonWest() + lngSpan / 2.0D);
            return new CameraPosition(center, clampZoom(Math.min(zoomX, zoomY)), current.tilt, current.bearing);
        };
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878D, Math.min(85.05112878D, latitude)));
        return Math.log(Math.tan(Math.PI / 4.0D + lat / 2.0D));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0D);
    }

    private static double clampZoom(double zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
