/*
 * Exposes no views of the prizes card body; building it only passes the binding component and root
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_body_prizes.
 */
public class R7BcpCardBodyPrizesBinding extends ViewDataBinding {

    public R7BcpCardBodyPrizesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
