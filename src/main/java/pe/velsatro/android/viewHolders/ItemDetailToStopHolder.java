/*
 * Adds nothing to ItemHolder; its own type keeps the alighting row apart from the others.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;

/**
 * The alighting-stop row of the itinerary details.
 */
public class ItemDetailToStopHolder extends ItemHolder {

    public ItemDetailToStopHolder(View view) {
        super(view);
    }
}
