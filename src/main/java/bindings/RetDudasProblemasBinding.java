/*
 * Wraps the root of this layout for data binding through the superclass constructor and exposes no
 * child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_dudas_problemas.
 */
public class RetDudasProblemasBinding extends ViewDataBinding {

    public RetDudasProblemasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
