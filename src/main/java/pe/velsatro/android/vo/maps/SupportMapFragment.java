/*
 * Creates the map fragment of the provider this device should use and hands its map out as a Map
 * once it is ready. The provider is fixed in the constructor, so the fragment built there and the
 * cast in getMapAsync always agree. Callbacks that come before the map is ready wait in pending.
 * Only the first of them asks the library for the map, and onReady stores the result and drains
 * the queue. After that the Map is cached, so later callers get the same one straight away.
 */
package pe.velsatro.android.vo.maps;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

import java.util.ArrayList;
import java.util.List;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.ui.BaseActivity;

/**
 * A map fragment of the usable provider (Google Maps or Mapbox), handing out the map as a Map.
 * Map.createMapFragment puts its fragment in a container.
 */
public class SupportMapFragment {

    public interface OnMapReadyCallback {
        void onMapReady(Map map);
    }

    private final PKMapProvider mapProvider;
    private final Fragment fragment;
    private Map map;
    /**
     * Set on the first getMapAsync, so the library is asked for the map only once however many
     * callers wait.
     */
    private boolean requested;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public SupportMapFragment(Context context) {
        this.mapProvider = getUsableMapProvider(context);
        if (mapProvider == PKMapProvider.MAPBOX) {
            MapboxMapOptions options = new MapboxMapOptions();
            // Mapbox takes its style at creation; attribution is switched off here.
            options.styleUrl(TMApp.MAPBOX_STYLE_URL);
            options.attributionEnabled(false);
            this.fragment = com.mapbox.mapboxsdk.maps.SupportMapFragment.newInstance(options);
        } else {
            this.fragment = com.google.android.gms.maps.SupportMapFragment.newInstance();
        }
    }

    /**
     * The saved provider (BaseActivity.getSavedMapProvider); AUTO becomes Google Maps where Google
     * Play services can run and Mapbox elsewhere.
     */
    public static PKMapProvider getUsableMapProvider(Context context) {
        PKMapProvider saved = BaseActivity.getSavedMapProvider(context);
        if (saved != PKMapProvider.AUTO) {
            return saved;
        }
        // Any result other than SUCCESS, such as services missing, outdated or disabled, leads to
        // Mapbox.
        int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext());
        return availability == ConnectionResult.SUCCESS ? PKMapProvider.GOOGLE_MAP : PKMapProvider.MAPBOX;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Calls back on the main thread once the map is ready; at once if it already is. Every
     * callback gets the same Map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
            return;
        }
        // Queued before the requested check, so a caller that comes while the first request is
        // still pending is answered too.
        pending.add(callback);
        if (requested) {
            return;
        }
        requested = true;
        if (mapProvider == PKMapProvider.MAPBOX) {
            ((com.mapbox.mapboxsdk.maps.SupportMapFragment) fragment).getMapAsync(mapboxMap -> onReady(new Map(mapboxMap)));
        } else {
            ((com.google.android.gms.maps.SupportMapFragment) fragment).getMapAsync(googleMap -> onReady(new Map(googleMap)));
        }
    }

    private void onReady(Map readyMap) {
        map = readyMap;
        // map is set before the loop, so a callback that asks again is answered at once instead of
        // being queued; the copy keeps the loop off the list being cleared.
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }
}
