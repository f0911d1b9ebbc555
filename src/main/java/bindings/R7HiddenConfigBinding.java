/*
 * Collects the hidden configuration screen's controls from one root: a container for data rows,
 * feature switches, a planner URL input, a three-option radio group for ad-marker visibility, an
 * interval input and three action buttons. Nothing is read or written here; the fields only give
 * the screen typed handles to those views.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r7_hidden_config; the views are found by id from the root.
 */
public class R7HiddenConfigBinding extends ViewDataBinding {

    public final LinearLayout dataItemsContainer;
    /**
     * These fields use the framework android.widget.Switch type, so the layout must place that
     * class or a subclass at these ids, or construction throws ClassCastException.
     */
    public final Switch enableTaxiSwitch;
    public final EditText plannerUrlInput;
    public final Switch enablePanicButtonSwitch;
    public final RadioGroup adMarkersVisibilityGroup;
    /**
     * The three options are looked up directly from root, apart from the group field, so each can
     * be read or checked without going through adMarkersVisibilityGroup.
     */
    public final RadioButton useFirebaseConfigOption;
    public final RadioButton forceAllEnabledOption;
    public final RadioButton forceAllDisabledOption;
    public final EditText intervalInput;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;

    public R7HiddenConfigBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dataItemsContainer = root.findViewById(R.id.dataItemsContainer);
        enableTaxiSwitch = root.findViewById(R.id.enableTaxiSwitch);
        plannerUrlInput = root.findViewById(R.id.plannerUrlInput);
        enablePanicButtonSwitch = root.findViewById(R.id.enablePanicButtonSwitch);
        adMarkersVisibilityGroup = root.findViewById(R.id.adMarkersVisibilityGroup);
        useFirebaseConfigOption = root.findViewById(R.id.useFirebaseConfigOption);
        forceAllEnabledOption = root.findViewById(R.id.forceAllEnabledOption);
        forceAllDisabledOption = root.findViewById(R.id.forceAllDisabledOption);
        intervalInput = root.findViewById(R.id.intervalInput);
        firstButton = root.findViewById(R.id.firstButton);
        secondButton = root.findViewById(R.id.secondButton);
        thirdButton = root.findViewById(R.id.thirdButton);
    }
}
