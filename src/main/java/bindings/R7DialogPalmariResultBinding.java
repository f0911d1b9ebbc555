/*
 * Exposes no child views of the result dialog layout; construction only passes component and root
 * to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_dialog_palmari_result.
 */
public class R7DialogPalmariResultBinding extends ViewDataBinding {

    public R7DialogPalmariResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
