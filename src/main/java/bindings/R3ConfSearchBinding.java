/*
 * Exposes only the restart button of the search settings layout, looked up by id from the root
 * when the binding is built.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r3_conf_search; the views are found by id from the root.
 */
public class R3ConfSearchBinding extends ViewDataBinding {

    public final View restartButton;

    public R3ConfSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        restartButton = root.findViewById(R.id.restartButton);
    }
}
