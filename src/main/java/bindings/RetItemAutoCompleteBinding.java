/*
 * Wraps an autocomplete item's root view for data binding without resolving any child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_item_auto_complete.
 */
public class RetItemAutoCompleteBinding extends ViewDataBinding {

    public RetItemAutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
