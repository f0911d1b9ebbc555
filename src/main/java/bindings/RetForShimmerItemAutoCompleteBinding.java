/*
 * Wraps the root of the shimmer placeholder item layout for data binding; only the superclass
 * constructor runs, and there are no view fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_for_shimmer_item_auto_complete.
 */
public class RetForShimmerItemAutoCompleteBinding extends ViewDataBinding {

    public RetForShimmerItemAutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
