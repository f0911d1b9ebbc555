/*
 * Adds flContentBusInfo, the frame that takes the bus card, to the views ItemHolder finds; it is
 * looked up after super in the same row view.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.FrameLayout;

import pe.velsatro.android.R;

/**
 * The ride row of the itinerary details (layout c3_item_detail_transit); the bus card goes in
 * flContentBusInfo.
 */
public class ItemDetailTransitHolder extends ItemHolder {

    public FrameLayout flContentBusInfo;

    public ItemDetailTransitHolder(View view) {
        super(view);
        flContentBusInfo = view.findViewById(R.id.flContentBusInfo);
    }
}
