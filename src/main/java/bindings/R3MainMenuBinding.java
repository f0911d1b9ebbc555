/*
 * Exposes no views of the main menu layout; the constructor only forwards the component and root
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r3_main_menu.
 */
public class R3MainMenuBinding extends ViewDataBinding {

    public R3MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
