/*
 * Passes the root view of this activity layout and the binding component to ViewDataBinding and
 * exposes no child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_verifica_tu_destino_activity.
 */
public class RetVerificaTuDestinoActivityBinding extends ViewDataBinding {

    public RetVerificaTuDestinoActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
