/*
 * Exposes no views of the report dialog layout; the constructor only forwards component and root
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_dialog_report.
 */
public class R7DialogReportBinding extends ViewDataBinding {

    public R7DialogReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
