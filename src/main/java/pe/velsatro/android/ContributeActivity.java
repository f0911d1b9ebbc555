/*
 * Runs the screen where a user contributes data: recording a bus stop at the current position, or
 * turning on and off the sharing of a bus position for a chosen route. onCreate builds the Google
 * API client and wires the views, ads and route suggestions. onStart connects the client and
 * installs the click handlers, and onConnected then checks location settings and requests updates.
 * Tapping "add stop" stores the tap time and starts a short timer that polls the fused last
 * location, keeps the fix whose time is closest to the tap, and then opens a dialog that pushes
 * the stop to the database. onStop cancels a pending timer and flags it, so the next onConnected
 * restarts it; the shared state is tapTimeMillis, bestGap, bestLocation, route and sharedRouteId.
 */
package pe.velsatro.android;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import ads.AdCallbacks;
import ads.AdsEnabled;
import json.GsonProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import base.BaseActivity2;

import org.json.JSONException;
import org.json.JSONObject;

import pe.velsatro.android.customViews.RightButtonAutoCompleteTextView;
import pe.velsatro.android.vo.firebase.StopCollected;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.NoButtonsDialogHolder;
import pe.velsatro.android.vo.remoteconfig.ContributeActivityInterstitial;

import adapters.RouteSuggestionAdapter;

public class ContributeActivity extends BaseActivity2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {
  /**
   * Used both for the settings check and for the update request: 500 ms interval, 200 ms fastest
   * interval, high accuracy.
   */
  private static final LocationRequest LOCATION_REQUEST = LocationRequest
    .create()
    .setInterval(500)
    .setFastestInterval(200)
    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
  private LinearLayout addStopButton;
  private LinearLayout shareBusButton;
  private TextView watchAdsText;
  private String logTag="ContributeActivity";
  final Context activity=this;
  private AdView adView;
  private LinearLayout adContainer;
  private  Context appContext;
  private  FirebaseAnalytics analytics;
  private FirebaseRemoteConfig remoteConfig;
  /**
   * The same list instance is given to routeAdapter and filled by UiUtils.loadRoutes, so the
   * adapter reads whatever the loader adds; copy-on-write lets the list be iterated while it is
   * being modified.
   */
  private CopyOnWriteArrayList<Route> routes=new CopyOnWriteArrayList<Route>();
  private RouteSuggestionAdapter routeAdapter;
  private GoogleApiClient apiClient;
  private ImageView shareIcon;
  private TextView shareLabel;
  private ImageView backButton;
  /**
   * Route last picked from the suggestions in the share dialog; it is kept across instance-state
   * saves.
   */
  private Route route;
  private RightButtonAutoCompleteTextView busNameInput;
  private Button connectButton;
  /**
   * An empty value means no bus position is being shared. It is read from UiUtils in onStart, set
   * by picking a suggestion, and cleared by the stop-sharing branch.
   */
  private String sharedRouteId;
  private FrameLayout stopIconContainer;

  private EditText stopNameInput;
  /**
   * Wall-clock milliseconds of the add-stop tap; it is compared with Location.getTime(), which
   * uses the same epoch milliseconds.
   */
  private long tapTimeMillis;

  private Location lastLocation;
  /**
   * Absolute distance in milliseconds between the time of bestLocation's fix and tapTimeMillis; a
   * smaller value is a better match.
   */
  private Long bestGap;
  private Location bestLocation;
  private String stopName;
  private ProgressDialog progressDialog;
  /**
   * Limits the thanks toast to once per activity instance, even when several stops are saved.
   */
  private boolean stopSavedNotified;
  private CountDownTimer locationTimer;
  /**
   * Set by onStop only when a timer was still running; onConnected clears it and restarts the
   * timer.
   */
  private boolean locationTimerInterrupted;

