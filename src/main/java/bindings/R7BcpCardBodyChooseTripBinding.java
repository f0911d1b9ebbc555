/*
 * Holds no view fields for the choose-trip card body; the constructor only forwards the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.r7_bcp_card_body_choose_trip.
 */
public class R7BcpCardBodyChooseTripBinding extends ViewDataBinding {

    public R7BcpCardBodyChooseTripBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
