/*
 * Wraps this layout's root view for data binding by passing it and the component to
 * ViewDataBinding, and looks up no child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_main.
 */
public class ReportMainBinding extends ViewDataBinding {

    public ReportMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
