/*
 * Fills one bus panel in place on each call. It inflates the rows only once, then rewrites the
 * route text, the boarding line and the arrival text from the leg and the units passed in.
 * Repeated calls with new units refresh the same views.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.quaroria.api.model.Leg;

import java.util.List;

import pe.velsatro.android.R;
import pe.velsatro.android.model.Unit;

/**
 * Fills the real-time bus panel (the container i_arpu_bus_with_gps, with c3_arpu_bus_with_gps) for one bus leg: the route, where
 * to board when the trip has several buses, and when the nearest unit arrives.
 */
public class BusViewUpdater {

    /**
     * units null or empty shows that no bus with GPS is near yet.
     */
    public static void update(View busView, Leg leg, Activity activity, List<Unit> units, boolean single) {
        // The panel's rows are inflated into the container the first time.
        if (busView.findViewById(R.id.tvArpuBusRoute) == null) {
            // Without the presence check above, each call would attach another copy of the rows to
            // the container.
            LayoutInflater.from(activity).inflate(R.layout.c3_arpu_bus_with_gps, (ViewGroup) busView, true);
        }
        TextView route = busView.findViewById(R.id.tvArpuBusRoute);
        TextView boardAt = busView.findViewById(R.id.tvArpuBusBoardAt);
        TextView eta = busView.findViewById(R.id.tvArpuBusEta);

        route.setText(RadioButtonFactory.routeText(activity, leg));

        // With one bus, or a leg whose origin is unknown, the boarding line is hidden, since there
        // is no stop to name.
        if (single || leg.from == null) {
            boardAt.setVisibility(View.GONE);
        } else {
            boardAt.setVisibility(View.VISIBLE);
            boardAt.setText(activity.getString(R.string.c3_bus_board_at, StopNames.format(leg.from.name, activity.getResources())));
        }

        // Null units skip the search, and etaText gets a null unit.
        Unit nearest = units == null ? null : NearUnitsRealTimeUtils.findNearestUnit(units, 0f);
        eta.setText(RadioButtonFactory.etaText(activity, nearest));
    }
}
