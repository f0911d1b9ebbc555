/*
 * Passes this layout's root view and the binding component to ViewDataBinding and looks up no
 * children.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_ir_a_calificar.
 */
public class RetIrACalificarBinding extends ViewDataBinding {

    public RetIrACalificarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
