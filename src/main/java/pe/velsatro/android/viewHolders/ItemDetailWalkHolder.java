/*
 * Adds the tvShowHowArrive text to the shared ItemHolder views of the walk row, looked up in the
 * same view after super.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * The walk row of the itinerary details (layout c3_item_detail_walk).
 */
public class ItemDetailWalkHolder extends ItemHolder {

    public TextView tvShowHowArrive;

    public ItemDetailWalkHolder(View view) {
        super(view);
        tvShowHowArrive = view.findViewById(R.id.tvShowHowArrive);
    }
}
