/*
 * Holds no view fields for the problems-report hint card; construction only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_hint_problems_report.
 */
public class R7BcpCardHintProblemsReportBinding extends ViewDataBinding {

    public R7BcpCardHintProblemsReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
