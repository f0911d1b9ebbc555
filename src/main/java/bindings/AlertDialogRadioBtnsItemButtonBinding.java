/*
 * Wraps one radio-button item layout without exposing any child views; construction just forwards
 * the component and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.alert_dialog_radio_btns_item_button.
 */
public class AlertDialogRadioBtnsItemButtonBinding extends ViewDataBinding {

    public AlertDialogRadioBtnsItemButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
