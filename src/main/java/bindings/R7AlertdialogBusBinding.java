/*
 * Exposes no views of the bus alert dialog layout; the constructor only passes the component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_alertdialog_bus.
 */
public class R7AlertdialogBusBinding extends ViewDataBinding {

    public R7AlertdialogBusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
