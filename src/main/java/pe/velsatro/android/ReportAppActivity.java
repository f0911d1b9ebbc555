package pe.velsatro.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.NoButtonsDialogHolder;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

/**
 * Collects one problem category, optional free text and, if available, the device's last known
 * location, then sends an app report.
 */
public class ReportAppActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleApiClient.ConnectionCallbacks {
    // region Vars
    private String tag = ReportAppActivity.class.getSimpleName();
    final Context context = this;
    private GoogleApiClient apiClient;

    /**
     * Shared by all instances: 500 ms interval, 300 ms fastest, high accuracy. The fixes delivered
     * to onLocationChanged are dropped; submit reads getLastLocation instead.
     */
    private static final LocationRequest locationRequest = LocationRequest.create().setInterval(500).
            setFastestInterval(300).
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private ImageView backButton;
    private Context appContext;
    private TMApp app;
    private int selectedIndex;
    private Button submitButton;
    private LinearLayout optionsLayout;
    private RadioButtonFactory viewFactory;
    private ArrayList<RadioButtonHolder> optionHolders = new ArrayList<RadioButtonHolder>();
    private EditText problemDetails;


    // endregion
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // Throws SecurityException when location permission is missing. That is only printed,
            // so no updates arrive and the report may go out without a location.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        } catch (SecurityException se) {
            se.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    // region Override Methods
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r3_report_app);

        // The client is tied to this activity by enableAutoManage and is also connected and
        // disconnected in onStart and onStop.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addConnectionCallbacks(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        app = (TMApp) getApplication();
        appContext = getApplicationContext();

        // btnBack
        backButton = findViewById(R.id.btnBack);
        Drawable dr = UiUtils.loadDrawable(appContext, R.drawable.btn_back_svg_selector, 2131230857, getClass().getName() + ":" + "onCreate(setImgDrawable to btnBack)");

        if (dr != null) backButton.setImageDrawable(dr);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportAppActivity.super.onBackPressed();
            }
        });

        problemDetails = findViewById(R.id.etProblemDetails);

        optionsLayout = findViewById(R.id.llReportAppOpts);
        optionsLayout.removeAllViews();

        submitButton = findViewById(R.id.btnSubmitReport);

        ImageView reportIcon = findViewById(R.id.ivIcReport);

        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_report_svg_selector, 2131231240, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIcReport)");
        if (dr != null) reportIcon.setImageDrawable(dr);

        viewFactory = new RadioButtonFactory(this);
        // The capacity is only a starting size; the list grows to five. optionStrings and
        // optionCodes must keep the same length and order, because the label at index i is sent as
        // the code at index i.
        ArrayList<String> optionStrings = new ArrayList<String>(2);
        optionStrings.add(getString(R.string.reportAppOpt1));
        optionStrings.add(getString(R.string.reportAppOpt2));
        optionStrings.add(getString(R.string.reportAppOpt3));
        optionStrings.add(getString(R.string.reportAppOpt4));
        optionStrings.add(getString(R.string.reportAppOpt5));

        final ArrayList<String> optionCodes = new ArrayList<String>(2);
        optionCodes.add("OBSOLETE_DATA");
        optionCodes.add("TRANSPORT_DIDNT_FOLLOW_THE_ROUTE_GIVEN");
        optionCodes.add("HARD_TO_USE");
        optionCodes.add("CRASHED");
        optionCodes.add("OTHER");

        // -1 means nothing is chosen. Submit refuses to send while it stays -1.
        selectedIndex = -1;

        for (int i=0; i< optionStrings.size();i++) {
            RadioButtonHolder holder = viewFactory.createRadioButton(optionStrings.get(i), false, null);
            UiUtils.initRadioHolder(optionHolders, holder, selectedIndex, i);
            optionHolders.add(holder);
            final int finalIndex=i;

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The previous choice is unbound before the new one is bound, so only one
                    // option shows as selected. Tapping the same option twice unbinds and then
                    // rebinds it.
                    if (selectedIndex >= 0) {
                        viewFactory.createRadioButton(null, false, optionHolders.get(selectedIndex));
                    }

                    viewFactory.createRadioButton(null, true, optionHolders.get(finalIndex));

                    UiUtils.updateSelection(optionHolders, selectedIndex, finalIndex);

                    // selectedIndex is still the old value here, so the submit button is enabled
                    // only on the first pick. It is updated last for that reason, and so
                    // updateSelection also gets the old index.
                    if (selectedIndex == -1){
                        UiUtils.enableButton(appContext, submitButton);
                    }

                    selectedIndex = finalIndex;
                }
            });

            optionsLayout.addView(holder.mView);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex == -1) {
                    // On API 25 (N_MR1) the toast is skipped and the tap does nothing visible.
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                        Toast.makeText(context, getString(R.string.please_choose_an_option), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Location lastLocation = null;
                    try {
                        // Without a connected client, or when the lookup throws, lastLocation
                        // stays null and is sent as null.
                        if (apiClient != null && apiClient.isConnected()) {
                            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                        }
                    } catch (SecurityException se) {
                        se.printStackTrace();
                    }

                    // The report is sent before the access check, so it goes out on both branches.
                    // The details text may be empty.
                    AppInitializer.sendAppReport(
                            optionCodes.get(selectedIndex),
                            problemDetails.getText().toString(),
                            lastLocation
                    );


                    // Without access, a dialog shows for 2500 ms and the screen closes when it
                    // finishes. With access, a thank-you toast shows (except on API 25) and the
                    // screen closes at once.
                    if (!AccessChecker.isInternetAvailable()) {
                        RadioButtonFactory factory = new RadioButtonFactory(ReportAppActivity.this);
                        NoButtonsDialogHolder pollDialogHolder = factory.createNoButtonsDialog(false);
                        AlertDialog.Builder uploadSurveyWarningDialogBuilder = new AlertDialog.Builder(ReportAppActivity.this);
                        uploadSurveyWarningDialogBuilder.setView(pollDialogHolder.mView);
                        final AlertDialog uploadSurveyWarningDialog = uploadSurveyWarningDialogBuilder.create();

                        UiUtils.showDialogFor(uploadSurveyWarningDialog, new UiUtils.FinishListener() {
                            @Override
                            public void onFinish() {
                                ReportAppActivity.super.onBackPressed();
                            }
                        }, 2500 /* Display for 2.5 seconds */);
                    }
                    else {
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                            Toast.makeText(context, getString(R.string.thanks_for_report), Toast.LENGTH_LONG).show();
                        }

                        ReportAppActivity.super.onBackPressed();
                    }



                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Connects before super.onStart. onStop disconnects before super.onStop, so no location
        // updates are requested while stopped.
        apiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        apiClient.disconnect();
        super.onStop();
    }
    // endregion
}
