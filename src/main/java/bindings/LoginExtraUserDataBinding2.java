/*
 * Binds the extra-user-data form by resolving its inputs, ID-type spinner, safety notice and
 * submit views from one root in a single constructor pass, so every field is final and ready once
 * it returns. The intro block gets its own R5LoginDatosAdicionalesBinding instead of being
 * flattened into this class.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.login_extra_user_data; the views are found by id from the root.
 */
public class LoginExtraUserDataBinding2 extends ViewDataBinding {

    public final R5LoginDatosAdicionalesBinding extraDataIntro;
    public final View nameLayout;
    public final EditText etName;
    public final View lastNameLayout;
    public final EditText etLastName;
    public final LinearLayout emailInputLayout;
    public final EditText etEmail;
    public final Spinner spinnerIdType;
    public final EditText etIdNumber;
    public final TextView tvIdHint;
    public final ImageView ivSafety;
    public final TextView tvSafety;
    public final View btnSubmit;
    public final View btnSubmitDisabled;

    public LoginExtraUserDataBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The nested binding receives the included view, not root, so its four lookups stay inside
        // that subtree; if R.id.extraDataIntro is missing, null is passed and the nested
        // constructor fails on it.
        extraDataIntro = new R5LoginDatosAdicionalesBinding(bindingComponent, root.findViewById(R.id.extraDataIntro));
        nameLayout = root.findViewById(R.id.nameLayout);
        // Lookups from root also descend into the included intro, so an id used in both layouts
        // resolves to whichever match findViewById reaches first.
        etName = root.findViewById(R.id.etName);
        lastNameLayout = root.findViewById(R.id.lastNameLayout);
        etLastName = root.findViewById(R.id.etLastName);
        emailInputLayout = root.findViewById(R.id.emailInputLayout);
        etEmail = root.findViewById(R.id.etEmail);
        spinnerIdType = root.findViewById(R.id.spinnerIdType);
        etIdNumber = root.findViewById(R.id.etIdNumber);
        tvIdHint = root.findViewById(R.id.tvIdHint);
        ivSafety = root.findViewById(R.id.ivSafety);
        tvSafety = root.findViewById(R.id.tvSafety);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnSubmitDisabled = root.findViewById(R.id.btnSubmitDisabled);
    }
}
