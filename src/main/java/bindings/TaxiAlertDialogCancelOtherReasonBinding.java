/*
 * Binds the dialog for entering another cancellation reason: a hint view, an EditText for the
 * reason, and a send button, all found by id once when the binding is built. The hint is typed as
 * a plain View, so setting its text requires a cast.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_alert_dialog_cancel_other_reason; the views are found by id from the root.
 */
public class TaxiAlertDialogCancelOtherReasonBinding extends ViewDataBinding {

    public final View hintText;
    public final EditText reasonEditText;
    public final View sendButton;

    public TaxiAlertDialogCancelOtherReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        hintText = root.findViewById(R.id.hintText);
        reasonEditText = root.findViewById(R.id.reasonEditText);
        sendButton = root.findViewById(R.id.sendButton);
    }
}
