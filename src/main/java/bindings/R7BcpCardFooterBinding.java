/*
 * Exposes no child views of the card footer layout; the constructor only hands the component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_footer.
 */
public class R7BcpCardFooterBinding extends ViewDataBinding {

    public R7BcpCardFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
