/*
 * Holds the root of the lower verification section for data binding, calling only the superclass
 * constructor and declaring no fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_verificar_parte_abajo.
 */
public class RetVerificarParteAbajoBinding extends ViewDataBinding {

    public RetVerificarParteAbajoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
