/*
 * Binds the main taxi screen: the map container, header and back buttons, loading and overlay
 * layers, a search status panel, a bottom card with show more and show less controls, company and
 * driver details, the vehicle plate, a wait countdown, pickup and destination details, prices,
 * trip actions such as cancel, report, share and geo alarm, and a feedback section with rating
 * stars and text. The constructor resolves every view once by id from the root and wraps the wait
 * clock in a nested binding. The driver and vehicle name views are private and are reached only
 * through two setters that write text straight into them.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.taxi_main; the views are found by id from the root.
 */
public class TaxiMainBinding extends ViewDataBinding {

    /**
     * Public fields are read directly by callers. They are final and fixed at construction, so a
     * view that is swapped in the layout later is not reflected here.
     */
    public final FrameLayout mapContainer;
    public final View headerLayout;
    public final View backButton;
    public final View backButtonAlt;
    public final View findMeButton;
    public final View loadingLayout;
    public final View overlayLayout;
    public final View hideOverlayButton;
    public final View searchingLayout;
    public final ImageView searchingIcon;
    public final ImageView readyIcon;
    public final TextView statusTitleText;
    public final TextView statusSubtitleText;
    public final View bottomCard;
    public final View showMoreButton;
    public final View showLessButton;
    public final ImageView companyLogo;
    public final ImageView companyLogoSmall;
    public final ImageView companyLogoLarge;
    public final View companyInfoButton;
    public final View driverDetailsLayout;
    public final ImageView driverPhoto;
    public final ImageView driverPhotoLarge;
    public final View ratingLayout;
    public final TextView driverRatingText;
    public final View driverExtraLayout;
    public final View driverCallButton;
    public final View driverCallAltButton;
    public final View smsDriverButton;
    public final View smsDriverAltButton;
    public final View vehicleDetailsLayout;
    public final TextView plateText;
    public final View waitTimerLayout;
    /**
     * This is a nested binding rather than a view; the clock's own members are defined by
     * ClockDownTimerTwoUnitsBinding and are reached through this object.
     */
    public final ClockDownTimerTwoUnitsBinding waitClock;
    public final View waitingDetailsLayout;
    public final View pickupDetailsLayout;
    public final TextView originText;
    public final View destinationDetailsLayout;
    public final TextView destinationText;
    public final TextView destinationEtaText;
    public final View tripInfoLayout;
    public final TextView priceText;
    public final View routeDetailsLayout;
    public final TextView finalPriceText;
    public final View extraActionsLayout;
    public final View cancelTripButton;
    public final View cancelTripCloseButton;
    public final View changeOfPlansButton;
    public final View orderedByMistakeButton;
    public final View driverLateButton;
    public final View reportButton;
    public final View reportFinishedButton;
    public final View geoAlarmButton;
    public final View shareButton;
    public final View callCompanyButton;
    public final View feedbackLayout;
    public final View feedbackCard;
    public final View feedbackLabel;
    public final LinearLayout ratingStarsLayout;
    public final EditText feedbackEditText;
    public final View sendFeedbackButton;

    /**
     * These fields are private, so setDriverName and setVehicleName below are the only way outside
     * code can change these texts.
     */
    private final TextView driverNameText;
    private final TextView vehicleNameText;

