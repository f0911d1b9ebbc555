/*
 * Passes the root view and binding component of this layout to ViewDataBinding and exposes no
 * child views of its own.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_stop.
 */
public class ReportStopBinding extends ViewDataBinding {

    public ReportStopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