  /**
   * Asks the Settings API whether the device meets locationRequest, always showing the dialog if a
   * change is needed. The callback waits up to 2 seconds. RESOLUTION_REQUIRED launches the system
   * settings dialog with request code 4, and every other outcome is only logged.
   */
  private void checkLocationSettings(LocationRequest locationRequest) {
    Log.d("checkLocationSettings", "inicializa el hilo");
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
    PendingResult<LocationSettingsResult> result =
      LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        Log.d("checkLocationSettings", "there is result");
        final Status status = locationSettingsResult.getStatus();
        final LocationSettingsStates states = locationSettingsResult.getLocationSettingsStates();
        // TIMEOUT is the case where the 2-second wait on the pending result runs out.
        switch (locationSettingsResult.getStatus().getStatusCode()) {
          case LocationSettingsStatusCodes.SUCCESS:
            Log.d("checkLocationSettings", "SUCCESS");
            // All location settings are satisfied. The client can
            // initialize location requests here...
            break;
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            ContributeActivity contributeActivity = ContributeActivity.this;
            if (contributeActivity != null) {
              try {
                // Request the settings change by requesting the settings change dialog.
                status.startResolutionForResult(contributeActivity, 4);
              } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
              }
            }
            break;
          case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            Log.d("checkLocationSettings", "SETTINGS_CHANGE_UNAVAILABLE");
            // Location settings are not satisfied. However, we have no
            // way to fix the settings so we won't show the dialog.
            break;
          case CommonStatusCodes.TIMEOUT:
            Log.d("checkLocationSettings", "TIME OUT");
            break;
        }
      }
    }, 2, TimeUnit.SECONDS);
  }

  /**
   * Returns true only when coarse location is already granted. Otherwise it shows a rationale
   * toast if the system asks for one, requests the permission with code 201, and returns false, so
   * callers read no location on this call.
   */
  private boolean checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(appContext,
      Manifest.permission.ACCESS_COARSE_LOCATION)
      != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
        Manifest.permission.ACCESS_COARSE_LOCATION)) {
        Toast.makeText(this,R.string.location_permission_needed,Toast.LENGTH_SHORT).show();
      }
      ActivityCompat.requestPermissions(this,
        new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
        201);
      return false;
    }
    return true;
  }

  /**
   * Reads the interstitial settings as JSON from remote config. An empty string, a null parse
   * result or any parse exception leaves the defaults from the no-arg constructor. Exceptions are
   * recorded to Crashlytics instead of being thrown, so the caller always gets a non-null object.
   */
  public static ContributeActivityInterstitial loadInterstitial(FirebaseRemoteConfig remoteConfig, Activity activity) {
    String rword = remoteConfig.getString("ads_insterstitial_contribute_activity");
    ContributeActivityInterstitial in = new ContributeActivityInterstitial();
    Gson gson = GsonProvider.get(activity);
    if (!TextUtils.isEmpty(rword)) {
      try {
        ContributeActivityInterstitial tmp = gson.fromJson(rword, ContributeActivityInterstitial.class);
        if (tmp != null) {
          in = tmp;
        }
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
    return in;
  }

  private void logBestLocation(Location bestLocationSaved) {
    if  (bestLocationSaved!=null) {
      Log.d(logTag,"bestLastLocationSaved: "+ bestLocationSaved.toString());
    }
  }

  /**
   * Must run only after startLocationTimer has set bestGap, bestLocation and progressDialog,
   * because the first lines dereference all three. The method closes the progress dialog and opens
   * the stop-name dialog. Its submit button writes a StopCollected built from the chosen fix and
   * the tap time, or sends the user to log in when there is no database reference.
   */
  public void showStopDialog() {
    Log.d(logTag, "bestGapTime: " + bestGap.toString());
    logBestLocation(bestLocation);
    progressDialog.dismiss();
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    View dialogView = LayoutInflater.from(this).inflate(R.layout.r3_dialog_add_stop_here, null);
    alertDialogBuilder.setView(dialogView);
    final AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
    // Reset so a name typed in an earlier dialog is not submitted with this stop; the TextWatcher
    // below keeps it in step with the field.
    stopName="";
    stopIconContainer = (FrameLayout) dialogView.findViewById(R.id.contentIconBus);
    AppCompatImageView iconBusNotFoundImageView = new AppCompatImageView(appContext);
    Drawable iconStop=UiUtils.loadDrawable(appContext, R.drawable.btn_stop_svg_selector, 2131230931, getClass().getName() + ":finishTimer(setImgDrawable to iconStop)");
    if (iconStop!=null) { iconBusNotFoundImageView.setImageDrawable(iconStop); }
    stopIconContainer.addView(iconBusNotFoundImageView);
    stopNameInput=(EditText)dialogView.findViewById(R.id.etNombreParadero);
    stopNameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        stopName = s.toString();
      }
    });
    stopNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        // Posted so the keyboard request runs on a later pass of the message loop, after the focus
        // change has been handled by the view.
        stopNameInput.post(new Runnable() {
          @Override
          public void run() {
            InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(stopNameInput, InputMethodManager.SHOW_IMPLICIT);
          }
        });
      }
    });
    stopNameInput.requestFocus();
    View submitBtn=dialogView.findViewById(R.id.btnSubmit);
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AnalyticsLogger.logEvent("btn_confirmStopHere", analytics);

        DatabaseReference databaseReference=AppInitializer.getDatabaseReference();
        if (databaseReference!=null) {
          // The coordinates come from the fix the timer chose, but the stored time is the tap
          // time, not the fix time.
          StopCollected stopCollected=new StopCollected(stopName,"",bestLocation.getLatitude(),bestLocation.getLongitude(),tapTimeMillis);
          // push() creates a new child with a unique key, so each submit adds a separate record.
          // The write is issued whether or not the network is up; offline, a button-less dialog
          // shows for 2.5 seconds instead of the toast.
          databaseReference.push().setValue(stopCollected);
          if (!AccessChecker.isInternetAvailable()) {
            RadioButtonFactory rbf = new RadioButtonFactory(ContributeActivity.this);
            NoButtonsDialogHolder nobd =rbf.createNoButtonsDialog(true);
            AlertDialog.Builder ta = new AlertDialog.Builder(ContributeActivity.this);
            ta.setView(nobd.mView);
            AlertDialog alertDialog = ta.create();
            Long dismissTime=Long.valueOf(2500);
            UiUtils.showDialogFor(alertDialog, null, dismissTime);
          } else {
            if (!stopSavedNotified) {
              Toast.makeText(appContext, getString(R.string.toastThanksForSaveStop), Toast.LENGTH_SHORT).show();
              stopSavedNotified = true;
            }
          }
        } else {
          Toast.makeText(ContributeActivity.this, R.string.login_is_required_to_contribute, Toast.LENGTH_LONG).show();
          startActivity(new Intent(getApplicationContext(), LogInActivity.class));
        }
        // Runs on every path, including the login redirect, so the dialog never stays open after
        // submit.
        alertDialog.dismiss();
      }
    });
  }

  /**
   * Starts a search for the fix closest to tapTimeMillis. If no fix is available at all (no
   * permission or no last location), it returns at once, and no progress dialog or stop dialog
   * appears. The progress message shows millisInFuture/1000-2 seconds; the 4000 ms used by callers
   * prints 2.
   */
  public void startLocationTimer(int millisInFuture,int countDownInterval) {
    lastLocation=getCurrentLocation();
    if (lastLocation==null) {
      return;
    }
    // Example: tap at 10,000 and fix time 8,500 give an initial gap of 1,500.
    bestGap=Math.abs(Long.valueOf(lastLocation.getTime())- tapTimeMillis);
    bestLocation=lastLocation;
    Log.d(logTag,"gap ini:"+bestGap.toString());

    progressDialog = ProgressDialog.show(this,"Procesando Ubicación","Se está procesando su ubicación\nPor favor espere " + (millisInFuture/1000-2) +" segundos", true);
    // Keeps the location whose fix time is closest to the tap and shows the dialog once a new fix arrives
    locationTimer=new CountDownTimer(millisInFuture, countDownInterval) {
      public void onTick(long millisUntilFinished) {
        lastLocation=getCurrentLocation();
        if (lastLocation==null) {
          return;
        }
        Long gap=Math.abs(Long.valueOf(lastLocation.getTime())- tapTimeMillis);
        Log.d(logTag,"gap :"+gap.toString());
        // An equal gap means the provider still returns the same fix, so the timer keeps waiting.
        // For any different fix, a closer one is adopted and the dialog opens either way. With
        // bestGap 1,500, a fix at 10,300 (gap 300) replaces the first one; a fix at 12,000 (gap
        // 2,000) does not, but still ends the wait.
        if (!gap.equals(bestGap)) {
          if (gap<bestGap) {
            bestLocation=lastLocation;
            bestGap=gap;
          }
          showStopDialog();
          cancel();
          // Clearing the field marks that no timer is pending, so onStop does not flag it for a
          // restart.
          locationTimer=null;
        }
      }
      // Reached when no different fix arrived in the whole window, so the dialog uses the first
      // fix.
      public void onFinish() {
        locationTimer=null;
        showStopDialog();
      }
    }.start();
  }

  /**
   * Returns the fused provider's last known location, or null without permission. As a side effect
   * it updates lastLocation. A missing fix triggers another settings check, which happens on every
   * timer tick that finds nothing.
   */
  public Location getCurrentLocation() {
    Location currentLocation=null;
    if (checkLocationPermission()) {
      currentLocation=LocationServices.FusedLocationApi.getLastLocation(apiClient);
      if (currentLocation!=null) {
        lastLocation=currentLocation;
      } else {
        checkLocationSettings(LOCATION_REQUEST);
      }
    } else {
      currentLocation=null;
    }
    return currentLocation;
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {
    checkLocationSettings(LOCATION_REQUEST);
    if (checkLocationPermission()) {
      LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, LOCATION_REQUEST, this);
    }
    if (locationTimerInterrupted) {
      locationTimerInterrupted=false;
      startLocationTimer(4*1000,800);
    }
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.r3_contribute);
    if (apiClient==null) {
      apiClient=new GoogleApiClient.Builder(this)
        .enableAutoManage(this, this)
        .addConnectionCallbacks(this)
        .addApi(LocationServices.API)
        .build();
    }
    appContext=getApplicationContext();
    TMApp tmApp = (TMApp) getApplication();
    analytics = FirebaseAnalytics.getInstance(this);
    addStopButton = (LinearLayout)findViewById(R.id.btnAddStopHere);
    shareBusButton = (LinearLayout)findViewById(R.id.btnShareBusPosition);
    adContainer=findViewById(R.id.btnAd);
    watchAdsText=findViewById(R.id.tvWatchAds);
    remoteConfig=FirebaseRemoteConfig.getInstance();
    ContributeActivityInterstitial cAI = loadInterstitial(remoteConfig, this);
    adContainer.setVisibility(android.view.View.GONE);
    if (!cAI.enable) {
      adContainer.setVisibility(View.GONE);
    }
    // Visibility follows this static flag here; onStart may hide the button again when sharing is
    // disabled.
    if (TMApp.x) {
      shareBusButton.setVisibility(View.VISIBLE);
    } else {
      shareBusButton.setVisibility(View.GONE);
    }
    shareIcon=(ImageView)findViewById(R.id.icSharingBusPosition);
    shareLabel=(TextView)  findViewById(R.id.tvSharingBusPosition);
    backButton=findViewById(R.id.btnBack);
    Drawable btnBack=UiUtils.loadDrawable(appContext, R.drawable.btn_back_svg_selector, 2131230857, getClass().getName() + ":onCreate(setImgDrawable to btnBack)");
    if (btnBack!=null) { backButton.setImageDrawable(btnBack); }
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        JSONObject propJson=new JSONObject();
        try {
          propJson.put("Tipo de botón", "Flecha Izquierda - Atrás");
          propJson.put("Tipo de Evento", "Touch");
        } catch (JSONException e) {
          Log.d(logTag,"mixPanel propJson put error : "+e.getMessage());
        }
        Map<String, String> params = new HashMap<>();
        params.put("Tipo de botón", "Flecha Izquierda - Atrás");
        params.put("Tipo de Evento", "Touch");
        AnalyticsLogger.logEvent("btn_btnBackOnContribute", analytics);
        // Calls the superclass's back handling directly, after the analytics event is logged.
        ContributeActivity.super.onBackPressed();
      }
    });
    ImageView ivIcContribute=(ImageView)  findViewById(R.id.ivIcContribute);
    Drawable iconContribute=UiUtils.loadDrawable(appContext, R.drawable.ic_colaborar_svg_selector, 2131231182,  getClass().getName() + ":onCreate(setImgDrawable to ivIcContribute)");
    if (iconContribute!=null) { ivIcContribute.setImageDrawable(iconContribute); }
    ivIcContribute=(ImageView)  findViewById(R.id.ivIcContributeTitle);
    iconContribute=UiUtils.loadDrawable(appContext, R.drawable.ic_colaborar_transparent_svg_selector, 2131231182,  getClass().getName() + ":onCreate(setImgDrawable to ivIcContributeTitle)");
    if (iconContribute!=null) { ivIcContribute.setImageDrawable(iconContribute); }

    ivIcContribute=(ImageView)  findViewById(R.id.ivBtnStop);
    iconContribute=UiUtils.loadDrawable(appContext, R.drawable.btn_stop_svg_selector, 2131230931,  getClass().getName() + ":onCreate(setImgDrawable to ivBtnStop)");
    if (iconContribute!=null) { ivIcContribute.setImageDrawable(iconContribute); }

    // The adapter is built over the routes list before loadRoutes fills it, so it sees the loaded
    // routes through the shared list.
    routeAdapter=new RouteSuggestionAdapter(ContributeActivity.this,routes);
    UiUtils.loadRoutes(routes, this);
    FrameLayout adLayout=findViewById(R.id.flBannerAdView);
    // The banner is created and attached only when ads are enabled; otherwise adLayout stays
    // empty.
    if (AdsEnabled.enabled) {
      adView=AdCallbacks.createBanner(this,"ca-app-pub-0000000000000000/0000000000");
      AdCallbacks.attachBanner( adLayout,adView);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    Route routeSaved = (Route) savedInstanceState.get("route");
    if (routeSaved != null) {
      route = routeSaved;
      onRouteRestored();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (route != null) {
      // Stored only when a route was picked, so restore must handle a missing key, which the null
      // check there does.
      outState.putSerializable("route", route);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    apiClient.connect();
    addStopButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        JSONObject propJson=new JSONObject();
        try {
          propJson.put("Tipo de botón", "Colocar un paradero aquí");
          propJson.put("Tipo de Evento", "Touch");
        } catch (JSONException e) {
          Log.d(logTag,"mixPanel propJson put error : "+e.getMessage());
        }
        Map<String, String> params = new HashMap<>();
        params.put("Tipo de botón", "Colocar un paradero aquí");
        params.put("Tipo de Evento", "Touch");
        // The tap time is taken before the timer starts, so every gap is measured from the moment
        // of the tap. The timer runs for 4 seconds and ticks every 800 ms.
        tapTimeMillis=System.currentTimeMillis();
        startLocationTimer(4*1000,800);
        AnalyticsLogger.logEvent("btn_addStopHere", analytics);
      }
    });
    UiUtils.isSharingEnabled();
    if (!UiUtils.isSharingEnabled()) {
      shareBusButton.setVisibility(View.GONE);
    }
    // An empty id shows the start-sharing icon and label; any other value shows the stop state.
    sharedRouteId=UiUtils.getSharedRouteId(appContext);
    if (TextUtils.isEmpty(sharedRouteId)) {
      shareIcon.setImageResource(2131231529);
      shareLabel.setText(R.string.shareBusPosition);
    } else {
      shareIcon.setImageResource(2131231528);
      shareLabel.setText(R.string.stopShareBusPosition);
    }
    shareBusButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The branch depends on whether sharing is active: empty starts the sign-in check and the
        // route dialog, and non-empty stops sharing.
        if (TextUtils.isEmpty(sharedRouteId)) {
          AnalyticsLogger.logEvent("btn_startSharingBusPosition", analytics);
          FirebaseAuth auth = FirebaseAuth.getInstance();
          FirebaseUser currentUser = auth.getCurrentUser();
          boolean signedIn = currentUser != null;
          if (!signedIn) {
            Toast.makeText(ContributeActivity.this, R.string.login_is_required_to_contribute, Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), LogInActivity.class));
          } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContributeActivity.this);
            View dialogView = LayoutInflater.from(ContributeActivity.this).inflate(R.layout.r3_dialog_share_bus_position, null);
            alertDialogBuilder.setView(dialogView);
            busNameInput = (RightButtonAutoCompleteTextView) dialogView.findViewById(R.id.etBusName);
            // Suggestions appear after two typed characters.
            busNameInput.setThreshold(2);
            busNameInput.setAdapter(routeAdapter);
            connectButton = (Button) dialogView.findViewById(R.id.btnConnect);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            busNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean b) {
                busNameInput.post(new Runnable() {
                  @Override
                  public void run() {
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(busNameInput, InputMethodManager.SHOW_IMPLICIT);
                  }
                });
              }
            });
            busNameInput.requestFocus();
            connectButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // sharedRouteId is set only by picking a suggestion. Typing a name without picking
                // one, or editing it after the pick, shows the toast instead.
                if (TextUtils.isEmpty(sharedRouteId) || !TextUtils.equals(busNameInput.getText().toString(), route.getShortName())) {
                  Toast.makeText(ContributeActivity.this, getString(R.string.pleaseFirstCompleteRouteName), Toast.LENGTH_SHORT).show();
                }
                else {
                  // Persists the picked id, switches the button to its stop state, hides the
                  // keyboard and closes the dialog.
                  UiUtils.saveSharedRouteId(appContext,sharedRouteId);
                  shareIcon.setImageResource(2131231528);
                  shareLabel.setText(R.string.stopShareBusPosition);
                  InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                  imm.hideSoftInputFromWindow(busNameInput.getWindowToken(), 0);
                  alertDialog.dismiss();
                }
              }
            });
            busNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Updates the route field, which is also saved in instance state and used by the
                // connect check. The connect button is enabled only when the id derived from the
                // route is non-empty.
                route = (Route) routeAdapter.getItem(i);
                if (route==null) {
                  return;
                }
                sharedRouteId=UiUtils.toSharedRouteId(route.getId());
                // Filling the field with the exact short name is what makes the connect check's
                // text comparison pass.
                busNameInput.setText(route.getShortName());
                if (!TextUtils.isEmpty(sharedRouteId)) {
                  UiUtils.enableButton(appContext, connectButton);
                }
              }
            });
          }
        } else {
          AnalyticsLogger.logEvent("btn_stopSharingBusPosition", analytics);
          // Stopping clears the id and persists the empty value, so the next onStart shows the
          // start state.
          sharedRouteId="";
          UiUtils.saveSharedRouteId(appContext,sharedRouteId);
          shareIcon.setImageResource(2131231529);
          shareLabel.setText(R.string.shareBusPosition);
        }
      }
    });
  }

  @Override
  protected void onStop() {
    if (locationTimer!=null) {
      locationTimer.cancel();
      locationTimer=null;
      locationTimerInterrupted=true;
      if (progressDialog!=null) {
        progressDialog.dismiss();
      }
    }
    apiClient.disconnect();
    super.onStop();
  }

  @Override
  public void onLocationChanged(Location location) {

  }

  /**
   * Called after a saved route is restored; it does nothing.
   */
  private void onRouteRestored() {
  }
}
