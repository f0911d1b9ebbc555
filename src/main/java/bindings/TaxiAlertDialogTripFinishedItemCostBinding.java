/*
 * Holds one cost row's label and value TextViews, found by id under that row's root. A binding
 * only sees views beneath the root it was built with, so separate rows need separate bindings.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_alert_dialog_trip_finished_item_cost; the views are found by id from the root.
 */
public class TaxiAlertDialogTripFinishedItemCostBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;

    public TaxiAlertDialogTripFinishedItemCostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelText = root.findViewById(R.id.labelText);
        valueText = root.findViewById(R.id.valueText);
    }
}
