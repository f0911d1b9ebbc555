/*
 * Collects a report about a transport route: the user picks a route from autocomplete suggestions,
 * chooses one of six reasons, may add details, and submits. Routes are loaded into a copy-on-write
 * list, and the same list instance feeds RouteSuggestionAdapter. Picking a suggestion sets
 * selectedRoute. Location handling matches the app report screen: the client connects in onStart,
 * requests high-accuracy updates once connected, and submit reads the last known location. Submit
 * needs a chosen reason and a picked route whose short name still equals the typed text. It then
 * calls AppInitializer.sendTransportReport and closes the screen after a timed offline dialog or a
 * thank-you toast.
 */
package pe.velsatro.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import pe.velsatro.android.customViews.RightButtonAutoCompleteTextView;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.NoButtonsDialogHolder;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

import adapters.RouteSuggestionAdapter;

public class ReportTransportActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {

    // region Vars
    private String tag = ReportTransportActivity.class.getSimpleName();
    final Context context = this;
    private GoogleApiClient apiClient;
    /**
     * Shared by all instances: updates every 500 ms, as fast as every 300 ms, at high accuracy.
     */
    private static final LocationRequest locationRequest = LocationRequest.create().setInterval(500).
            setFastestInterval(300).
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private ImageView backButton;
    private Context appContext;
    private TMApp app;
    /**
     * Null until a suggestion is picked. Editing the text does not clear it, which is why submit
     * compares it against the current text.
     */
    private Route selectedRoute;
    /**
     * Filled by UiUtils.loadRoutes in onCreate and read by the suggestion adapter. Iterating a
     * copy-on-write list works on a snapshot, so a change made during iteration does not throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<Route> routes = new CopyOnWriteArrayList<Route>();
    private RightButtonAutoCompleteTextView busNameInput;
    private EditText problemDetails;
    private Button submitButton;
    /**
     * -1 until a reason is tapped. After that it indexes both optionHolders and optionCodes.
     */
    private int selectedIndex;
    private RadioButtonFactory viewFactory;
    private ArrayList<RadioButtonHolder> optionHolders = new ArrayList<RadioButtonHolder>();
    private LinearLayout optionsLayout;


    // endregion

    // region Override Methods

