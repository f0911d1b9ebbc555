/*
 * Finds the route-shape layout's adContainer FrameLayout by id during construction and keeps it in
 * a final field; a missing id leaves it null.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r3_route_shape; the views are found by id from the root.
 */
public class R3RouteShapeBinding extends ViewDataBinding {

    public final FrameLayout adContainer;

    public R3RouteShapeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
