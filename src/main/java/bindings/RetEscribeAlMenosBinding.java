/*
 * Holds this layout's root for data binding by calling the superclass constructor, and keeps no
 * references to child views.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_escribe_al_menos.
 */
public class RetEscribeAlMenosBinding extends ViewDataBinding {

    public RetEscribeAlMenosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
