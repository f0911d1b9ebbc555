/*
 * Exposes no child views of the button item layout; the constructor just hands component and root
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_btn_item.
 */
public class R7BcpBtnItemBinding extends ViewDataBinding {

    public R7BcpBtnItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
