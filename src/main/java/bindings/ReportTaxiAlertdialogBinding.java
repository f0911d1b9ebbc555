/*
 * Exposes the dialog's confirm and cancel buttons as final View fields, each looked up once by id
 * under the root when the binding is constructed. Because they are typed as View, only View
 * methods are reachable without a cast.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_taxi_alertdialog; the views are found by id from the root.
 */
public class ReportTaxiAlertdialogBinding extends ViewDataBinding {

    public final View confirmButton;
    public final View cancelButton;

    public ReportTaxiAlertdialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }
}
