/*
 * Binds the trip started dialog: title and destination text, a fare layout, and share, geo alarm,
 * call and forward buttons. Only the two text fields are typed TextView; the rest are plain Views.
 * Every field is resolved once in the constructor and is null if its id is absent.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_alert_dialog_trip_started; the views are found by id from the root.
 */
public class TaxiAlertDialogTripStartedBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View fareLayout;
    public final TextView destinationText;
    public final View shareButton;
    public final View geoAlarmButton;
    public final View callButton;
    public final View forwardButton;

    public TaxiAlertDialogTripStartedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        fareLayout = root.findViewById(R.id.fareLayout);
        destinationText = root.findViewById(R.id.destinationText);
        shareButton = root.findViewById(R.id.shareButton);
        geoAlarmButton = root.findViewById(R.id.geoAlarmButton);
        callButton = root.findViewById(R.id.callButton);
        forwardButton = root.findViewById(R.id.forwardButton);
    }
}
