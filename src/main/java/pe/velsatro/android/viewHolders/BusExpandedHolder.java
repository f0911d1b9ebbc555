/*
 * Keeps direct references to the expanded bus panel's views so the screen can fill them without
 * further lookups. The constructor first looks for tvBEAlias: a view that already holds the rows
 * is used as it is, while one without them gets c3_bus_expanded inflated and attached. Every field
 * is then looked up in that same view, once, and any id missing from it leaves its field null.
 */
package pe.velsatro.android.viewHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.velsatro.android.R;

/**
 * The expanded bus panel of the route-shape screen: picture, code, alias, company, duration and
 * the colours of the bus. The rows (layout c3_bus_expanded) are inflated into the panel's
 * container when it has none of its own.
 */
public class BusExpandedHolder {

    public View mView;
    public ImageView ivBEBusPic;
    public TextView tvBEAlias;
    public TextView tvBEEmpresa;
    public TextView tvBECode;
    public TextView tvBEDuration;
    public LinearLayout llContentBusInfo;
    public LinearLayout llContentColorsFondo;
    public LinearLayout llContentColorsFranja;
    public TextView tvBackgroundColor;
    public TextView tvBarColor;

    public BusExpandedHolder(View view) {
        mView = view;
        // When tvBEAlias is absent the view must be a ViewGroup, since the layout is attached to
        // it; attaching makes the rows children of view, so the lookups below find them.
        if (view.findViewById(R.id.tvBEAlias) == null) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.c3_bus_expanded, (ViewGroup) view, true);
        }
        ivBEBusPic = view.findViewById(R.id.ivBEBusPic);
        tvBEAlias = view.findViewById(R.id.tvBEAlias);
        tvBEEmpresa = view.findViewById(R.id.tvBEEmpresa);
        tvBECode = view.findViewById(R.id.tvBECode);
        tvBEDuration = view.findViewById(R.id.tvBEDuration);
        llContentBusInfo = view.findViewById(R.id.llContentBusInfo);
        llContentColorsFondo = view.findViewById(R.id.llContentColorsFondo);
        llContentColorsFranja = view.findViewById(R.id.llContentColorsFranja);
        tvBackgroundColor = view.findViewById(R.id.tvBackgroundColor);
        tvBarColor = view.findViewById(R.id.tvBarColor);
    }
}
