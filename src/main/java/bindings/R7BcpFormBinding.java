/*
 * Exposes no views of the form layout; the constructor only forwards the binding component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_form.
 */
public class R7BcpFormBinding extends ViewDataBinding {

    public R7BcpFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
