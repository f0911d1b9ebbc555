// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps): nothing is rendered; the map records the markers, lines and camera moves that the app makes. A run reads back getMarkers(), getPolylines(), getCameraPosition(), getCameraMoves(), and clicks a marker with performMarkerClick. Nobody touches the map here, so the other listeners are never called and are not kept.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<CameraPosition> cameraMoves = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0D, 0.0D), 2.0F, 0.0F, 0.0F);
    private int moveGeneration;
    private boolean moving;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private View view;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap() {
    }

    /** The map's view, whose size camera fits use; set by SupportMapFragment. */
    void attachView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions - a position is required.");
        }
        Marker marker = new Marker("m" + (nextId++), options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Polygons, circles and overlays drop their options and are neither kept nor read back, unlike
     * shapes that Google Maps draws.
     */
    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return new GroundOverlay();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once like moveCamera, where Google Maps animates over time, so only the end
        // position is recorded.
        moveTo(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    private CameraPosition resolve(CameraUpdate update) {
        DisplayMetrics metrics = view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        // An unmeasured view falls back to the display size, unlike Google Maps, where a bounds
        // update with padding throws IllegalStateException before the map has had its layout.
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        float density = metrics.density > 0.0F ? metrics.density : 1.0F;
        return update.resolver.resolve(camera, (width - paddingLeft - paddingRight) / density, (height - paddingTop - paddingBottom) / density, density);
    }

    /**
     * The camera jumps to its target at once; the move ends (idle) on the next turn of the main
     * looper, and a move started before that cancels it.
     */
    private void moveTo(CameraPosition next, int reason) {
        if (moving && cameraMoveCanceledListener != null) {
            cameraMoveCanceledListener.onCameraMoveCanceled();
        }
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        camera = next;
        cameraMoves.add(next);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(next);
        }
        moving = true;
        final int generation = ++moveGeneration;
        mainHandler.post(() -> {
            if (generation == moveGeneration) {
                moving = false;
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** False when the style is not a JSON array of styles. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        return true;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** The map has nothing to render, so it counts as loaded on the next turn of the main looper. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    // ---- read back by a run ----

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Every camera position moved to, oldest first. */
    public List<CameraPosition> getCameraMoves() {
        return new ArrayList<>(cameraMoves);
    }

    // ---- user input fired by a run ----

    /**
     * Returns whether the app's listener consumed the click; if not, the camera moves to the
     * marker, as the map does by default.
     */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        // Google Maps also opens the marker's info window on a default click; nothing is shown
        // here.
        moveTo(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing), OnCameraMoveStartedListener.REASON_API_ANIMATION);
        return false;
    }
}
