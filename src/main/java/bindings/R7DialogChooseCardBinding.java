/*
 * Exposes no child views of the choose-card dialog; the constructor only forwards component and
 * root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_dialog_choose_card.
 */
public class R7DialogChooseCardBinding extends ViewDataBinding {

    public R7DialogChooseCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
