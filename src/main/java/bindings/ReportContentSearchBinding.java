/*
 * Exposes the single EditText of the report search layout, resolved once by id from the root; if
 * that id names a non-EditText view, construction throws ClassCastException.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_content_search; the views are found by id from the root.
 */
public class ReportContentSearchBinding extends ViewDataBinding {

    public final EditText editText;

    public ReportContentSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        editText = root.findViewById(R.id.editText);
    }
}
