/*
 * Hands this layout's root view to ViewDataBinding together with the component and keeps no view
 * fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_recibido.
 */
public class RetRecibidoBinding extends ViewDataBinding {

    public RetRecibidoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
