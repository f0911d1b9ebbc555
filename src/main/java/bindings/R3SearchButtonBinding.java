/*
 * Wraps the route search field and exposes its routeInput EditText; ReportDontRespectFareBinding
 * builds one over its included routeField view, so this lookup is confined to that subtree.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r3_search_button; the views are found by id from the root.
 */
public class R3SearchButtonBinding extends ViewDataBinding {

    public final EditText routeInput;

    public R3SearchButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        routeInput = root.findViewById(R.id.routeInput);
    }
}
