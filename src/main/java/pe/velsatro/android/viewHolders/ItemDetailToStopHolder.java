package pe.velsatro.android.viewHolders;

import android.view.View;

/**
 * The alighting-stop row of the itinerary details (layout c3_item_detail_to_stop).
 */
public class ItemDetailToStopHolder extends ItemHolder {

    public ItemDetailToStopHolder(View view) {
        super(view);
    }
}
