/*
 * Base of the itinerary detail rows: the constructor finds the arrow, the info container, the
 * title and the detail by shared ids. Each subclass calls it first, then looks up its own extra
 * views in the same row. An id that a row's layout lacks leaves its field null.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * A row of the itinerary details (layouts c3_item_detail_*): the arrow on the left, placed by the
 * screen from the row's measured height, and the row's texts.
 */
public class ItemHolder {

    public View mView;
    public ImageView mIcArrow;
    public LinearLayout mLlContentInfo;
    public TextView mTvTitle;
    public TextView mTvDetail;

    public ItemHolder(View view) {
        mView = view;
        mIcArrow = view.findViewById(R.id.ivItemArrow);
        mLlContentInfo = view.findViewById(R.id.llItemContentInfo);
        mTvTitle = view.findViewById(R.id.tvItemTitle);
        mTvDetail = view.findViewById(R.id.tvItemDetail);
    }
}
