/*
 * Wraps one prize item layout without view fields; the constructor only forwards the component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_prize_item.
 */
public class R7BcpCardPrizeItemBinding extends ViewDataBinding {

    public R7BcpCardPrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
