/*
 * Wraps the root view of the thanks for travel dialog for data binding, declaring no fields and
 * running only the superclass constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.taxi_alert_dialog_thanks_for_travel.
 */
public class TaxiAlertDialogThanksForTravelBinding extends ViewDataBinding {

    public TaxiAlertDialogThanksForTravelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
