/*
 * Wraps the root view of the floating top verification section for data binding, with no fields
 * and no child view lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_verificar_parte_flotante_arriba.
 */
public class RetVerificarParteFlotanteArribaBinding extends ViewDataBinding {

    public RetVerificarParteFlotanteArribaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
