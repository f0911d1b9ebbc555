/*
 * Gives a bus route row's icon ImageView and label TextView, both found by id under the row's root
 * when the binding is created. Lookups happen only once, so later reads of these fields do not
 * search the tree.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.ret_item_bus_rt; the views are found by id from the root.
 */
public class RetItemBusRtBinding extends ViewDataBinding {

    public final ImageView ivRouteIcon;
    public final TextView tvRouteLabel;

    public RetItemBusRtBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivRouteIcon = root.findViewById(R.id.ivRouteIcon);
        tvRouteLabel = root.findViewById(R.id.tvRouteLabel);
    }
}
