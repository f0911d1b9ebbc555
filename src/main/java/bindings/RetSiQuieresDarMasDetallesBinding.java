/*
 * Holds the root of this layout for data binding through the superclass constructor alone, with no
 * child view references.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_si_quieres_dar_mas_detalles.
 */
public class RetSiQuieresDarMasDetallesBinding extends ViewDataBinding {

    public RetSiQuieresDarMasDetallesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
