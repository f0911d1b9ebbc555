/*
 * Builds a dialog from a layout that has an icon, a title, a message, an options area and a
 * buttons area. build() inflates the layout, hides the title or the message when it is blank,
 * keeps the two areas, and then creates and shows the AlertDialog. Only after that can addOption
 * and addButton add rows to the areas, so they must be called after build(). An option always
 * closes the dialog before it runs its action. A button only runs its action, so that action has
 * to dismiss the dialog itself when it should close.
 */
package n9;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import logging.Logger;

import pe.velsatro.android.R;
import pe.velsatro.android.util.AppUtils;

/**
 * A dialog with an icon, a title and a message; its options and buttons are added after build(),
 * which already shows it.
 */
public class CustomAlertDialog {
    private final Activity activity;
    @DrawableRes
    private final int iconRes;
    private final String title;
    private final String message;
    /**
     * dialog and the two layouts stay null until build() sets them. addOption or addButton called
     * before build() would use these null fields.
     */
    private AlertDialog dialog;
    private LinearLayout optionsLayout;
    private LinearLayout buttonsLayout;

    public CustomAlertDialog(Activity activity, @DrawableRes int iconRes, String title, String message) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
    }

    public AlertDialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.taxi_custom_alert_dialog, null, false);
        ((ImageView) view.findViewById(R.id.customAlertIcon)).setImageResource(iconRes);
        setTextOrHide((TextView) view.findViewById(R.id.customAlertTitle), title);
        setTextOrHide((TextView) view.findViewById(R.id.customAlertMessage), message);
        optionsLayout = view.findViewById(R.id.customAlertOptions);
        buttonsLayout = view.findViewById(R.id.customAlertButtons);

        // The dialog uses the inflated view as its whole content, so the Builder adds no title or
        // buttons of its own.
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A failure to show is only logged. The dialog is still returned, so the caller gets the
        // same object whether or not it is on screen.
        try {
            dialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return dialog;
    }

    /**
     * A full-width button below the options; a highlighted one is red with white text. The action
     * itself decides whether the dialog closes.
     */
    public void addButton(String text, Runnable action, boolean highlighted) {
        // Gets the same padded, centred full-width row as an option. Only the highlighted case
        // changes its background and text colour.
        TextView button = newRow(text);
        if (highlighted) {
            button.setBackgroundResource(R.drawable.btn_red_gradient);
            button.setTextColor(Color.WHITE);
        }
        button.setOnClickListener(v -> action.run());
        buttonsLayout.addView(button);
    }

    /**
     * One choice of a list: choosing it closes the dialog and runs the action.
     */
    public void addOption(String text, Runnable action) {
        TextView option = newRow(text);
        option.setOnClickListener(v -> {
            // Closes the dialog first, then runs the action, so the action runs with the dialog
            // already gone.
            dialog.dismiss();
            action.run();
        });
        optionsLayout.addView(option);
    }

    private TextView newRow(String text) {
        TextView row = new TextView(activity);
        // The 12 dp padding is turned into pixels for this device's screen density.
        int padding = AppUtils.dpToPx(activity, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 4 dp top margin keeps a small gap between rows that sit one under another.
        params.topMargin = AppUtils.dpToPx(activity, 4);
        row.setLayoutParams(params);
        return row;
    }

    private static void setTextOrHide(TextView textView, String text) {
        // Text that is null, empty or only whitespace (for example "  ") hides the view.
        // isEmpty(text) returns true for null, so trim() is never called on null.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
