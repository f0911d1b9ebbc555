/*
 * Resolves the card-report form's views from one root, covering the card number, comment and
 * bus-plate inputs, the photo and video pickers with their previews, the anonymity check, media
 * container, send progress, loading overlay and submit button. The set matches
 * LineActivityBinding's, except that cardNumberInput takes the place of the transport-type
 * container and no tags are set.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_card; the views are found by id from the root.
 */
public class ReportCardBinding extends ViewDataBinding {

    public final EditText cardNumberInput;
    public final View photoButton;
    public final View videoButton;
    public final ImageView photoPreview;
    public final ImageView videoPreview;
    public final EditText commentInput;
    public final CheckBox anonymousCheck;
    public final EditText busPlateInput;
    public final LinearLayout mediaContainer;
    public final ProgressBar sendProgress;
    public final View loadingOverlay;
    public final View submitButton;

    public ReportCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each assignment casts the found view to its field's type, so the EditText ids must hold
        // EditText views, or construction throws ClassCastException.
        cardNumberInput = root.findViewById(R.id.cardNumberInput);
        photoButton = root.findViewById(R.id.photoButton);
        videoButton = root.findViewById(R.id.videoButton);
        photoPreview = root.findViewById(R.id.photoPreview);
        videoPreview = root.findViewById(R.id.videoPreview);
        commentInput = root.findViewById(R.id.commentInput);
        anonymousCheck = root.findViewById(R.id.anonymousCheck);
        busPlateInput = root.findViewById(R.id.busPlateInput);
        mediaContainer = root.findViewById(R.id.mediaContainer);
        sendProgress = root.findViewById(R.id.sendProgress);
        loadingOverlay = root.findViewById(R.id.loadingOverlay);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
