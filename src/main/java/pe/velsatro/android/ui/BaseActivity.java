package pe.velsatro.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import base.BaseActivity2;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.ui.hiddenconfig.HiddenConfigActivity;
import pe.velsatro.android.ui.languageconfig.LanguageChooserActivity;
import pe.velsatro.android.ui.logInWithExtraData.AskExtraUserDataActivity;
import pe.velsatro.android.ui.logInWithExtraData.CheckUsuExtraDataActivity;
import pe.velsatro.android.ui.report.ReportActivity;
import pe.velsatro.android.ui.report.accident.AccidentActivity;
import pe.velsatro.android.ui.report.bullyng.ReportBullyngActivity;
import pe.velsatro.android.ui.report.card.ReportCardActivity;
import pe.velsatro.android.ui.report.dont_respect_fare.ReportDontRespectFareActivity;
import pe.velsatro.android.ui.report.line.LineActivity;
import pe.velsatro.android.ui.report.map_error.ReportMapErrorActivity;
import pe.velsatro.android.ui.report.route_error.ReportRouteErrorActivity;
import pe.velsatro.android.ui.report.stop.ReportStopActivity;
import pe.velsatro.android.ui.report.street_closed.ReportStreetClosedActivity;
import pe.velsatro.android.ui.report.taxi.ReportTaxiActivity;
import pe.velsatro.android.ui.report.traffic.TrafficActivity;
import pe.velsatro.android.ui.report.troubled_collector.ReportTroubledCollectorActivity;
import pe.velsatro.android.ui.retencion.AlarmaActivadaActivity;
import pe.velsatro.android.ui.taxi.TaxiActivity;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.LorroNoPoi;
import pe.velsatro.android.vo.analytics.AppInstanceInfo;
import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;
import pe.velsatro.android.vo.maps.PKMapProvider;
import pe.lorrono.alarm.deskclock.alarms.AlarmActivity;

import reportapp.ReportAppActivity;

import logging.Logger;

public class BaseActivity extends BaseActivity2 {
    /**
     * Gap in milliseconds after which a change counts as a pause worth logging. Static, so
     * changing it affects every activity.
     */
    public static int typingThresholdMs = 1000;
    public static final String DEFAULT_MAP_PROVIDER = PKMapProvider.GOOGLE_MAP.name();
    public String screenName;
    public String processName;
    public String subProcessName;
    private Activity hostActivity = this;
    public Handler uiHandler;
    public Handler delayHandler;
    private AtomicBoolean settingsInProgress = new AtomicBoolean(false);
    private ResultCallback2 pendingResultCallback;
    public FirebaseAnalytics analytics;
	@Nullable private Uri intentData;

    /**
     * Receives whether location settings ended up satisfied.
     */
    public interface ResultCallback2 {
        void onResult(boolean enabled);
    }

    /**
     * Screen key to {process, sub-process}. An empty sub-process means none. Filled in onCreate,
     * so lookups before that find nothing.
     */
    HashMap<String, String[]> trackingParams = new HashMap<>();


