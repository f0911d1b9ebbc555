/*
 * Exposes no views of the bus card layout; the constructor only passes the component and root to
 * ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bus_card.
 */
public class R7BusCardBinding extends ViewDataBinding {

    public R7BusCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
