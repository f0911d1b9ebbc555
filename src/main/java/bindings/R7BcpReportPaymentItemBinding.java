/*
 * Wraps one payment report item layout without view fields; the constructor only passes component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_report_payment_item.
 */
public class R7BcpReportPaymentItemBinding extends ViewDataBinding {

    public R7BcpReportPaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
