/*
 * Exposes no views of its report layout; the constructor only passes the component and root to
 * ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.report_bullyng.
 */
public class ReportBullyngBinding extends ViewDataBinding {

    public ReportBullyngBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
