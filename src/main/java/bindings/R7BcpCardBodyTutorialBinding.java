/*
 * Exposes no views of the tutorial card body; construction only passes the component and root view
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_body_tutorial.
 */
public class R7BcpCardBodyTutorialBinding extends ViewDataBinding {

    public R7BcpCardBodyTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
