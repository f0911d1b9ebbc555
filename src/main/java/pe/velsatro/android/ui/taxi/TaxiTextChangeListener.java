/*
 * Counts how a user works the taxi screen's text input, storing the counts on the activity's
 * fields.
 */
package pe.velsatro.android.ui.taxi;

import android.text.Editable;

import pe.velsatro.android.ui.BaseActivity;

class TaxiTextChangeListener implements BaseActivity.TextInputListener {
    final TaxiActivity taxiActivity;

    TaxiTextChangeListener(TaxiActivity taxiActivity) {
        this.taxiActivity = taxiActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onDeleteString() {
        // Adds one for each deletion reported by the input.
        taxiActivity.cancelDeleteCount = taxiActivity.cancelDeleteCount + 1;
    }

    @Override
    public void onLastStringTyped(Long time) {
        // Each call overwrites the time, so only the latest reported value stays.
        taxiActivity.initialTypedTime = time;
    }

    @Override
    public void onEditClick(BaseActivity.EditTExtClickType clickType) {
        // Click types other than these two change no counter.
        if (clickType == BaseActivity.EditTExtClickType.click_while_focus) {
            taxiActivity.cancelFocusClicks = taxiActivity.cancelFocusClicks + 1;
        } else if (clickType == BaseActivity.EditTExtClickType.click_to_focus) {
            taxiActivity.cancelToFocusClicks = taxiActivity.cancelToFocusClicks + 1;
        }
    }
}
