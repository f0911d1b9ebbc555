/*
 * Resolves the image, title, body and continue button of the extra-data intro block;
 * LoginExtraUserDataBinding2 builds it over its included extraDataIntro view, so root here is that
 * view, not the whole screen.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.r5_login_datos_adicionales; the views are found by id from the root.
 */
public class R5LoginDatosAdicionalesBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvBody;
    public final TextView btnContinue;

    public R5LoginDatosAdicionalesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivImage = root.findViewById(R.id.ivImage);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvBody = root.findViewById(R.id.tvBody);
        // btnContinue is typed TextView, so that id must name a TextView or a subclass.
        btnContinue = root.findViewById(R.id.btnContinue);
    }
}
