/*
 * Looks up the views of the bus-to-wait-for card once, in the constructor, and keeps them in
 * public fields that the screen fills directly. Unlike BusExpandedHolder it inflates nothing, so
 * the view passed in must already contain the card's layout, or the fields stay null.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * The card of the bus to wait for (layout c3_item_bus_to_wait_for): its picture, route and when
 * the nearest unit arrives, and the "passes by" line.
 */
public class BusToWaitForHolder {

    public View mView;
    public FrameLayout flFotoBus;
    public ImageView ivBusPic;
    public TextView tvPasaPor;
    public LinearLayout llContentInfo;
    public TextView tvBusRoute;
    public TextView tvBusEta;

    public BusToWaitForHolder(View view) {
        mView = view;
        flFotoBus = view.findViewById(R.id.flFotoBus);
        ivBusPic = view.findViewById(R.id.ivBusPic);
        tvPasaPor = view.findViewById(R.id.tvPasaPor);
        llContentInfo = view.findViewById(R.id.llContentInfo);
        tvBusRoute = view.findViewById(R.id.tvBusRoute);
        tvBusEta = view.findViewById(R.id.tvBusEta);
    }
}
