/*
 * Binds the fare-report form with a route field wrapped in its own R3SearchButtonBinding, photo
 * and video pickers each with a preview and a progress bar, comment and bus-plate inputs, date and
 * time labels, anonymity and share checks, a send progress bar, a loading overlay and a submit
 * button. Everything is resolved once, in the constructor, from the same root.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.report_dont_respect_fare; the views are found by id from the root.
 */
public class ReportDontRespectFareBinding extends ViewDataBinding {

    public final R3SearchButtonBinding routeField;
    public final View photoButton;
    public final View videoButton;
    public final ImageView photoPreview;
    public final ImageView videoPreview;
    public final EditText commentInput;
    public final TextView dateLabel;
    public final TextView timeLabel;
    public final CheckBox anonymousCheck;
    public final CheckBox shareCheck;
    public final LinearLayout mediaContainer;
    public final ProgressBar videoProgress;
    public final EditText busPlateInput;
    public final ProgressBar photoProgress;
    public final ProgressBar sendProgress;
    public final View loadingOverlay;
    public final View submitButton;

    public ReportDontRespectFareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The nested binding gets the included routeField view as its root, so
        // routeField.routeInput is found inside that subtree only; a missing routeField id passes
        // null and makes the nested constructor fail.
        routeField = new R3SearchButtonBinding(bindingComponent, root.findViewById(R.id.routeField));
        photoButton = root.findViewById(R.id.photoButton);
        videoButton = root.findViewById(R.id.videoButton);
        photoPreview = root.findViewById(R.id.photoPreview);
        videoPreview = root.findViewById(R.id.videoPreview);
        commentInput = root.findViewById(R.id.commentInput);
        dateLabel = root.findViewById(R.id.dateLabel);
        timeLabel = root.findViewById(R.id.timeLabel);
        anonymousCheck = root.findViewById(R.id.anonymousCheck);
        shareCheck = root.findViewById(R.id.shareCheck);
        mediaContainer = root.findViewById(R.id.mediaContainer);
        // Lookups need not follow layout order, since each one is an independent search of the
        // whole tree under root.
        videoProgress = root.findViewById(R.id.videoProgress);
        busPlateInput = root.findViewById(R.id.busPlateInput);
        photoProgress = root.findViewById(R.id.photoProgress);
        sendProgress = root.findViewById(R.id.sendProgress);
        loadingOverlay = root.findViewById(R.id.loadingOverlay);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
