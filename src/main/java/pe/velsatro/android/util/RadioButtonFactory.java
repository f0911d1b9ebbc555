/*
 * Inflates the views of several screens from one LayoutInflater tied to the activity and fills
 * them from itinerary legs and live units. Each creator inflates a layout, wraps it in its holder
 * and sets its texts. The bus-card creators and createTransitHolder all go through
 * updateBusToWaitForHolder, which can also be called again on an existing holder to refresh it.
 * routeText and etaText are shared by the rows, the cards and the expanded panel, so the route and
 * arrival wording is the same everywhere. Arrival times come from
 * NearUnitsRealTimeUtils.findNearestUnitForLeg, given the units and the leg's route points.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.quaroria.api.model.Leg;

import java.util.List;

import geo.RoutePoint;
import pe.velsatro.android.R;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.viewHolders.BusExpandedHolder;
import pe.velsatro.android.viewHolders.BusToWaitForHolder;
import pe.velsatro.android.viewHolders.CheckButtonHolder;
import pe.velsatro.android.viewHolders.DialogHolder;
import pe.velsatro.android.viewHolders.ItemDetailFinishHolder;
import pe.velsatro.android.viewHolders.ItemDetailFromStopHolder;
import pe.velsatro.android.viewHolders.ItemDetailTransitHolder;
import pe.velsatro.android.viewHolders.ItemDetailWalkHolder;
import pe.velsatro.android.viewHolders.NoButtonsDialogHolder;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

/**
 * Builds the option rows and dialog contents of the settings and report screens, and the
 * itinerary rows and bus cards of the route-shape screen. The rows are inflated without a parent;
 * the caller adds holder.mView to its container.
 */
public class RadioButtonFactory {

    /**
     * Source of strings and resources for the instance methods; the static fillers use the holder
     * view's context instead.
     */
    private final Activity activity;
    private final LayoutInflater inflater;

