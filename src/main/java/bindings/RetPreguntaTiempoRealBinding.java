/*
 * Passes this layout's root and binding component to ViewDataBinding and declares no child view
 * fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_pregunta_tiempo_real.
 */
public class RetPreguntaTiempoRealBinding extends ViewDataBinding {

    public RetPreguntaTiempoRealBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
