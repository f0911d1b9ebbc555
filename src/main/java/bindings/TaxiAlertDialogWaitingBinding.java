/*
 * Binds the waiting dialog's message text and a nested ClockDownTimerTwoUnitsBinding built around
 * the view with id clock, sharing this binding's component. If that id is absent, the nested
 * binding is given null.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_alert_dialog_waiting; the views are found by id from the root.
 */
public class TaxiAlertDialogWaitingBinding extends ViewDataBinding {

    public final TextView messageText;
    public final ClockDownTimerTwoUnitsBinding clock;

    public TaxiAlertDialogWaitingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        messageText = root.findViewById(R.id.messageText);
        clock = new ClockDownTimerTwoUnitsBinding(bindingComponent, root.findViewById(R.id.clock));
    }
}
