/*
 * Binds a form built from a nested route search binding, fifteen spinners numbered 1 to 15, and a
 * send button. The constructor first finds the routeInput subtree by id and wraps it in its own
 * ReportContentSearchBinding with the same binding component. It then resolves each spinner and
 * the button directly from the root.
 */
package bindings;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_troubled_collector; the views are found by id from the root.
 */
public class ReportTroubledCollectorBinding extends ViewDataBinding {

    public final ReportContentSearchBinding routeInput;
    /**
     * The spinners are separate fields with no array or list, so code that needs all of them must
     * name each one. Adding another one means adding both a field and a lookup in the constructor.
     */
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final Spinner spinner3;
    public final Spinner spinner4;
    public final Spinner spinner5;
    public final Spinner spinner6;
    public final Spinner spinner7;
    public final Spinner spinner8;
    public final Spinner spinner9;
    public final Spinner spinner10;
    public final Spinner spinner11;
    public final Spinner spinner12;
    public final Spinner spinner13;
    public final Spinner spinner14;
    public final Spinner spinner15;
    public final View sendButton;

    public ReportTroubledCollectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Whatever findViewById returns for routeInput is passed unchanged to the nested
        // constructor, including null when the id is absent.
        routeInput = new ReportContentSearchBinding(bindingComponent, root.findViewById(R.id.routeInput));
        spinner1 = root.findViewById(R.id.spinner1);
        spinner2 = root.findViewById(R.id.spinner2);
        spinner3 = root.findViewById(R.id.spinner3);
        spinner4 = root.findViewById(R.id.spinner4);
        spinner5 = root.findViewById(R.id.spinner5);
        spinner6 = root.findViewById(R.id.spinner6);
        spinner7 = root.findViewById(R.id.spinner7);
        spinner8 = root.findViewById(R.id.spinner8);
        spinner9 = root.findViewById(R.id.spinner9);
        spinner10 = root.findViewById(R.id.spinner10);
        spinner11 = root.findViewById(R.id.spinner11);
        spinner12 = root.findViewById(R.id.spinner12);
        spinner13 = root.findViewById(R.id.spinner13);
        spinner14 = root.findViewById(R.id.spinner14);
        spinner15 = root.findViewById(R.id.spinner15);
        sendButton = root.findViewById(R.id.sendButton);
    }
}
