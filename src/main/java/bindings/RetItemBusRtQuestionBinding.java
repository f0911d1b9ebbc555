/*
 * Holds the root of the bus route question item for data binding; the superclass constructor is
 * the only step.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ret_item_bus_rt_question.
 */
public class RetItemBusRtQuestionBinding extends ViewDataBinding {

    public RetItemBusRtQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
