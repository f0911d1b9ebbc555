/*
 * Fills the place picker's favourites list: each row gets the place's name and address through
 * PlaceRowBinder, and any of the row's three pick targets reports the row position and the target
 * hit to the click listener. The places live in the ArrayAdapter's own list, whose add, remove and
 * clear call notifyDataSetChanged by default, so every such change also checks whether the list is
 * now empty and tells the favourite listener.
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
 * The signed-in user's favourite places in the place picker, one row each.
 */
public class FavoritesAdapter2 extends ArrayAdapter<Place> {

    public interface FavoriteClickListener {
        void onFavoriteClicked(int position, BtnType trigger);
    }

    /**
     * Told when the list has become empty.
     */
    public interface FavoriteListener {
        void onNothingSelected();
    }

    private final int resource;
    private final FavoriteClickListener clickListener;
    private final FavoriteListener favoriteListener;

    public FavoritesAdapter2(Context context, int resource, FavoriteClickListener clickListener, FavoriteListener favoriteListener) {
        super(context, resource);
        this.resource = resource;
        this.clickListener = clickListener;
        this.favoriteListener = favoriteListener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as is; the bind below overwrites every text and listener, so
        // nothing from the row's earlier place survives.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Place place = getItem(position);
        PlaceRowBinder.bind(row, place.getName(), place.getAddress(), trigger -> clickListener.onFavoriteClicked(position, trigger));
        return row;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the super call, so observers already see the empty list when the listener
        // reacts; it fires on every change that leaves zero places, not only the one that emptied
        // the list.
        if (getCount() == 0) {
            favoriteListener.onNothingSelected();
        }
    }
}
