/*
 * Holds the root view of the route error layout and hands it, with the binding component, to
 * ViewDataBinding; it keeps no child view fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_route_error.
 */
public class ReportRouteErrorBinding extends ViewDataBinding {

    public ReportRouteErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
