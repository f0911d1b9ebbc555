/*
 * Binds the trip finished dialog: a company logo, a price layout with its price text, a
 * LinearLayout for cost rows, and accept and report buttons. Because costItemsLayout is typed
 * LinearLayout, rows can be added to it directly. All fields are found by id in the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_alert_dialog_trip_finished; the views are found by id from the root.
 */
public class TaxiAlertDialogTripFinishedBinding extends ViewDataBinding {

    public final ImageView companyLogo;
    public final View priceLayout;
    public final TextView priceText;
    public final LinearLayout costItemsLayout;
    public final View acceptButton;
    public final View reportButton;

    public TaxiAlertDialogTripFinishedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        companyLogo = root.findViewById(R.id.companyLogo);
        priceLayout = root.findViewById(R.id.priceLayout);
        priceText = root.findViewById(R.id.priceText);
        costItemsLayout = root.findViewById(R.id.costItemsLayout);
        acceptButton = root.findViewById(R.id.acceptButton);
        reportButton = root.findViewById(R.id.reportButton);
    }
}