    @Override
    public void onBackPressed() {
        // Handles the system back key in three steps: it logs the event with an empty second
        // argument, leaves through the superclass, and then hides the keyboard using the details
        // field's window token. The on-screen back arrow and the submit paths call
        // super.onBackPressed directly, so they skip both the logging and the keyboard hiding.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsLogger.logBackPressed(mFirebaseAnalytics,"");

        super.onBackPressed();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(problemDetails.getWindowToken(), 0);
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // Needs location permission. Without it the exception is printed, no updates are
            // requested, and submit later sends a null location.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        } catch (SecurityException se) {
            se.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Each update is ignored. The report's location is read with getLastLocation when submitting.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r3_report_transport);

        // Runs before the adapter is built. The adapter is handed this same list instance, so its
        // contents are the routes offered as suggestions.
        UiUtils.loadRoutes(routes, this);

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
                ReportTransportActivity.super.onBackPressed();
            }
        });

        ImageView reportIcon = findViewById(R.id.ivIcReport);

        dr = UiUtils.loadDrawable(appContext, R.drawable.ic_report_svg_selector, 2131231240, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIcContributeTitle)");

        if (dr != null) reportIcon.setImageDrawable(dr);

        busNameInput = findViewById(R.id.etBusName);
        // Declared final so the item-click listener can call getItem on it.
        final RouteSuggestionAdapter adapter = new RouteSuggestionAdapter(this, routes);
        busNameInput.setAdapter(adapter);

        busNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedRoute is set only by picking a suggestion. Typing a name alone leaves it
                // null, and a report is sent only while the text still shows the picked route.
                selectedRoute = (Route) adapter.getItem(position);
                // Writing the short name into the field is what lets the submit check match.
                // Example: picking a route whose short name is "A" writes "A"; if the field is
                // later edited to "A2", submit refuses the report.
                busNameInput.setText(selectedRoute.getShortName());

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard once a suggestion is chosen, using the input field's window
                // token.
                imm.hideSoftInputFromWindow(busNameInput.getWindowToken(), 0);
            }
        });

        problemDetails = findViewById(R.id.etProblemDetails);

        optionsLayout = findViewById(R.id.llReportOpts);
        optionsLayout.removeAllViews();

        submitButton = findViewById(R.id.btnSubmitReport);

        viewFactory = new RadioButtonFactory(this);
        // Six texts are paired by index with the six codes below, so both lists must change
        // together and in the same order.
        ArrayList<String> optionStrings = new ArrayList<String>(2);
        optionStrings.add(getString(R.string.reportTransportOpt1));
        optionStrings.add(getString(R.string.reportTransportOpt2));
        optionStrings.add(getString(R.string.reportTransportOpt3));
        optionStrings.add(getString(R.string.reportTransportOpt4));
        optionStrings.add(getString(R.string.reportTransportOpt5));
        optionStrings.add(getString(R.string.reportTransportOpt6));

        final ArrayList<String> optionCodes = new ArrayList<String>(2);
        optionCodes.add("CUSTOMER_SERVICE");
        optionCodes.add("CLEANING");
        optionCodes.add("PRICE");
        optionCodes.add("COMFORT");
        optionCodes.add("DOESNT_STOP_ON_AUTHORIZED_STOP");
        optionCodes.add("OTHER");

        selectedIndex = -1;

        for (int i=0; i< optionStrings.size();i++) {
            RadioButtonHolder holder = viewFactory.createRadioButton(optionStrings.get(i), false, null);

            // Runs before the holder is appended, so optionHolders holds only the i earlier rows
            // at this point.
            UiUtils.initRadioHolder(optionHolders, holder, selectedIndex, i);
            optionHolders.add(holder);
            final int finalIndex=i;

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same order as the app screen: unselect the old row, select the tapped one,
                    // enable submit on the first choice only, then store the new index.
                    if (selectedIndex >= 0) {
                        viewFactory.createRadioButton(null, false, optionHolders.get(selectedIndex));
                    }

                    viewFactory.createRadioButton(null, true, optionHolders.get(finalIndex));

                    UiUtils.updateSelection(optionHolders, selectedIndex, finalIndex);

                    if (selectedIndex == -1) {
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

                // Checks run in order: first a reason, then the route. Only the first failing
                // check shows its toast, and no toast appears on API 25. TextUtils.equals compares
                // the current text with the picked route's short name, so a typed or edited name
                // with no matching pick is rejected.
                if (selectedIndex == -1){

                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                        Toast.makeText(context, getString(R.string.please_choose_an_option), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (selectedRoute == null
                        || !TextUtils.equals(busNameInput.getText().toString(), selectedRoute.getShortName())) {
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                        Toast.makeText(context, getString(R.string.please_choose_route_name), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Null when the client is not connected or the permission check throws. The
                    // report is still sent in that case.
                    Location lastLocation = null;
                    try {
                        if (apiClient != null && apiClient.isConnected()) {
                            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                        }
                    } catch (SecurityException se) {
                        se.printStackTrace();
                    }

                    // Arguments go in the order code, route, location, details. This differs from
                    // sendAppReport, which takes details before location.
                    AppInitializer.sendTransportReport(
                            optionCodes.get(selectedIndex),
                            selectedRoute,
                            lastLocation,
                            problemDetails.getText().toString()
                    );

                    // The report has already been handed off, so both branches only choose how the
                    // screen closes: a 2500 ms dialog when offline, or a toast and an immediate
                    // exit when online.
                    if (!AccessChecker.isInternetAvailable()) {
                        RadioButtonFactory factory = new RadioButtonFactory(ReportTransportActivity.this);
                        NoButtonsDialogHolder pollDialogHolder = factory.createNoButtonsDialog(false);
                        AlertDialog.Builder uploadSurveyWarningDialogBuilder = new AlertDialog.Builder(ReportTransportActivity.this);
                        uploadSurveyWarningDialogBuilder.setView(pollDialogHolder.mView);
                        final AlertDialog uploadSurveyWarningDialog = uploadSurveyWarningDialogBuilder.create();

                        UiUtils.showDialogFor(uploadSurveyWarningDialog, new UiUtils.FinishListener() {
                            @Override
                            public void onFinish() {
                                ReportTransportActivity.super.onBackPressed();
                            }
                        }, 2500 /* Display for 2.5 seconds */);
                    }
                    else {
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                            Toast.makeText(context, getString(R.string.thanks_for_report), Toast.LENGTH_LONG).show();
                        }
                        ReportTransportActivity.super.onBackPressed();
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
        // onCreate always builds the client first, so it is non-null here. onStop disconnects it
        // before the superclass stops.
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
