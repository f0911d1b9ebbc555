/*
 * Looks up the line-report screen's form, media and progress views once, in the constructor, and
 * keeps them in final public fields that the activity reads. It then tags the six transport-type
 * buttons with LongQueue.TransportType values, which lets the activity go from a button to its
 * type and back. All lookups run against the one root passed in, so that root must be the inflated
 * layout holding every id.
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

import pe.velsatro.android.vo.firebase.report.LongQueue;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.line_activity; the views are found by id from the root.
 */
public class LineActivityBinding extends ViewDataBinding {

    public final LinearLayout transportTypeContainer;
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

    public LineActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById is generic, so each assignment casts to the field's type: a view of another
        // class throws ClassCastException during construction, and an absent id leaves the field
        // null.
        transportTypeContainer = root.findViewById(R.id.transportTypeContainer);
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
        // Each transport-type button carries its LongQueue.TransportType as tag: the activity
        // finds the buttons with findViewWithTag(type) and reads the type back from the tag.
        root.findViewById(R.id.transportTypeMetro).setTag(LongQueue.TransportType.Metro);
        root.findViewById(R.id.transportTypeMetropolitano).setTag(LongQueue.TransportType.Metropolitano);
        root.findViewById(R.id.transportTypeCorredorAzul).setTag(LongQueue.TransportType.CorredorAzul);
        root.findViewById(R.id.transportTypeCorredorMorado).setTag(LongQueue.TransportType.CorredorMorado);
        root.findViewById(R.id.transportTypeCorredorRojo).setTag(LongQueue.TransportType.CorredorRojo);
        // setTag replaces any tag the layout gave these views, and all six ids must exist, since a
        // null lookup here throws NullPointerException before construction finishes.
        root.findViewById(R.id.transportTypeCorredorAmarrillo).setTag(LongQueue.TransportType.CorredorAmarrillo);
    }
}
