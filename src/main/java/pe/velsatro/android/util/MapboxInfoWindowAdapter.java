/*
 * Looks up each marker in a map supplied by the screen and builds the window with
 * GoogleInfoWindowAdapter.buildView, so both providers share one layout.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Info windows of a Mapbox map, as GoogleInfoWindowAdapter draws them.
 */
public class MapboxInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

    private final LayoutInflater inflater;
    private Map<Marker, LegInfo> markerInfo = new HashMap<>();

    public MapboxInfoWindowAdapter(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
    }

    public void setMarkerInfo(Map<Marker, LegInfo> markerInfo) {
        // The reference is stored, so later changes the caller makes to its map show in the next
        // window.
        this.markerInfo = markerInfo;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A null map or an unknown marker falls back to the marker's snippet. A LegInfo whose
        // summary is null passes null on without falling back.
        LegInfo info = markerInfo == null ? null : markerInfo.get(marker);
        return GoogleInfoWindowAdapter.buildView(inflater, marker.getTitle(), info != null ? info.summary : marker.getSnippet());
    }
}
