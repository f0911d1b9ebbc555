/*
 * Wraps the root view of the last search question layout for data binding and performs no child
 * lookups.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_pregunta_ultima_busqueda.
 */
public class RetPreguntaUltimaBusquedaBinding extends ViewDataBinding {

    public RetPreguntaUltimaBusquedaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
