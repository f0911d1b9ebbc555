/*
 * Adds the boarding row's two buttons, btnShowBus and btnShowStop, to the arrow and texts that
 * ItemHolder's constructor already finds in the same view.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.Button;

import pe.velsatro.android.R;

/**
 * The boarding-stop row of the itinerary details (layout c3_item_detail_from_stop).
 */
public class ItemDetailFromStopHolder extends ItemHolder {

    public Button btnShowBus;
    public Button btnShowStop;

    public ItemDetailFromStopHolder(View view) {
        super(view);
        btnShowBus = view.findViewById(R.id.btnShowBus);
        btnShowStop = view.findViewById(R.id.btnShowStop);
    }
}
