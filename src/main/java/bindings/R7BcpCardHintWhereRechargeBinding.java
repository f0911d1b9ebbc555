/*
 * Holds no view fields for the where-to-recharge hint card; the constructor only passes component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_hint_where_recharge.
 */
public class R7BcpCardHintWhereRechargeBinding extends ViewDataBinding {

    public R7BcpCardHintWhereRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
