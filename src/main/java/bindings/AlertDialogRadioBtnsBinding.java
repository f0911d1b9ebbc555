/*
 * Exposes no views of its layout; the constructor only passes the binding component and root view
 * on to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.alert_dialog_radio_btns.
 */
public class AlertDialogRadioBtnsBinding extends ViewDataBinding {

    public AlertDialogRadioBtnsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
