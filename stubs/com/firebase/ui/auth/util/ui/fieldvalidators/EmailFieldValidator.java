// Stand-in for FirebaseUI Auth's email field check (com.firebase.ui.auth.util.ui.fieldvalidators.EmailFieldValidator): validates an email address and shows the error on the field's EditText.
package com.firebase.ui.auth.util.ui.fieldvalidators;

import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class EmailFieldValidator {
    private final ViewGroup inputLayout;

    /** The field's layout (a TextInputLayout, or any group that holds the EditText). */
    public EmailFieldValidator(ViewGroup inputLayout) {
        this.inputLayout = inputLayout;
    }

    /** True for a well-formed email address; else the field shows why and the answer is false. */
    public boolean validate(@Nullable CharSequence charSequence) {
        String error = null;
        if (charSequence == null || charSequence.length() == 0) {
            error = "Enter an email address";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
            error = "Not a valid email address";
        }
        EditText field = findEditText(inputLayout);
        if (field != null) {
            // The error is set on the EditText, whereas FirebaseUI's validator sets it on the
            // TextInputLayout and takes its messages from the library's string resources.
            field.setError(error);
        }
        return error == null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
