/*
 * Bare binding: hands the component and root view to ViewDataBinding and declares no fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity.
 */
public class ActivityBinding extends ViewDataBinding {

    public ActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
