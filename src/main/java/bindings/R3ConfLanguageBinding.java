/*
 * Resolves the language settings screen's back button and the container that holds the language
 * options, once, from the inflated root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r3_conf_language; the views are found by id from the root.
 */
public class R3ConfLanguageBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout languageContainer;

    public R3ConfLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Both fields are final, so if either id is absent from the layout the field stays null
        // for the binding's whole lifetime.
        backButton = root.findViewById(R.id.backButton);
        languageContainer = root.findViewById(R.id.languageContainer);
    }
}
