/*
 * Minimal binding that passes the component and root view to ViewDataBinding and exposes no views
 * of its own.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.accident_activity.
 */
public class AccidentActivityBinding extends ViewDataBinding {

    public AccidentActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
