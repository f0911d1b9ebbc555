/*
 * Fills the place picker's recent-searches list, one place per row, with name and address written
 * by PlaceRowBinder. Each of the row's three pick targets reports the row position and the target
 * hit to the click listener, and the caller reads the place back with getItem.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.vo.BtnType;

/**
 * The place picker's recent searches, one row each.
 */
public class RecentSearchesAdapter extends ArrayAdapter<Place> {

    public interface RecentSearchClickListener {
        void onRecentSearchClicked(int position, BtnType trigger);
    }

    private final int resource;
    private final RecentSearchClickListener clickListener;

    public RecentSearchesAdapter(Context context, int resource, RecentSearchClickListener clickListener) {
        super(context, resource);
        this.resource = resource;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Place place = getItem(position);
        // The lambda captures the position this view is bound for; a recycled row gets a new
        // lambda on its next getView, so taps never report a stale position.
        PlaceRowBinder.bind(row, place.getName(), place.getAddress(), trigger -> clickListener.onRecentSearchClicked(position, trigger));
        return row;
    }
}
