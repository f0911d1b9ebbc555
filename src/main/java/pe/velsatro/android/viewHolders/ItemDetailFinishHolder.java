/*
 * Keeps the arrival row's view and its tvItemTitle text; it shares that id with ItemHolder but
 * doesn't extend it, so it has no arrow or detail.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * The last row of the itinerary details, the arrival (layout c3_item_detail_finish).
 */
public class ItemDetailFinishHolder {

    public View mView;
    public TextView mTvTitle;

    public ItemDetailFinishHolder(View view) {
        mView = view;
        mTvTitle = view.findViewById(R.id.tvItemTitle);
    }
}
