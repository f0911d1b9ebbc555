/*
 * Resolves the minutes and seconds views of a two-unit countdown layout once, in the constructor,
 * and keeps them in final fields for callers to update.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.clock_down_timer_two_units; the views are found by id from the root.
 */
public class ClockDownTimerTwoUnitsBinding extends ViewDataBinding {

    public final View minutesLayout;
    public final TextView minutesText;
    public final View secondsLayout;
    public final TextView secondsText;

    public ClockDownTimerTwoUnitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches the whole tree under root, so a missing id leaves its field null
        // and a view of another class throws ClassCastException.
        minutesLayout = root.findViewById(R.id.minutesLayout);
        minutesText = root.findViewById(R.id.minutesText);
        secondsLayout = root.findViewById(R.id.secondsLayout);
        secondsText = root.findViewById(R.id.secondsText);
    }
}
