/*
 * Builds the content view of a map marker's info window from a layout. The marker's title goes
 * into the first text view and its snippet into the second; the snippet view is hidden when the
 * snippet is empty.
 */
package p9;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;
import pe.velsatro.android.vo.maps.Marker;

/**
 * Info window content of a Map's markers: the title, and the snippet under it when there is one.
 */
public class InfoWindowAdapter {

    private final Context context;

    public InfoWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates a new view on each call; there is no parent, so the view's layout parameters come
     * from whatever later holds it.
     */
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.c3_map_info_window, null);
        TextView title = view.findViewById(R.id.tvInfoWindowTitle);
        TextView snippet = view.findViewById(R.id.tvInfoWindowSnippet);
        // The title is always set from the marker. The snippet is set too, but its view is shown
        // only when the snippet has text.
        title.setText(marker.getTitle());
        String text = marker.getSnippet();
        snippet.setText(text);
        // A snippet that is null or empty is removed from the layout entirely (GONE), so the
        // window shows the title only, with no blank line under it.
        snippet.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
