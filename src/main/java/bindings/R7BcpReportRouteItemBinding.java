/*
 * Wraps one route report item layout without view fields; construction only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_report_route_item.
 */
public class R7BcpReportRouteItemBinding extends ViewDataBinding {

    public R7BcpReportRouteItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
