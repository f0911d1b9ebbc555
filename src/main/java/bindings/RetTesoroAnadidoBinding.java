/*
 * Wraps this layout's root view for data binding; nothing is looked up beyond what the superclass
 * does.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_tesoro_anadido.
 */
public class RetTesoroAnadidoBinding extends ViewDataBinding {

    public RetTesoroAnadidoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
