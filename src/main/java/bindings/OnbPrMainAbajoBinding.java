/*
 * Wraps its layout without any view fields; construction just passes the binding component and
 * root view to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.onb_pr_main_abajo.
 */
public class OnbPrMainAbajoBinding extends ViewDataBinding {

    public OnbPrMainAbajoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
