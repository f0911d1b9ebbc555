/*
 * Exposes no views of the card map layout; construction only passes the component and root to
 * ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_map.
 */
public class R7BcpCardMapBinding extends ViewDataBinding {

    public R7BcpCardMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
