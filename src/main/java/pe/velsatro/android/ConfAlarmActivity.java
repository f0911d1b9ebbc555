/*
 * Builds the alarm settings screen from three radio groups: alarm on or off, the alarm radius in
 * metres, and the alarm sound style. onCreate leaves early when alarm support is off. Otherwise it
 * clears the three containers and builds each group from stored preferences. Each option's click
 * handler unchecks the old holder, checks the new one, updates the group's index field and writes
 * the new value back to preferences. Turning the alarm on must first pass power-save, permission
 * and location-service checks. The selection is then applied through the permission helper, which
 * also schedules the alarm from stored navigation data. Turning it off clears the stored alarm
 * state at once.
 */
package pe.velsatro.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdsEnabled;
import ads.AdCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import prefs.AlarmPrefs;
import prefs.ConfigPrefs;
import prefs.ItineraryPrefs;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.quaroria.api.model.Itinerary;

import pe.velsatro.android.entities.arpunavigation.ArpuNavigation;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.util.LocationPermissions;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.NavigationStorage;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

import itinerary.ItineraryFetcher;

import base.BaseActivity2;

public class ConfAlarmActivity extends BaseActivity2 {
    private AdView adView;

    private LinearLayout switchContainer;
    private LinearLayout radiusContainer;
    private LinearLayout soundContainer;
    private ImageView btnBack;

    private String logTag = "ConfAlarmActivity";

    private SharedPreferences preferences;

    /**
     * Index of the checked option in each group. Click handlers read it to uncheck the old holder
     * before overwriting it, so it has to stay in step with the checked holder in its list.
     */
    private int radiusOptionIndex;
    private int soundOptionIndex;
    private int alarmOptionIndex;
    private TMApp app;
    private Context context;

    private RadioButtonFactory radioButtonFactory;

    /**
     * Selectable alarm radii in metres. Position i is both the radius option index and the source
     * of the value stored when option i is chosen.
     */
    private int[] radiusOptions = {200, 400, 600, 800};

    /**
     * Holders are added in display order, so a list position equals the option index that the
     * click handlers use.
     */
    private ArrayList<RadioButtonHolder> alarmOptionHolders = new ArrayList<RadioButtonHolder>();
    private ArrayList<RadioButtonHolder> radiusOptionHolders = new ArrayList<RadioButtonHolder>();
    private ArrayList<RadioButtonHolder> soundOptionHolders = new ArrayList<RadioButtonHolder>();

    private FirebaseAnalytics analytics;

