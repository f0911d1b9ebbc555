/*
 * Wraps one bus dialog item layout without view fields; construction only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_alertdialog_bus_item.
 */
public class R7AlertdialogBusItemBinding extends ViewDataBinding {

    public R7AlertdialogBusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
