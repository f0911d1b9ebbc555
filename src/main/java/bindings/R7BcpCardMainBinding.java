/*
 * Exposes no views of the main card layout; the constructor only forwards component and root to
 * ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_main.
 */
public class R7BcpCardMainBinding extends ViewDataBinding {

    public R7BcpCardMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
