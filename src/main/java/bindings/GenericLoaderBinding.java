/*
 * Exposes no views of the loader layout; the constructor only forwards the binding component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.generic_loader.
 */
public class GenericLoaderBinding extends ViewDataBinding {

    public GenericLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
