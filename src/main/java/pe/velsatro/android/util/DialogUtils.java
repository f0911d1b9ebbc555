/*
 * Shows a yes/no confirmation dialog built with AlertDialog.Builder.
 */
package pe.velsatro.android.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import pe.velsatro.android.R;

/**
 * Small dialogs shared by the settings screens.
 */
public class DialogUtils {

    /**
     * Asks the user to confirm; onConfirm runs only on "yes". cancelable lets back or a tap
     * outside close the dialog without running it.
     */
    public static void showConfirmDialog(Activity activity, Runnable onConfirm, boolean cancelable) {
        // When the activity is not alive, no dialog is shown and onConfirm never runs.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        // The negative button only dismisses; onConfirm runs on the UI thread when yes is tapped.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_dialog_message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
