/*
 * Binds a row layout with a label and a value TextView, each found by id from the row's own root
 * when the binding is built.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r7_hidden_config_data_item; the views are found by id from the root.
 */
public class R7HiddenConfigDataItemBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView value;

    public R7HiddenConfigDataItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        label = root.findViewById(R.id.label);
        value = root.findViewById(R.id.value);
    }
}