    public RadioButtonFactory(Activity activity) {
        this.activity = activity;
        // Built from the activity, so inflated views pick up the activity's theme.
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * With a null holder a new row is inflated. A non-null text replaces the row's text, so passing
     * null with an existing holder only changes whether it shows as selected.
     */
    public RadioButtonHolder createRadioButton(String text, boolean selected, RadioButtonHolder holder) {
        if (holder == null) {
            // With a null root and attachToRoot false, inflate returns the row itself, unattached.
            // The root element's layout_width and layout_height from the XML are not applied until
            // the caller adds the row to a parent.
            holder = new RadioButtonHolder(inflater.inflate(R.layout.item_radio_option, null, false));
        }
        if (text != null) {
            holder.mRadioButton.setText(text);
        }
        // setChecked runs on every call, for new and reused holders alike, so the row always ends
        // up reflecting selected.
        holder.setChecked(selected);
        return holder;
    }

    /**
     * Same contract as createRadioButton, for rows that can be on or off independently.
     */
    public CheckButtonHolder createCheckButton(String text, boolean checked, CheckButtonHolder holder) {
        if (holder == null) {
            holder = new CheckButtonHolder(inflater.inflate(R.layout.item_check_option, null, false));
        }
        if (text != null) {
            holder.mCheckBox.setText(text);
        }
        // As in createRadioButton, the checked state is applied even when the text is left
        // unchanged.
        holder.setChecked(checked);
        return holder;
    }

    /**
     * Content for the dialog shown while there is no connection: the data is kept and sent once the
     * connection is back. forStop picks the message for a collected stop instead of a report.
     */
    public NoButtonsDialogHolder createNoButtonsDialog(boolean forStop) {
        NoButtonsDialogHolder holder = new NoButtonsDialogHolder(
                inflater.inflate(R.layout.dialog_no_buttons, null, false));
        // The only difference between forStop true and false is which message string is shown.
        holder.mTvMessage.setText(forStop ? R.string.no_connection_stop_saved_later
                : R.string.no_connection_report_sent_later);
        return holder;
    }

    public DialogHolder createDialogHolder() {
        // Only the bare question layout is inflated; every text in it is left to the caller
        // through the holder.
        return new DialogHolder(inflater.inflate(R.layout.dialog_question, null, false));
    }

    /**
     * "Camina hasta <to>", with the walk's duration and distance when the leg has them.
     */
    public ItemDetailWalkHolder createWalkHolder(Leg leg) {
        ItemDetailWalkHolder holder = new ItemDetailWalkHolder(
                inflater.inflate(R.layout.c3_item_detail_walk, null, false));
        String title = activity.getString(R.string.map_markers_mode_walk_action);
        // Without a destination the title is the walk action alone. With one, the connector word
        // and the formatted stop name are appended, each after a single space.
        if (leg.to != null) {
            title += " " + activity.getString(R.string.map_markers_connector_before_destination)
                    + " " + StopNames.format(leg.to.name, activity.getResources());
        }
        holder.mTvTitle.setText(title);
        showDurationAndDistance(holder.mTvDetail, leg);
        return holder;
    }

    /**
     * "Sube en <from>". With units, the detail tells when the nearest unit arrives; without them,
     * the scheduled departure when the leg has one.
     */
    public ItemDetailFromStopHolder createFromStopHolder(Leg leg, List<Unit> units, List<RoutePoint> routePoints) {
        ItemDetailFromStopHolder holder = new ItemDetailFromStopHolder(
                inflater.inflate(R.layout.c3_item_detail_from_stop, null, false));
        holder.mTvTitle.setText(activity.getString(R.string.c3_bus_board_at,
                StopNames.format(leg.from != null ? leg.from.name : null, activity.getResources())));
        // Any non-null list, even an empty one, selects the live line; etaText shows the no-units
        // text when findNearestUnitForLeg gives null.
        if (units != null) {
            holder.mTvDetail.setText(etaText(activity, NearUnitsRealTimeUtils.findNearestUnitForLeg(units, leg, routePoints)));
        } else if (leg.startTime > 0) {
            holder.mTvDetail.setText(AppUtils.formatDateTime(activity, leg.agencyTimeZoneOffset, leg.startTime, false));
        } else {
            // With neither source, the detail line is removed from the layout instead of being
            // left blank.
            holder.mTvDetail.setVisibility(View.GONE);
        }
        return holder;
    }

    /**
     * The ride: the route (and where it goes), its duration and distance when the leg has them,
     * and the bus card (picture and route) in flContentBusInfo.
     */
    public ItemDetailTransitHolder createTransitHolder(Leg leg) {
        ItemDetailTransitHolder holder = new ItemDetailTransitHolder(
                inflater.inflate(R.layout.c3_item_detail_transit, null, false));
        holder.mTvTitle.setText(routeText(activity, leg));
        showDurationAndDistance(holder.mTvDetail, leg);
        BusToWaitForHolder busHolder = new BusToWaitForHolder(
                inflater.inflate(R.layout.c3_item_bus_to_wait_for, null, false));
        // The separate card inflated here is filled with no units and with showPasaPor and showEta
        // false, so it shows only the picture, kept even if loading fails, and the route.
        updateBusToWaitForHolder(leg, null, null, true, false, false, false, busHolder);
        holder.flContentBusInfo.addView(busHolder.mView);
        return holder;
    }

    /** "<duration> - <distance>" of the leg, or nothing when it has no duration. */
    private void showDurationAndDistance(TextView detail, Leg leg) {
        // The distance is shown only together with a positive duration, so a leg that has a
        // distance but no duration shows neither.
        if (leg.duration > 0) {
            detail.setText(AppUtils.formatDuration(leg.duration, false, activity)
                    + " - " + AppUtils.formatDistance(leg.distance, activity));
        } else {
            detail.setVisibility(View.GONE);
        }
    }

    public ItemDetailFinishHolder createFinishHolder() {
        ItemDetailFinishHolder holder = new ItemDetailFinishHolder(
                inflater.inflate(R.layout.c3_item_detail_finish, null, false));
        holder.mTvTitle.setText(R.string.c3_item_finish);
        return holder;
    }

    /**
     * The card of the bus to wait for: picture, route and the stop it passes by. showEta false
     * leaves the arrival line hidden until updateBusToWaitForHolder fills it.
     */
    public BusToWaitForHolder createBusToWaitForHolder(Leg leg, List<Unit> units, List<RoutePoint> routePoints, boolean showEta) {
        // The flags are fixed: the picture is shown and kept even if it fails to load, and the
        // stop line is shown. Only the arrival line is the caller's choice.
        return createStopBusHolder(leg, units, routePoints, true, false, true, showEta);
    }

    /**
     * The bus card of the stop detail, with the same flags as updateBusToWaitForHolder.
     */
    public BusToWaitForHolder createStopBusHolder(Leg leg, List<Unit> units, List<RoutePoint> routePoints,
                                                  boolean showPicture, boolean hidePictureWhenMissing,
                                                  boolean showPasaPor, boolean showEta) {
        BusToWaitForHolder holder = new BusToWaitForHolder(
                inflater.inflate(R.layout.c3_item_bus_to_wait_for, null, false));
        updateBusToWaitForHolder(leg, units, routePoints, showPicture, hidePictureWhenMissing, showPasaPor, showEta, holder);
        return holder;
    }

    /**
     * The ride's arrival line of the expanded bus panel (the caller fills the rest): when the
     * nearest unit arrives if units are given, else the ride's duration when the leg has one.
     */
    public static void fillBusExpandedHolder(BusExpandedHolder holder, Leg leg, List<Unit> units, List<RoutePoint> routePoints) {
        // Static, so strings come from the holder's view context rather than a factory's activity.
        Context context = holder.mView.getContext();
        if (units != null) {
            holder.tvBEDuration.setText(etaText(context, NearUnitsRealTimeUtils.findNearestUnitForLeg(units, leg, routePoints)));
        } else if (leg.duration > 0) {
            holder.tvBEDuration.setText(AppUtils.formatDuration(leg.duration, true, context));
        }
    }

    /**
     * Refills the card: the picture (hidden when !showPicture, or when it fails to load and
     * hidePictureWhenMissing), the route, "Pasa por <from>" when showPasaPor and the stop has a
     * name, and, when showEta, when the nearest unit arrives (units null or without a usable unit
     * tell that no bus with GPS is near yet).
     */
    public static void updateBusToWaitForHolder(Leg leg, List<Unit> units, List<RoutePoint> routePoints,
                                                boolean showPicture, boolean hidePictureWhenMissing,
                                                boolean showPasaPor, boolean showEta, BusToWaitForHolder holder) {
        // Each part is set to visible or gone on every call, so calling again on the same holder
        // with other flags fully switches the card.
        Context context = holder.mView.getContext();
        if (showPicture) {
            holder.flFotoBus.setVisibility(View.VISIBLE);
            // The picture is loaded only when the view's context is an Activity; otherwise the
            // frame is visible with whatever image it already holds.
            if (context instanceof Activity) {
                UiUtils.loadBusPicture(holder.ivBusPic, (Activity) context, leg, hidePictureWhenMissing);
            }
        } else {
            holder.flFotoBus.setVisibility(View.GONE);
        }
        holder.tvBusRoute.setText(routeText(context, leg));
        // The raw name is trimmed here without going through StopNames, so a null or empty name
        // hides the line instead of showing the not-available text.
        if (showPasaPor && leg.from != null && !TextUtils.isEmpty(leg.from.name)) {
            holder.tvPasaPor.setVisibility(View.VISIBLE);
            holder.tvPasaPor.setText(context.getString(R.string.c3_bus_passes_by, leg.from.name.trim()));
        } else {
            holder.tvPasaPor.setVisibility(View.GONE);
        }
        if (showEta) {
            holder.tvBusEta.setVisibility(View.VISIBLE);
            // Null units skip the lookup; both a null list and a lookup that finds no unit end in
            // etaText's no-units text.
            Unit nearest = units == null ? null : NearUnitsRealTimeUtils.findNearestUnitForLeg(units, leg, routePoints);
            holder.tvBusEta.setText(etaText(context, nearest));
        } else {
            holder.tvBusEta.setVisibility(View.GONE);
        }
    }

    /** "Bus <route>" or "Bus <route> hacia <headsign>". */
    static String routeText(Context context, Leg leg) {
        // The headsign decides between the two string formats; an empty or null headsign gives the
        // plain route text.
        String routeName = AppUtils.formatRouteName(leg.routeShortName, leg.routeLongName, context, false);
        return TextUtils.isEmpty(leg.headsign)
                ? context.getString(R.string.c3_bus_route, routeName)
                : context.getString(R.string.c3_bus_route_to, routeName, leg.headsign);
    }

    /** When the unit arrives, in whole minutes rounded up; no unit tells that none is near yet. */
    static String etaText(Context context, Unit unit) {
        if (unit == null) {
            return context.getString(R.string.c3_bus_no_units);
        }
        // getCurrentEta is treated as milliseconds and rounded up to whole minutes: 90000 ms is
        // 1.5 minutes and shows 2, while 60000 ms shows 1.
        long minutes = (long) Math.ceil(unit.getCurrentEta() / 60000.0);
        // Zero or a negative value, meaning an arrival at or before now, shows the arriving-now
        // text.
        return minutes <= 0 ? context.getString(R.string.c3_bus_eta_now)
                : context.getString(R.string.c3_bus_eta_minutes, minutes);
    }
}
