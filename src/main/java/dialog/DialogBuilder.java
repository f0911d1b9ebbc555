/*
 * Inflates a data-bound layout into an AlertDialog and runs the caller's three steps around
 * showing it, all inside the constructor; the object keeps nothing afterwards.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Builds and shows a dialog from a data-bound layout in one go: the constructor inflates the
 * layout, lets the caller fill it, creates the dialog, lets the caller wire its buttons, shows it
 * and then reports it open.
 */
public class DialogBuilder<B extends ViewDataBinding> {

    public interface Step<B> {
        void run(B binding, Activity activity);
    }

    public interface ButtonsStep<B> {
        void run(B binding, Activity activity, AlertDialog dialog);
    }

    public DialogBuilder(Activity activity, int layout, Step<B> configure, Step<B> onOpen, ButtonsStep<B> bindButtons) {
        // Inflates with no parent and does not attach, because the root becomes the dialog's view
        // instead.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
        configure.run(binding, activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        // Buttons are wired before show so their handlers are in place when the dialog appears;
        // onOpen runs last, once the dialog is visible.
        bindButtons.run(binding, activity, dialog);
        dialog.show();
        onOpen.run(binding, activity);
    }
}