    public static void collectAppInstanceInfo(Activity activity) {
        String deviceId = null;
        try {
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Salted SHA-256 of the device id, Base64 encoded
        if (deviceId != null) {
            // The fixed suffix is appended before hashing, so the same device always yields the
            // same hash.
            deviceId += "SALT_PLACEHOLDER";
        }
        MessageDigest digest = null;
        byte[] hash = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
        }
        if (digest != null && deviceId != null) {
            try {
                hash = digest.digest(deviceId.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }
        // From here deviceId holds the encoded hash, never the raw id. It ends up empty if the id
        // or the hash was unavailable.
        deviceId = null;
        if (hash != null) {
            // Base64.DEFAULT appends a line break. 32 SHA-256 bytes give 44 characters plus the
            // newline.
            deviceId = Base64.encodeToString(hash, Base64.DEFAULT);

        }
        if (deviceId == null) {
            deviceId = "";
        }
        // Stays empty when status is null.
        String oneSignalId = "";
        OSDeviceState status = OneSignal.getDeviceState();
        if (status != null) {
            oneSignalId = status.getUserId();
        }

        final AppInstanceInfo appInstanceInfo = new AppInstanceInfo();
        appInstanceInfo.device_id_hashed = deviceId;
        appInstanceInfo.onesignal_id = oneSignalId;
        appInstanceInfo.phone_number = "";

        // The event is logged only after the installation id lookup completes. A failed lookup
        // sends an empty instance_id.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> onInstanceIdReady(appInstanceInfo, activity, task));


    }

    private static void onInstanceIdReady(AppInstanceInfo appInstanceInfo, Activity activity, com.google.android.gms.tasks.Task task) {
            if (task.isSuccessful()) {
            String token = (String) task.getResult();
            appInstanceInfo.instance_id = token;
        } else {
            appInstanceInfo.instance_id = "";
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        logAppInstanceInfo(appInstanceInfo, firebaseAnalytics);

    }


    public static void logAppInstanceInfo(AppInstanceInfo appInstanceInfo, FirebaseAnalytics firebaseAnalytics) {

        Bundle bundle = new Bundle();
        bundle.putString("device_id_hashed", appInstanceInfo.device_id_hashed);
        bundle.putString("onesignal_id", appInstanceInfo.onesignal_id);
        bundle.putString("phone_number", appInstanceInfo.phone_number);
        // Long ids are split over two parameters of at most 90 chars
        if (appInstanceInfo.instance_id.length() <= 90) {
            bundle.putString("instance_id", appInstanceInfo.instance_id);
        } else {
            bundle.putString("instance_id", appInstanceInfo.instance_id.substring(0, 90));
            bundle.putString("instance_id_2", appInstanceInfo.instance_id.substring(90));
        }
        firebaseAnalytics.logEvent("app_instance_info", bundle);
    }

    public void sendAppInstanceInfo() {
        collectAppInstanceInfo(this);
    }


    public void logEvent(String itemType, String itemName) {
        logEventWithBundle(itemType, itemName,null);
    }
    public void logEventWithBundle(String itemType, String itemName, @Nullable Bundle bundle){
        logEventWithProcess(itemType,itemName,bundle,false);
    }


    public void logEventWithProcess(String itemType, String itemName, @Nullable Bundle bundle, boolean forceJobServiceMessage) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Writes into the caller's bundle. Callers that must keep theirs unchanged pass a copy.
        bundle.putString("process",SafeStrings.sanitize(this.processName));
        bundle.putString("sub_process",SafeStrings.sanitize(this.subProcessName));

        AnalyticsLogger.logItemEvent(itemType, itemName, analytics, bundle,forceJobServiceMessage);
    }




    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (requestCode) {
            // Result of the location settings resolution dialog
            case 8512:
                // Clears every pending runnable on delayHandler, including the 5 s timeout posted
                // when the dialog was launched.
                delayHandler.removeCallbacksAndMessages(null);
                // The flag is still set only if the 5 s timeout has not fired. If it has, the
                // callback already received false, and only a later RESULT_OK is passed on below,
                // so one request can report false and then true.
                if (settingsInProgress.getAndSet(false)) {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            Logger.log("Settings", "Result OK");
                            if(pendingResultCallback!=null) pendingResultCallback.onResult(true);

                            break;

                        case Activity.RESULT_CANCELED:
                            Logger.log("Settings", "Result Cancel");
                            if(pendingResultCallback!=null) pendingResultCallback.onResult(false);
                            break;

                        default:
                            if(pendingResultCallback!=null) pendingResultCallback.onResult(false);
                            break;
                    }
                }else {
                    if(resultCode==RESULT_OK){
                        Logger.log("Delayed acceptance", "Result OK");
                        if(pendingResultCallback!=null) pendingResultCallback.onResult(true);
                    }
                }

                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        delayHandler = new Handler();
		intentData = this.getIntent().getData();
		analytics = FirebaseAnalytics.getInstance(this);

        TMApp app = (TMApp) getApplication();


        initTrackingParams();
    }

    private void initTrackingParams() {
        trackingParams.put("s_onB_schedule_searchRoutes", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_schedule_btnSchedule", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_tp_alternativeBuses", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_tp_seeOnMap", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_tp_startTrip", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_tp_transitCount", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_tp_chooseStop", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_taxi_startTrip", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_taxi_price", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_results_rayo", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_utility_search", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_signUp_id", new String[]{"p_signUp", ""});
        trackingParams.put("s_signUp_begin", new String[]{"p_signUp", ""});
        trackingParams.put("s_onB_perfil", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_search", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_bus", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_taxi", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_report", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_onB_feedback", new String[]{"p_onBoard", "sp_tutorial"});
        trackingParams.put("s_cityChoose", new String[]{"p_onBoard", "sp_map"});
        trackingParams.put("s_select_map", new String[]{"p_onBoard", "sp_map"});
        trackingParams.put("s_connect_location", new String[]{"p_onBoard", "sp_location"});
        trackingParams.put("s_buscandoConductores", new String[]{"p_taxi", "sp_busquedaConductor"});
        trackingParams.put("s_taxiEnCamino", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_taxi_pickUp", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_conductorLlego", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_avisoTimer", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_pasaron5min", new String[]{"p_taxi", "sp_error_alert"});
        trackingParams.put("s_arrived", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_viajeIniciado", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_onTrip", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_costoTotal", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_driverFeedBack", new String[]{"p_taxi", "sp_viajeTaxi"});
        trackingParams.put("s_cancelSuccess", new String[]{"p_taxi", "sp_cancelarTaxi"});
        trackingParams.put("s_ningunConductorAcepto", new String[]{"p_taxi", "sp_error_alert"});
        trackingParams.put("s_noHayConductoresCercanos", new String[]{"p_taxi", "sp_error_alert"});
        trackingParams.put("s_tripRequestNetworkFailed", new String[]{"p_taxi", "sp_error_alert"});
        trackingParams.put("s_textboxCancelacion", new String[]{"p_taxi", "sp_cancelarTaxi"});
        trackingParams.put("s_cancelledByCompany", new String[]{"p_taxi", "sp_cancelarTaxi"});
        trackingParams.put("s_errorCancelarViaje", new String[]{"p_taxi", "sp_error_alert"});
        trackingParams.put("s_cancelandoViaje", new String[]{"p_taxi", "sp_cancelarTaxi"});
        trackingParams.put("s_motivoCancelacion", new String[]{"p_taxi", "sp_cancelarTaxi"});
        trackingParams.put("s_conectarOtrasEmpresas", new String[]{"p_taxi", "sp_busquedaConductor"});
        trackingParams.put("s_utility", new String[]{"p_taxi", "sp_notifications"});
    }

    @Override
    protected void onDestroy() {
        // Drops pending timeouts so no settings callback runs after the activity is gone.
        uiHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name = getAnalyticsScreenName(this);
        // Arpu map screens are split by screenMode, e.g. "arpu_map_" followed by the mode's
        // toString.
        if (this instanceof ArpuItineraryMapActivity) {
            name = "arpu_map_" + ((ArpuItineraryMapActivity)this).screenMode.toString();
        }


        Logger.log("onResume: " + name);
        analytics.setCurrentScreen(this, name, null);
    }


    

    @Override
    public void trackButton(String buttonName) {
        logEventWithBundle("btn",buttonName,null);
    }



    /**
     * Needs onCreate to have run, because delayHandler is created there.
     */
    public void requestLocationSettings(LocationRequest request,@Nullable ResultCallback2
            callback){
        this.getApplicationContext();
        final AtomicBoolean enabled = this.settingsInProgress;
        Logger.log("checkLocationSettings","bool lstip: "+enabled.get());
        // While a request is in flight, further calls do nothing and their callbacks are never
        // invoked. The flag is cleared by success, failure, either timeout or the dialog result.
        if(!enabled.get()){
            enabled.set(true);
            // Reports false if the settings check has not answered within 3000 ms. A late success
            // still calls the callback again with true.
            delayHandler.postDelayed(new Runnable(){
                @Override
                public void run(){
                    Logger.log("checkLocationSettings","LocationSettingsRequest timeout");
                    enabled.set(false);
                    if(callback!=null) callback.onResult(false);
                }
            },3000);

            Logger.log("checkLocationSettings","inicializa el hilo");

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(request).setAlwaysShow(true);

            Task responseTask  = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            // Listeners bound to this activity are dropped when it stops, so results arriving
            // after that run neither handler. Only the timeouts clear the flag then.
            responseTask.addOnSuccessListener(this,(OnSuccessListener<LocationSettingsResponse>)(
                    response)->this.onLocationSettingsSuccess(enabled,callback,response));
            responseTask.addOnFailureListener(this,(e)->this.onLocationSettingsFailure(
                    callback,enabled,e));
        }
    }

    private void onLocationSettingsSuccess(AtomicBoolean enabled, ResultCallback2 callback,LocationSettingsResponse response){
		Logger.log("checkLocationSettings","SUCCESS");
		enabled.set(false);
		delayHandler.removeCallbacksAndMessages(null);
		if(callback!=null) callback.onResult(true);
    }

    private void onLocationSettingsFailure(ResultCallback2 callback,AtomicBoolean enabled,Exception e){
        if(e instanceof ResolvableApiException){
			Logger.log("checkLocationSettings","RESOLUTION_REQUIRED");

			// Must equal the case label in onActivityResult, or the dialog's result goes to the
			// superclass and the callback never fires.
			int requestCode = 8512;
			try{
				ResolvableApiException resolvable = (ResolvableApiException) e;

				// Kept in a field because the answer arrives through onActivityResult, not through
				// this call. A newer resolution overwrites it.
				pendingResultCallback=callback;
				resolvable.startResolutionForResult(hostActivity,requestCode);
                delayHandler.removeCallbacksAndMessages(null);
                // Replaces the 3 s check timeout with a 5 s wait for the dialog's answer. If it
                // fires first, onActivityResult takes its late branch.
                delayHandler.postDelayed(new LocationTimeoutTask(this,enabled,callback),5000);

			}catch (IntentSender.SendIntentException sendEx){
				Logger.log("checkLocationSettings","RESOLUTION_REQUIRED try error");
				enabled.set(false);
				delayHandler.removeCallbacksAndMessages(null);
				if(callback!=null) callback.onResult(false);
				}
		}else{
			Logger.log("checkLocationSettings","NOT_RESOLVABLE");
			enabled.set(false);
			delayHandler.removeCallbacksAndMessages(null);
			if(callback!=null) callback.onResult(false);
		}
    }


    /**
     * Maps the concrete activity type to the screen name reported to analytics.
     */
    private String getAnalyticsScreenName(BaseActivity activity) {
        if (activity instanceof ReportActivity) {
            return "report." + ReportActivity.class.getSimpleName();
        } else if (activity instanceof TrafficActivity) {
            return "report.traffic." + TrafficActivity.class.getSimpleName();
        } else if (activity instanceof AccidentActivity) {
            return "report.accident." + AccidentActivity.class.getSimpleName();
        } else if (activity instanceof LineActivity) {
            return "report.line." + LineActivity.class.getSimpleName();
        } else if (activity instanceof ReportBullyngActivity) {
            return "report.bullyng." + ReportBullyngActivity.class.getSimpleName();
        } else if (activity instanceof ReportDontRespectFareActivity) {
            return "report.dont_respect_fare." + ReportDontRespectFareActivity.class.getSimpleName();
        } else if (activity instanceof ReportStreetClosedActivity) {
            return "report.street_closed." + ReportStreetClosedActivity.class.getSimpleName();
        } else if (activity instanceof ReportMapErrorActivity) {
            return "report.map_error." + ReportMapErrorActivity.class.getSimpleName();
        } else if (activity instanceof ReportTroubledCollectorActivity) {
            return "report.troubled_collector." + ReportTroubledCollectorActivity.class.getSimpleName();
        } else if (activity instanceof ReportRouteErrorActivity) {
            return "report.route_error." + ReportRouteErrorActivity.class.getSimpleName();
        } else if (activity instanceof ReportTaxiActivity) {
            return "report.taxi." + ReportTaxiActivity.class.getSimpleName();
        } else if (activity instanceof ReportStopActivity) {
            return "report.stop." + ReportStopActivity.class.getSimpleName();
        } else if (activity instanceof ReportCardActivity) {
            return "report.card." + ReportCardActivity.class.getSimpleName();
        } else if (activity instanceof ReportAppActivity) {
            return "report.app." + ReportAppActivity.class.getSimpleName();
        } else if (activity instanceof TaxiActivity) {
            return "taxi." + TaxiActivity.class.getSimpleName();
        } else if (activity instanceof CheckUsuExtraDataActivity) {
            return "logInWithExtraData." + CheckUsuExtraDataActivity.class.getSimpleName();
        } else if (activity instanceof AskExtraUserDataActivity) {
            return "logInWithExtraData." + AskExtraUserDataActivity.class.getSimpleName();
        } else if (activity instanceof LanguageChooserActivity) {
            return "languageconfig." + LanguageChooserActivity.class.getSimpleName();
		} else if (activity instanceof HiddenConfigActivity) {
			return "hiddenconfig." + HiddenConfigActivity.class.getSimpleName();
        } else if (activity instanceof AlarmActivity) {
            return "pe.lorrono.alarm." + AlarmActivity.class.getSimpleName();
        } else if (activity instanceof ArpuItineraryMapActivity) {
            return "ArpuItineraryMapActivity";
        } else if (activity instanceof AlarmaActivadaActivity) {
            return "AlarmaActivadaActivity";
        } else {
            // Every subclass must appear in this chain, or onResume throws. The first matching
            // instanceof wins, so a subclass must be listed before any class it extends.
            throw new IllegalStateException(
                    "A google analytics name must be assigned to this new activity");
        }
    }

    public void setDialogListeners(AlertDialog dialog, String s) {
        // A null key means no listeners are set. A cancelled dialog also gets dismissed, so the
        // screen is restored twice then.
        if (s == null) {
            return;
        }
        dialog.setOnCancelListener(dialogInterface -> {
            BaseActivity.this.onDialogCancel(s, dialogInterface);
        });
        dialog.setOnDismissListener(dialogInterface -> {
            BaseActivity.this.onDialogDismiss(s, dialogInterface);
        });
    }

    public void setScreenFromTrackingParams(String screenKey) {
        // Unknown keys are ignored entirely, leaving the screen, process and sub-process as they
        // were.
        if (trackingParams.containsKey(screenKey)) {
            this.screenName = screenKey;
            AnalyticsLogger.setCurrentScreen(this, analytics, screenKey);
            processName = trackingParams.get(screenKey)[0];
            subProcessName = trackingParams.get(screenKey)[1];
        }
    }

    public void setScreen(String screenName, String processName, String subProcessName) {
        this.screenName = screenName;
        AnalyticsLogger.setCurrentScreen(this, analytics, screenName);
        this.processName = processName;
        this.subProcessName = subProcessName;
    }

    private void onDialogCancel(String s, DialogInterface dialogInterface) {
        setScreenFromTrackingParams(s);
    }

    private void onDialogDismiss(String s, DialogInterface dialogInterface) {
        setScreenFromTrackingParams(s);
    }

    private static void onEditTextClick(TextInputListener textInputListener, AtomicLong lastInputTime, View view) {
        textInputListener.onEditClick(EditTExtClickType.click_while_focus);
        Logger.verbose("et clicked");
        lastInputTime.set(System.currentTimeMillis());
    }

    public interface TextInputListener {
        void onTextChanged(CharSequence charSequence, int i, int i1, int i2);

        void onDeleteString();

        void afterTextChanged(Editable editable);

        void onEditClick(EditTExtClickType type);

        void onLastStringTyped(Long l);
    }

    public enum EditTExtClickType{
        click_while_focus,
        click_to_focus
    }

    public void trackTextInput(EditText editText, String itemType, String itemName,
                               TextInputListener textInputListener) {
        trackTextInputWithBundle(editText, itemType, itemName, textInputListener, new Bundle());
    }

    public void trackTextInputWithBundle(EditText editText, String itemType, String itemName,
                                         TextInputListener textInputListener, Bundle paramsBundle)
    {
        final AtomicLong lastInputTime = new AtomicLong(0);
        final Bundle params = paramsBundle == null ? new Bundle() : paramsBundle;

        editText.addTextChangedListener(new TextWatcher() {
            String previousText;
            String newText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // lastInputTime starts at 0, so the first change before any focus event measures
                // from the epoch and always exceeds the threshold.
                final long time_without_typing = System.currentTimeMillis() - lastInputTime.get();
                lastInputTime.set(System.currentTimeMillis());

                newText = s.toString();
                // Only a net shrink counts as a delete. Replacing text with text of the same
                // length is not reported.
                if (newText.length() < previousText.length()) {
                    textInputListener.onDeleteString();
                }


                // Log the text typed so far once the user paused long enough
                if (time_without_typing > typingThresholdMs) {
                    Bundle bundle = new Bundle(params);
                    bundle.putString("item_type", itemType);
                    bundle.putString("item_name", itemName);
                    bundle.putString("tb_string_value", ActivityUtils.truncate(
                            SafeStrings.sanitize(previousText), 99));
                    bundle.putLong("time_without_typing", time_without_typing);
                    bundle.putString("process",SafeStrings.sanitize(BaseActivity.this.processName));
                    bundle.putString("sub_process",SafeStrings.sanitize(BaseActivity.this.subProcessName));

                    analytics.logEvent("typing", bundle);

                    Logger.log("hit: str: " + previousText + " ,time: "
                            + time_without_typing);
                    // Receives the time just set above, i.e. the moment of this change, not the
                    // start of the pause.
                    textInputListener.onLastStringTyped(lastInputTime.get());
                }

                textInputListener.onTextChanged(s, start, before, count);

            }

            @Override
            public void afterTextChanged(Editable s) {
                textInputListener.afterTextChanged(s);
            }
        });

        // A click also restarts the pause timer, so a pause spent tapping the field is not
        // counted.
        editText.setOnClickListener((View view)->onEditTextClick(textInputListener, lastInputTime, view));

        AtomicBoolean hadFocus = new AtomicBoolean(false);


        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The first focus starts the pause timer. hadFocus turns true only after focus
                    // is first lost, and from then on regaining focus is reported as
                    // click_to_focus instead.
                    if (!hadFocus.get()) {
                        lastInputTime.set( System.currentTimeMillis() ) ;

                    }
                    else{
                        textInputListener.onEditClick(EditTExtClickType.click_to_focus);

                    }

                } else {
                    hadFocus.set(true);
                }
            }
        });
    }

    public void logTypingTime(String itemType, String itemName, String tbStringValue, Long lastInputTime){
        Bundle bundle = new Bundle();
        logTypingEvent( itemType,  itemName,  tbStringValue,  lastInputTime,  bundle);
    }

    public void logTypingEvent(String itemType, String itemName, String tbStringValue, Long lastInputTime, Bundle bundle ){
        if(bundle==null){
            bundle = new Bundle();
        }
        // lastInputTime is unboxed here, so null throws. A 1500 ms gap against the 1000 ms
        // threshold is logged; a 1000 ms gap is not.
        final long time_without_typing = System.currentTimeMillis() - lastInputTime;
        if (time_without_typing > typingThresholdMs) {
            // Copied so the caller's bundle is left unchanged.
            bundle = new Bundle(bundle);
            bundle.putString("item_type", itemType);
            bundle.putString("item_name", itemName);
            bundle.putString("tb_string_value", ActivityUtils.truncate(SafeStrings.sanitize(tbStringValue), 99));
            bundle.putLong("time_without_typing", time_without_typing);
            bundle.putString("process",SafeStrings.sanitize(this.processName));
            bundle.putString("sub_process",SafeStrings.sanitize(this.subProcessName));

            analytics.logEvent("typing", bundle);

            Logger.log("hit: str: " + tbStringValue + " ,time: "
                    + time_without_typing);
        }
    }


    public void logZoomChange(Map.CameraPosition prevCP, Map.CameraPosition newCP, int reason, PKMapProvider mapProvider, String mapId, Bundle bundle) {
        if (prevCP != null && newCP != null) {

            if(bundle==null){
                bundle = new Bundle();
            }

            bundle = new Bundle(bundle);

            // Reason codes other than 1, 2 and 3 are sent with an empty zoom_type.
            String zoomType = "";
            if (reason == 2) {
                zoomType = "REASON_API_ANIMATION";
            } else if (reason == 3) {
                zoomType = "REASON_DEVELOPER_ANIMATION";
            } else if (reason == 1) {
                zoomType = "REASON_GESTURE";
            }

            // Exact float comparison. Pans without a zoom change log nothing, as do null
            // positions.
            if (prevCP.zoom == newCP.zoom) {
                return;
            }
            bundle.putFloat("zoom_from", prevCP.zoom);
            bundle.putFloat("zoom_to", newCP.zoom);
            bundle.putString("zoom_type", zoomType);
            bundle.putString("map_id", mapId);
            bundle.putString("map_provider", mapProvider.name());
            bundle.putString("process",SafeStrings.sanitize(this.processName));
            bundle.putString("sub_process",SafeStrings.sanitize(this.subProcessName));
            bundle.putString("item_type", "map");
            bundle.putString("item_name", "");

            analytics.logEvent("zoom", bundle);
        }
    }

    public void logMapCenter(LorroNoLatLng target, PKMapProvider mapProvider,
                             String mapId, boolean omitCooldown, Bundle bundle) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle = new Bundle(bundle);

        // The float cast keeps about 7.6e-6 degrees of resolution for magnitudes between 64 and
        // 128.
        bundle.putFloat("lat", (float) target.getLat());
        bundle.putFloat("lon", (float) target.getLon());
        bundle.putString("map_id", mapId);
        bundle.putString("map_provider", mapProvider.name());

        // omitCooldown is passed on as forceJobServiceMessage.
        logEventWithProcess("map", "", bundle, omitCooldown);
    }

    public void logPoiClick(LorroNoPoi poiClicked, PKMapProvider mapProvider,
                            String mapId, Bundle bundle) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle = new Bundle(bundle);

        bundle.putFloat("lat", (float) poiClicked.lat);
        bundle.putFloat("lon", (float) poiClicked.lon);
        bundle.putString("poi_id",
                ActivityUtils.truncate(poiClicked.placeId, 99));
        bundle.putString("poi_name",
                ActivityUtils.truncate(poiClicked.name, 99));
        bundle.putString("map_id", mapId);
        bundle.putString("map_provider", mapProvider.name());

        logEventWithProcess("map", "", bundle,false);
    }

    public void logMarkerClick(Marker marker, String mapId,
                               boolean omitCooldown, Bundle bundle) {
        String analytics_tag = marker.getAnalyticsTag();
        // Markers without an analytics tag are never logged. The tag becomes the event's item
        // name.
        if (analytics_tag == null) {
            return;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle = new Bundle(bundle);

        // Cut to 99 characters to stay within the 100-character parameter limit.
        bundle.putString("marker_content",
                ActivityUtils.truncate(SafeStrings.sanitize(marker.getSnippet()), 99));
        bundle.putString("marker_title",
                ActivityUtils.truncate(SafeStrings.sanitize(marker.getTitle()), 99));
        bundle.putString("map_id",
                mapId);
        bundle.putString("map_provider",
                marker.getMapProvider().name());

        marker.getMapProvider().name();

        logEventWithProcess("marker", analytics_tag, bundle,
                omitCooldown);
    }

    public static PKMapProvider getSavedMapProvider(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("PKMapProvider", MODE_PRIVATE);
        String providerString =prefs.getString("PK_MAP_PROVIDER_V1", DEFAULT_MAP_PROVIDER);

        PKMapProvider defaultProvider;
        try{
            // A stored name that no longer matches an enum constant falls back to the default
            // instead of throwing.
            defaultProvider = PKMapProvider.valueOf(providerString);
        }catch (Exception e){
            defaultProvider = PKMapProvider.valueOf(DEFAULT_MAP_PROVIDER);
        }
        return defaultProvider;
    }

	public static void saveMapProvider(Context context, PKMapProvider provider) {
		SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("PKMapProvider", MODE_PRIVATE).edit();
		editor.putString("PK_MAP_PROVIDER_V1", provider.name());
		// commit writes synchronously, so the choice is persisted when this returns.
		editor.commit();
	}

}
