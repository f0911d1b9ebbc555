/*
 * Wraps one row view and its rbOption radio button; UiUtils.initRadioHolder and updateSelection
 * change the row view's selected state, while setChecked changes only the button's checked state.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.RadioButton;

import pe.velsatro.android.R;

/**
 * One option row of a single-choice group: the row view and the radio button that shows the
 * option's text and whether it is selected.
 */
public class RadioButtonHolder {

    public View mView;
    public RadioButton mRadioButton;

    public RadioButtonHolder(View view) {
        mView = view;
        mRadioButton = view.findViewById(R.id.rbOption);
    }

    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }
}
