/*
 * Exposes the dialog's call and cancel buttons as final View fields, found by id under the given
 * root during construction. A missing id leaves its field null rather than failing.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_taxi_alertdialog_call; the views are found by id from the root.
 */
public class ReportTaxiAlertdialogCallBinding extends ViewDataBinding {

    public final View callButton;
    public final View cancelButton;

    public ReportTaxiAlertdialogCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        callButton = root.findViewById(R.id.callButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }
}
