/*
 * Exposes no views of the recovered-connection layout; the constructor only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.onb_pr_conexion_recuperada.
 */
public class OnbPrConexionRecuperadaBinding extends ViewDataBinding {

    public OnbPrConexionRecuperadaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
