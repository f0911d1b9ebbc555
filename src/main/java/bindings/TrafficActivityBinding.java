/*
 * Data-binding class for a layout; the constructor only hands the binding component and the
 * inflated root view to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.traffic_activity.
 */
public class TrafficActivityBinding extends ViewDataBinding {

    public TrafficActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
