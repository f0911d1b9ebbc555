/*
 * Holds no view fields for the trip-on-map card body; the constructor only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_body_trip_on_map.
 */
public class R7BcpCardBodyTripOnMapBinding extends ViewDataBinding {

    public R7BcpCardBodyTripOnMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
