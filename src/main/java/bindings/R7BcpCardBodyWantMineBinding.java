/*
 * Wraps the want-mine card body without view fields; the constructor only forwards component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_body_want_mine.
 */
public class R7BcpCardBodyWantMineBinding extends ViewDataBinding {

    public R7BcpCardBodyWantMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
