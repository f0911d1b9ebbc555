/*
 * Wraps one row view and its cbOption check box; setChecked changes only the box, so the row
 * view's own state is untouched.
 */
package pe.velsatro.android.viewHolders;

import android.view.View;
import android.widget.CheckBox;

import pe.velsatro.android.R;

/**
 * One option row of a multiple-choice group: the row view and the check box that shows the
 * option's text and whether it is on.
 */
public class CheckButtonHolder {

    public View mView;
    public CheckBox mCheckBox;

    public CheckButtonHolder(View view) {
        mView = view;
        mCheckBox = view.findViewById(R.id.cbOption);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }
}