    private void setupSoundOptions() {
        // The stored sound type is used directly as the index into the two options below. Index 0
        // is the standard style, as the click handler shows.
        soundOptionIndex = UiUtils.getAlarmSoundType(context);

        ArrayList<String> optionsStr = new ArrayList<String>(2);
        optionsStr.add(this.getString(R.string.typeSoundAlarm1));
        optionsStr.add(this.getString(R.string.typeSoundAlarm2));

        for (int i = 0; i < optionsStr.size(); i++) {
            // Called with a null holder, it returns a holder that is added to the list. The click
            // handlers call it with an existing holder and null text, only to change the checked
            // state.
            RadioButtonHolder option = radioButtonFactory.createRadioButton(optionsStr.get(i), i==soundOptionIndex, null);
            UiUtils.initRadioHolder(soundOptionHolders, option, soundOptionIndex, i);
            soundOptionHolders.add(option);

            // This copy of the loop index is captured by the listener, because the loop variable
            // itself is not effectively final.
            final int a = i;
            option.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks the old selection before checking the new one. soundOptionIndex
                    // still holds the previous index here and is updated only after
                    // updateSelection.
                    radioButtonFactory.createRadioButton(null, false, soundOptionHolders.get(soundOptionIndex));
                    radioButtonFactory.createRadioButton(null, true, soundOptionHolders.get(a));

                    UiUtils.updateSelection(soundOptionHolders, soundOptionIndex, a);
                    soundOptionIndex = a;
                    UiUtils.setAlarmSoundType(context, a);
                    // Option 0 resets the advanced settings to fixed values (interval 10, volume
                    // 100, initial delay 0) and marks the standard style. Any other option opens
                    // the advanced settings screen for custom values.
                    if (a == 0){
                        AlarmPrefs.setStandardStyle(getApplicationContext(), true);
                        AlarmPrefs.setInterval(getApplicationContext(),
                                "10");
                        ConfigPrefs.setVolume(getApplicationContext(),
                                100);
                        AlarmPrefs.setInitialDelay(getApplicationContext(),
                                "0");
                        Toast.makeText(getApplicationContext(),R.string.Default_advanced_settings_loaded, Toast.LENGTH_SHORT).show();
                        AnalyticsLogger.logEvent("btn_changeAlarmStyleToStandard",analytics);
                    }else{
                        Intent i = new Intent(getApplicationContext(), ConfAlarmActivityMore.class);
                        startActivity(i);
                        AnalyticsLogger.logEvent("btn_changeAlarmStyleToCustom",analytics);
                    }
                }
            });
            soundContainer.addView(option.mView);
        }
    }

    private void setupRadiusOptions() {
        int actual = ConfigPrefs.getAlarmRadius(context);

        // Preselect the option closest to the stored radius.
        int closest = 10000;
        for (int i = 0; i < radiusOptions.length; i++) {
            int current = Math.abs(radiusOptions[i] - actual);
            if (closest > current) {
                closest = current;
                radiusOptionIndex = i;
            }
        }

        ArrayList<String> optionsStr = new ArrayList<String>(4);
        for (int x : radiusOptions) {
            // The labels are built from the same array, so label i always matches
            // radiusOptions[i].
            optionsStr.add(x + " m");
        }

        for (int i = 0; i < optionsStr.size(); i++) {
            RadioButtonHolder option = radioButtonFactory.createRadioButton(optionsStr.get(i), i==radiusOptionIndex, null);
            UiUtils.initRadioHolder(radiusOptionHolders, option, radiusOptionIndex, i);
            radiusOptionHolders.add(option);

            final int a = i;
            option.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioButtonFactory.createRadioButton(null, false, radiusOptionHolders.get(radiusOptionIndex));
                    radioButtonFactory.createRadioButton(null, true, radiusOptionHolders.get(a));

                    UiUtils.updateSelection(radiusOptionHolders, radiusOptionIndex, a);
                    radiusOptionIndex = a;
                    // Stores the radius value, not the index. The next build maps that value back
                    // to an option through the closest-match search above.
                    ConfigPrefs.setAlarmRadius(context, radiusOptions[a]);
                    AnalyticsLogger.logEvent("btn_changeRadiusAlarm",analytics);
                }
            });
            radiusContainer.addView(option.mView);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r3_conf_alarm);
        // These two sections of the shared layout stay hidden on this screen.
        findViewById(R.id.llEnableDisableAlarm).setVisibility(View.GONE);
        findViewById(R.id.llHowDoYouWantTheAlarm).setVisibility(View.GONE);
        app = (TMApp) getApplication();
        context = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);

        // Checked before any view setup, so a device without alarm support gets a message and the
        // screen closes without building the option groups.
        if (!TMApp.alarmAvailable) {
            Toast.makeText(getApplicationContext(), R.string.alarm_not_available_in_your_device, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(context);


        switchContainer = (LinearLayout) findViewById(R.id.llContentSwitchAlarm);
        radiusContainer = (LinearLayout) findViewById(R.id.llContentMetersBeforeAlarm);
        soundContainer = (LinearLayout) findViewById(R.id.llContentAlarmStyle);

        btnBack = (ImageView) findViewById(R.id.btnBack);
        // The icon is replaced only when loadDrawable returns non-null; otherwise the layout's own
        // image stays.
        Drawable img = UiUtils.loadDrawable(context, R.drawable.btn_back_svg_selector, 2131230857, getClass().getName() + ":onCreate(setImgDrawable to btnBack)");
        if (img != null) {
            btnBack.setImageDrawable(img);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    JSONObject propJson = new JSONObject();
                    try {
                        propJson.put("Tipo de botón", "Flecha Izquierda - Atrás");
                        propJson.put("Tipo de Evento", "Touch");

                    } catch (JSONException e) {
                        Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
                    }
                    Map<String, String> properties = new HashMap<String, String>();
                    properties.put("Tipo de botón", "Flecha Izquierda - Atrás");
                    properties.put("Tipo de Evento", "Touch");

                // Calls the superclass back handling directly and then logs the tap.
                ConfAlarmActivity.super.onBackPressed();
                AnalyticsLogger.logEvent("btn_backOnConfAlarm",analytics);
            }
        });

        ImageView ivIcAlarm = (ImageView) findViewById(R.id.ivIcAlarm);
        Drawable imgAlarm = UiUtils.loadDrawable(context, R.drawable.ic_alarm_svg_selector, 2131231149, getClass().getName() + ":onCreate(setImgDrawable to ivIcAlarm)");
        if (imgAlarm != null) {
            ivIcAlarm.setImageDrawable(imgAlarm);
        }

        ImageView ivIcAlarmTitle = (ImageView) findViewById(R.id.ivIcAlarmTitle);

        Drawable imgAlarmTitle = UiUtils.loadDrawable(context, R.drawable.ic_alarmtitle_svg_selector, 2131231152, getClass().getName() + ":onCreate(setImgDrawable to ivIcAlarmTitle)");
        if (imgAlarmTitle != null) {
            ivIcAlarmTitle.setImageDrawable(imgAlarmTitle);
        }

        this.radioButtonFactory = new RadioButtonFactory(this);

        // The containers are cleared before the setup methods add their option views, so the new
        // options are not added on top of views already present.
        switchContainer.removeAllViews();
        radiusContainer.removeAllViews();
        soundContainer.removeAllViews();

        // radioButtonFactory must exist before these calls. Each setup reads its own preference
        // and fills its own container.
        setupAlarmOptions();
        setupRadiusOptions();
        setupSoundOptions();

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.flBannerAdView);

        RemoteConfigFlags.getFlag("ads_banner_enable_conf_alarm");
        // The banner is created and attached only when ads are enabled; otherwise adView stays
        // null.
        if (AdsEnabled.enabled) {
            adView = AdCallbacks.createBanner(this, "ca-app-pub-0000000000000000/0000000000");
            AdCallbacks.attachBanner(adContainer, adView);
        }
    }

    private void setupAlarmOptions() {
        boolean alarmInPrefs = ConfigPrefs.isAlarmEnabled(context);
        // Index 0 means alarm on and 1 means off, which matches the order of the option labels
        // below.
        if (alarmInPrefs) {
            alarmOptionIndex = 0;
        } else {
            alarmOptionIndex = 1;
        }

        ArrayList<String> optionsStr = new ArrayList<String>(2);
        optionsStr.add(this.getString(R.string.optWantAlarm));
        optionsStr.add(this.getString(R.string.optDontWantAlarm));

        for (int i = 0; i < optionsStr.size(); i++) {
            RadioButtonHolder option = radioButtonFactory.createRadioButton(optionsStr.get(i), i==alarmOptionIndex, null);
            UiUtils.initRadioHolder(alarmOptionHolders, option, alarmOptionIndex, i);
            alarmOptionHolders.add(option);

            final int a = i;
            option.mView.setOnClickListener(new View.OnClickListener() {
                /**
                 * Applies the selected alarm option once the permission request has completed.
                 */
                private void requestAlarmSelection(int index) {
                    applyAlarmSelection(index);
                }

                @Override
                public void onClick(View v) {
                    // Ignores taps that arrive after the activity is no longer alive, since the
                    // handler shows toasts and changes its views.
                    if(!ActivityUtils.isActivityAlive(ConfAlarmActivity.this)){
                        return;
                    }
                    // Turning on must pass each check in turn. Any failure shows a message and
                    // returns without changing the selection or any preference.
                    if (a == 0) {
                        AnalyticsLogger.logEvent("btn_turnOnAlarm",analytics);
                        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                        // If the device supports power save mode, and is in that mode,
                        // disallow the alarm; it won't work properly in that mode.
                        if (Build.VERSION.SDK_INT >= 21 && pm.isPowerSaveMode()) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.sorry_alarm_cant_work_properly_in_power_save_mode,
                                    Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Only coarse location is checked here. On Android 10 (API 29, Q) and
                        // later, background location access is required as well.
                        int perCourse = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (perCourse != PackageManager.PERMISSION_GRANTED){
                            Toast.makeText(getApplicationContext(),
                                    R.string.location_permission_is_needed_for_noTeQuedesJato,
                                    Toast.LENGTH_LONG).show();
                            return;
                        }


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            int perBackCourse = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            if (perBackCourse != PackageManager.PERMISSION_GRANTED){
                                // On failure this shows a message asking for location access at
                                // all times.
                                ToastUtils.show("Se necesita acceso a tu ubicación en todo momento",
                                        getApplicationContext());
                                return;
                            }
                        }

                        // Reads the location-enabled flag from preferences rather than querying
                        // the system.
                        if (!ConfigPrefs.isLocationEnabled(getApplicationContext())) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.location_on_is_needed_for_noTeQuedesJato,
                                    Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The selection is applied through the permission helper, so the radio
                        // state and the enabled flag change only when it invokes the callback.
                        LocationPermissions.runWithPermission(ConfAlarmActivity.this, () -> requestAlarmSelection(a));
                    } else {
                        AnalyticsLogger.logEvent("btn_turnOffAlarm",analytics);
                        // Cancel the alarm currently set, if any.
                        int alarmId = ConfigPrefs.getNextLegIndexForAlarm(getApplicationContext());
                        ArpuNavigation arpuNavigation = NavigationStorage.load(context);
                        // The end event is logged only when a leg was stored, using the activation
                        // time from the saved navigation.
                        if (alarmId != -1) {

                            AnalyticsLogger.logAlarmEnded(context, arpuNavigation.alarm_activated_time, 0, "config");
                        }
                        // The leg index, triggered flag and alarm data are reset together with the
                        // enabled flag, so the turned-off state holds none of the earlier alarm
                        // values.
                        ConfigPrefs.setTransitLegForAlarm(-1, getApplicationContext());
                        ConfigPrefs.setAlarmTriggered(getApplicationContext(), false);
                        ConfigPrefs.setAlarmData(null, getApplicationContext());
                        ConfigPrefs.setAlarmEnabled(ConfAlarmActivity.this, false);


                        // Turning off needs no permission, so the selection is updated here
                        // directly instead of through a callback.
                        radioButtonFactory.createRadioButton(null, false, alarmOptionHolders.get(alarmOptionIndex));
                        radioButtonFactory.createRadioButton(null, true, alarmOptionHolders.get(a));

                        UiUtils.updateSelection(alarmOptionHolders, alarmOptionIndex, a);
                        alarmOptionIndex = a;
                    }
                }
            });
            switchContainer.addView(option.mView);
        }
    }

    /**
     * Selects the given alarm option, marks the alarm as active and schedules it
     * for the stored navigation state, location and itinerary when all are available.
     */
    private void applyAlarmSelection(int selection) {
        // Same order as the other groups: uncheck the old index, check the new one, then store the
        // new index.
        radioButtonFactory.createRadioButton(null, false, alarmOptionHolders.get(alarmOptionIndex));
        radioButtonFactory.createRadioButton(null, true, alarmOptionHolders.get(selection));

        UiUtils.updateSelection(alarmOptionHolders, alarmOptionIndex, selection);
        alarmOptionIndex = selection;
        NavigationState navigationState = NavigationState.getFromPreferences(getApplicationContext());
        Location userLocationOnBoarding = ConfigPrefs.getLastLocation(getApplicationContext());
        Itinerary itinerary = ItineraryPrefs.getItinerary(ItineraryFetcher.getPlan(getApplicationContext()), getApplicationContext());
        // The enabled flag is set whether or not the data below is complete. Scheduling happens
        // only when all of it is present.
        ConfigPrefs.setAlarmEnabled(this, true);
        // Needs the saved navigation state, the last known location and an itinerary with legs. If
        // any of them is null, scheduling is skipped.
        if (navigationState != null && userLocationOnBoarding != null && itinerary != null && itinerary.legs != null) {
            ConfigPrefs.scheduleAlarm(navigationState, userLocationOnBoarding, itinerary.legs, getApplicationContext());
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

}
