// Stand-in for Mapbox's MapView (com.mapbox.mapboxsdk.maps): a plain FrameLayout that holds a MapboxMap stand-in (no native renderer); after onCreate, getMapAsync calls onMapReady on the main looper, until onDestroy. A run reads the map back with getMap().
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MapboxMap map;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean created;
    private boolean destroyed;

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        map = new MapboxMap(options != null ? options : new MapboxMapOptions(), this);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            postMapReady(callback);
        }
        pendingCallbacks.clear();
    }

    // There is no renderer to start, resume, pause or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Nothing is cached without a renderer, so there is nothing to free. */
    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (created) {
            postMapReady(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void postMapReady(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    /** The map this view shows, for a run to read back. */
    public MapboxMap getMap() {
        return map;
    }
}
