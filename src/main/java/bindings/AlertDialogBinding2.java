/*
 * Holds the alert dialog's views, each looked up once by id in the constructor so callers reach
 * them as public fields instead of searching the layout again. The dialog has two button areas, a
 * default one and a jeanPi one, each with its own buttons, next to a header with icon, title,
 * message and extra content.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.alert_dialog; the views are found by id from the root.
 */
public class AlertDialogBinding2 extends ViewDataBinding {

    public final View headerLayout;
    public final View iconContainer;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView messageText;
    public final View extraContent;
    public final View defaultContainer;
    public final View primaryButton;
    public final TextView primaryButtonLabel;
    public final View buttonDivider;
    public final View secondaryButton;
    public final TextView secondaryButtonLabel;
    /**
     * confirmButton is typed as a TextView, while primaryButton and secondaryButton are plain
     * views labelled by separate TextViews.
     */
    public final TextView confirmButton;
    public final View jeanPiContainer;
    public final TextView jeanPiPrimaryButton;
    public final TextView jeanPiSecondaryButton;

    public AlertDialogBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Any id missing from the inflated layout leaves its field null, and code that uses that
        // field then fails with a NullPointerException.
        headerLayout = root.findViewById(R.id.headerLayout);
        iconContainer = root.findViewById(R.id.iconContainer);
        iconImage = root.findViewById(R.id.iconImage);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        extraContent = root.findViewById(R.id.extraContent);
        defaultContainer = root.findViewById(R.id.defaultContainer);
        primaryButton = root.findViewById(R.id.primaryButton);
        primaryButtonLabel = root.findViewById(R.id.primaryButtonLabel);
        buttonDivider = root.findViewById(R.id.buttonDivider);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        secondaryButtonLabel = root.findViewById(R.id.secondaryButtonLabel);
        confirmButton = root.findViewById(R.id.confirmButton);
        jeanPiContainer = root.findViewById(R.id.jeanPiContainer);
        jeanPiPrimaryButton = root.findViewById(R.id.jeanPiPrimaryButton);
        jeanPiSecondaryButton = root.findViewById(R.id.jeanPiSecondaryButton);
    }
}
