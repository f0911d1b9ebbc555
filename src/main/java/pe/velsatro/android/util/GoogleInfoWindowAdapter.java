/*
 * Supplies the contents of Google Maps info windows from one shared layout. Leg markers are looked
 * up in a map the caller sets and show their leg's summary; other markers fall back to their own
 * snippet. buildView needs only an inflater, so the same view can be built outside the adapter.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

import pe.velsatro.android.R;

/**
 * Info windows of a Google map: the marker's title over its leg's summary, or over its snippet
 * when it is no leg marker.
 */
public class GoogleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final LayoutInflater inflater;
    /**
     * Keys are the Marker objects themselves. setMarkerInfo replaces the whole map, and null is
     * accepted.
     */
    private Map<Marker, LegInfo> markerInfo = new HashMap<>();

    public GoogleInfoWindowAdapter(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
    }

    public void setMarkerInfo(Map<Marker, LegInfo> markerInfo) {
        this.markerInfo = markerInfo;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map draw its default frame, then ask getInfoContents for the
        // inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LegInfo info = markerInfo == null ? null : markerInfo.get(marker);
        return buildView(inflater, marker.getTitle(), info != null ? info.summary : marker.getSnippet());
    }

    static View buildView(LayoutInflater inflater, CharSequence titleText, CharSequence bodyText) {
        View view = inflater.inflate(R.layout.c3_map_info_window, null);
        TextView title = view.findViewById(R.id.tvInfoWindowTitle);
        TextView body = view.findViewById(R.id.tvInfoWindowSnippet);
        title.setText(titleText);
        // An empty title or body is hidden, so the window shrinks to the remaining text.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        body.setText(bodyText);
        body.setVisibility(TextUtils.isEmpty(bodyText) ? View.GONE : View.VISIBLE);
        return view;
    }
}
