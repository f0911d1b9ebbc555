// Stand-in for Mapbox's MapboxMap (com.mapbox.mapboxsdk.maps): nothing is rendered (the native renderer can't run here); the map records the markers, lines, polygons, style sources and layers and camera moves that the app makes. A run reads back getMarkers(), getPolylines(), getPolygons(), getCameraPosition() and getCameraMoves(). Nobody touches the map here, so the click listeners are never called and are not kept.
package com.mapbox.mapboxsdk.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final List<CameraPosition> cameraMoves = new CopyOnWriteArrayList<>();
    private final int[] padding = new int[4];
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private int moveGeneration;
    private boolean moving;
    private View view;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnCameraIdleListener cameraIdleListener;

    MapboxMap(MapboxMapOptions options, View view) {
        this.view = view;
        CameraPosition start = options.getCamera();
        camera = new CameraPosition(
                start != null && start.target != null ? start.target : new LatLng(0.0D, 0.0D),
                start != null && start.zoom >= 0.0D ? start.zoom : 0.0D,
                start != null && start.tilt >= 0.0D ? start.tilt : 0.0D,
                start != null && start.bearing >= 0.0D ? start.bearing : 0.0D);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet(), options.getIcon(), markers);
        markers.add(marker);
        return marker;
    }

    public MarkerView addMarker(BaseMarkerViewOptions<?, ?> options) {
        MarkerView marker = new MarkerView(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /** Throws IllegalStateException when a source with the same id is on the map. */
    public void addSource(Source source) {
        // Mapbox throws CannotAddSourceException for a duplicate id; this stub throws
        // IllegalStateException instead, and the map's sources stay unchanged.
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    /** Throws IllegalStateException when a layer with the same id is on the map. */
    public void addLayer(Layer layer) {
        // Mapbox throws CannotAddLayerException for a duplicate id; this stub throws
        // IllegalStateException instead, and the layer already on the map stays in place.
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public Layer removeLayer(String layerId) {
        return layers.remove(layerId);
    }

    /** A source that a layer still draws is kept, and null is returned. */
    public Source removeSource(String sourceId) {
        for (Layer layer : layers.values()) {
            if (layer instanceof RasterLayer && sourceId.equals(((RasterLayer) layer).getSourceId())) {
                return null;
            }
        }
        return sources.remove(sourceId);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Mapbox's animateCamera eases the camera to its target over a duration; this stub moves it at
     * once, exactly as moveCamera does, with the same reason code.
     */
    public void animateCamera(CameraUpdate update) {
        moveTo(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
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
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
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
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Left, top, right, bottom, in pixels. */
    public int[] getPadding() {
        return padding.clone();
    }

    /** The map view's width in pixels (the screen's until the view is laid out). */
    public float getWidth() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The map view's height in pixels (the screen's until the view is laid out). */
    public float getHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : Resources.getSystem().getDisplayMetrics().heightPixels;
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
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** No info window is drawn here. */
    public void selectMarker(Marker marker) {
    }

    // ---- read back by a run ----

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Every camera position moved to, oldest first. */
    public List<CameraPosition> getCameraMoves() {
        return new ArrayList<>(cameraMoves);
    }
}
