/*
 * Holds no view fields for the intermediate alarm layout; building it only passes the component
 * and root view to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.arpu_alarm_activity_intermediate.
 */
public class ArpuAlarmActivityIntermediateBinding extends ViewDataBinding {

    public ArpuAlarmActivityIntermediateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
