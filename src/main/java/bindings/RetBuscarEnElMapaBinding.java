/*
 * Passes the root of the search on map layout and the binding component to ViewDataBinding and
 * finds no child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_buscar_en_el_mapa.
 */
public class RetBuscarEnElMapaBinding extends ViewDataBinding {

    public RetBuscarEnElMapaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