    /**
     * Calls the superclass first, then performs about sixty findViewById lookups in declaration
     * order. Each lookup walks the root's subtree, so that cost is paid once here rather than on
     * every access. A wrong view class for an id throws ClassCastException at this point, and a
     * missing id leaves its field null.
     */
    public TaxiMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mapContainer = root.findViewById(R.id.mapContainer);
        headerLayout = root.findViewById(R.id.headerLayout);
        backButton = root.findViewById(R.id.backButton);
        backButtonAlt = root.findViewById(R.id.backButtonAlt);
        findMeButton = root.findViewById(R.id.findMeButton);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        overlayLayout = root.findViewById(R.id.overlayLayout);
        hideOverlayButton = root.findViewById(R.id.hideOverlayButton);
        searchingLayout = root.findViewById(R.id.searchingLayout);
        searchingIcon = root.findViewById(R.id.searchingIcon);
        readyIcon = root.findViewById(R.id.readyIcon);
        statusTitleText = root.findViewById(R.id.statusTitleText);
        statusSubtitleText = root.findViewById(R.id.statusSubtitleText);
        bottomCard = root.findViewById(R.id.bottomCard);
        showMoreButton = root.findViewById(R.id.showMoreButton);
        showLessButton = root.findViewById(R.id.showLessButton);
        companyLogo = root.findViewById(R.id.companyLogo);
        companyLogoSmall = root.findViewById(R.id.companyLogoSmall);
        companyLogoLarge = root.findViewById(R.id.companyLogoLarge);
        companyInfoButton = root.findViewById(R.id.companyInfoButton);
        driverDetailsLayout = root.findViewById(R.id.driverDetailsLayout);
        driverPhoto = root.findViewById(R.id.driverPhoto);
        driverPhotoLarge = root.findViewById(R.id.driverPhotoLarge);
        ratingLayout = root.findViewById(R.id.ratingLayout);
        driverRatingText = root.findViewById(R.id.driverRatingText);
        driverExtraLayout = root.findViewById(R.id.driverExtraLayout);
        driverCallButton = root.findViewById(R.id.driverCallButton);
        driverCallAltButton = root.findViewById(R.id.driverCallAltButton);
        smsDriverButton = root.findViewById(R.id.smsDriverButton);
        smsDriverAltButton = root.findViewById(R.id.smsDriverAltButton);
        vehicleDetailsLayout = root.findViewById(R.id.vehicleDetailsLayout);
        plateText = root.findViewById(R.id.plateText);
        waitTimerLayout = root.findViewById(R.id.waitTimerLayout);
        // The nested binding receives the same component and whatever view has the id waitClock,
        // or null if none is found.
        waitClock = new ClockDownTimerTwoUnitsBinding(bindingComponent, root.findViewById(R.id.waitClock));
        waitingDetailsLayout = root.findViewById(R.id.waitingDetailsLayout);
        pickupDetailsLayout = root.findViewById(R.id.pickupDetailsLayout);
        originText = root.findViewById(R.id.originText);
        destinationDetailsLayout = root.findViewById(R.id.destinationDetailsLayout);
        destinationText = root.findViewById(R.id.destinationText);
        destinationEtaText = root.findViewById(R.id.destinationEtaText);
        tripInfoLayout = root.findViewById(R.id.tripInfoLayout);
        priceText = root.findViewById(R.id.priceText);
        routeDetailsLayout = root.findViewById(R.id.routeDetailsLayout);
        finalPriceText = root.findViewById(R.id.finalPriceText);
        extraActionsLayout = root.findViewById(R.id.extraActionsLayout);
        cancelTripButton = root.findViewById(R.id.cancelTripButton);
        cancelTripCloseButton = root.findViewById(R.id.cancelTripCloseButton);
        changeOfPlansButton = root.findViewById(R.id.changeOfPlansButton);
        orderedByMistakeButton = root.findViewById(R.id.orderedByMistakeButton);
        driverLateButton = root.findViewById(R.id.driverLateButton);
        reportButton = root.findViewById(R.id.reportButton);
        reportFinishedButton = root.findViewById(R.id.reportFinishedButton);
        geoAlarmButton = root.findViewById(R.id.geoAlarmButton);
        shareButton = root.findViewById(R.id.shareButton);
        callCompanyButton = root.findViewById(R.id.callCompanyButton);
        feedbackLayout = root.findViewById(R.id.feedbackLayout);
        feedbackCard = root.findViewById(R.id.feedbackCard);
        feedbackLabel = root.findViewById(R.id.feedbackLabel);
        ratingStarsLayout = root.findViewById(R.id.ratingStarsLayout);
        feedbackEditText = root.findViewById(R.id.feedbackEditText);
        sendFeedbackButton = root.findViewById(R.id.sendFeedbackButton);
        // Assigned last, after all the public fields. Outside code can change these two views only
        // through the setters below.
        driverNameText = root.findViewById(R.id.driverNameText);
        vehicleNameText = root.findViewById(R.id.vehicleNameText);
    }

    /**
     * The layout variable driverName, shown in the driver card.
     */
    public void setDriverName(String driverName) {
        // Passes the string to setText unchanged, and TextView shows null as empty text. If the
        // layout lacks driverNameText, the field is null and this call throws
        // NullPointerException.
        driverNameText.setText(driverName);
    }

    /**
     * The layout variable vehicleName, shown under the plate.
     */
    public void setVehicleName(String vehicleName) {
        // Follows the same pattern as setDriverName: the string goes straight into vehicleNameText
        // with no formatting, so any prefix or unit must already be in the value passed.
        vehicleNameText.setText(vehicleName);
    }
}
