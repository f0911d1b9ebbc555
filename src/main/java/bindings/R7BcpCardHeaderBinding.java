/*
 * Exposes no child views of the card header layout; the constructor only passes the component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_header.
 */
public class R7BcpCardHeaderBinding extends ViewDataBinding {

    public R7BcpCardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
