/*
 * Wraps the street closed layout's root for data binding; only the superclass constructor runs,
 * and no child views are looked up.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_street_closed.
 */
public class ReportStreetClosedBinding extends ViewDataBinding {

    public ReportStreetClosedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
