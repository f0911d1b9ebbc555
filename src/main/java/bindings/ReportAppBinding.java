/*
 * Exposes no views of the app report layout; the constructor only forwards component and root to
 * ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_app.
 */
public class ReportAppBinding extends ViewDataBinding {

    public ReportAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
