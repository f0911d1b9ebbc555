/*
 * Wraps this layout's root for data binding through the superclass constructor and holds no child
 * view references.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_alistate_para_bajar.
 */
public class RetAlistateParaBajarBinding extends ViewDataBinding {

    public RetAlistateParaBajarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
