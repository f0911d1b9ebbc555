/*
 * Exposes no child views of the alarm activity layout; the constructor only hands the component
 * and root to ViewDataBinding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.arpu_alarm_activity.
 */
public class ArpuAlarmActivityBinding extends ViewDataBinding {

    public ArpuAlarmActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
