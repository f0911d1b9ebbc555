/*
 * A route-search settings screen with three groups: maximum walking distance (radio), transit
 * modes (checkboxes, laid out by region) and optimization criterion (radio). There is also an
 * optional banner ad and a restart button. Each group reads its current value from the default
 * SharedPreferences or from UiUtils in onCreate, and each click writes the new value back at once
 * and logs an analytics event. The mode checkboxes share one in-memory TraverseModeSet whose mask
 * is committed under "traverse_mode_set" after each toggle. In the Lima layout, the third checkbox
 * toggles a stored string set instead of the mask. Restarting finishes this activity and starts a
 * new instance, which rebuilds every group from the stored values.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdCallbacks;
import ads.AdsEnabled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import base.BaseActivity2;

import org.json.JSONException;
import org.json.JSONObject;
import org.quaroria.routing.core.TraverseMode;
import org.quaroria.routing.core.TraverseModeSet;

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.util.DialogUtils;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.CheckButtonHolder;
import pe.velsatro.android.viewHolders.RadioButtonHolder;
import pe.velsatro.android.vo.maps.SupportMapFragment;

import bindings.R3ConfSearchBinding;

public class ConfSearchActivity  extends BaseActivity2 {

    public final String logTag = "ConfSearchActivity";

    private Context context;

    private SharedPreferences prefs;

    private R3ConfSearchBinding binding;

    private TMApp app;

    private ImageView backButton;

    private FirebaseAnalytics analytics;

    private RadioButtonFactory holderFactory;

    private AdView bannerAdView;

    private LinearLayout maxWalkContainer;
    private LinearLayout traverseModesContainer;
    private LinearLayout optimizeTypesContainer;

    /**
     * Walking-distance choices in meters, the same unit as the " m" labels and the stored
     * "max_walking_distance" string.
     */
    private int[] walkDistances = {200, 500, 850, 1300, 1800};
    private int selectedWalkDistanceIndex;

    /**
     * Working copy of the mode mask; a checkbox click changes one mode and then commits the whole
     * mask.
     */
    private TraverseModeSet traverseModes;
    private ArrayList<RadioButtonHolder> walkDistanceHolders = new ArrayList<>();
    /**
     * Each loop adds exactly one holder per label, so a listener's index finds its own holder.
     */
    private ArrayList<CheckButtonHolder> traverseModeHolders = new ArrayList<>();
    private int selectedOptimizeIndex;
    private ArrayList<RadioButtonHolder> optimizeHolders = new ArrayList<>();



    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        binding = DataBindingUtil.setContentView (this, R.layout.r3_conf_search);
        app = (TMApp) getApplication();
        context = getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        analytics = FirebaseAnalytics.getInstance(this);


        FrameLayout bannerAdViewLayout;
        maxWalkContainer = (LinearLayout) findViewById(R.id.llContentMaxWalkDistances);
        traverseModesContainer = (LinearLayout) findViewById(R.id.llContentTraverseModes);
        optimizeTypesContainer = (LinearLayout) findViewById(R.id.llContentOptimizeTypes);

        backButton = findViewById(R.id.btnBack);
        Drawable d = UiUtils.loadDrawable(context, R.drawable.btn_back_svg_selector, 2131230857, getClass().getName() + ":" + "onCreate(setImgDrawable to btnBack)");
        if (d != null) backButton.setImageDrawable(d);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject properties = new JSONObject();
                try {

                    properties.put("Tipo de bot\u00f3n", "Flecha Izquierda - Atr\u00e1s");
                    properties.put("Tipo de Evento", "Touch");

                } catch(JSONException e) {
                    Log.d(logTag, "mixPanel propJson put error : "+e.getMessage());
                }
                Map<String,String> propMap = new HashMap<String, String>();
                propMap.put("Tipo de bot\u00f3n" ,"Flecha Izquierda - Atr\u00e1s");
                propMap.put("Tipo de Evento", "Touch");
                AnalyticsLogger.logEvent("btn_backOnConfSearh", analytics);
                ConfSearchActivity.super.onBackPressed();
            }
        });

        ImageView iconLupa = (ImageView) findViewById(R.id.ivIcLupa);
        Drawable d2 = UiUtils.loadDrawable(context, R.drawable.ic_lupa_svg_selector, 2131231213, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIcLupa)");
        if (d2 != null) iconLupa.setImageDrawable(d2);


        ImageView iconLupaTitle = (ImageView) findViewById(R.id.ivIcLupaTitle);
        Drawable d3 = UiUtils.loadDrawable(context, R.drawable.ic_lupatitle_svg_selector, 2131231216, getClass().getName() + ":" + "onCreate(setImgDrawable to ivIcLupaTitle)");
        if (d3 != null) iconLupaTitle.setImageDrawable(d3);


        // The resource integer is the default; the stored string is parsed as a double and
        // truncated, e.g. "850.7" becomes 850, and an unparsable string keeps the default.
        int maxWalkDistance = context.getResources().getInteger(R.integer.max_walking_distance);
        try {maxWalkDistance = Double.valueOf(Double.parseDouble(prefs.getString("max_walking_distance", maxWalkDistance + ""))).intValue();}
        catch (NumberFormatException e) {}
        // Snaps to the nearest choice: 1000 gives distances 800, 500, 150, 300 and 800, so index 2
        // (850 m); ties keep the earlier choice.
        int minDiff = 10000;
        for (int i = 0; i < walkDistances.length; i++) {
            int diff = Math.abs(walkDistances[i] - maxWalkDistance);
            if(minDiff > diff) {
                selectedWalkDistanceIndex = i;
                minDiff = diff;
            }
        }
        // The snapped value is written back at once, so after the screen opens the stored value is
        // always one of the five choices, e.g. 1000 becomes "850".
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("max_walking_distance", walkDistances[selectedWalkDistanceIndex] + "");
        editor.commit();

        holderFactory = new RadioButtonFactory(this);
        maxWalkContainer.removeAllViews();
        for (int i = 0; i < walkDistances.length; i++) {
            RadioButtonHolder rBHolder = holderFactory.createRadioButton(walkDistances[i] + " m", i == selectedWalkDistanceIndex, null);
            UiUtils.initRadioHolder(walkDistanceHolders, rBHolder, selectedWalkDistanceIndex, i);
            walkDistanceHolders.add(rBHolder);
            final int index = i;
            rBHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other groups, the index is updated first and then all five rows
                    // are redrawn against it, so the old index is not needed.
                    UiUtils.updateSelection(walkDistanceHolders, selectedWalkDistanceIndex, index);
                    selectedWalkDistanceIndex = index;
                    for (int u = 0; u < walkDistances.length; u++)
                        holderFactory.createRadioButton(null, u == selectedWalkDistanceIndex, walkDistanceHolders.get(u));
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("max_walking_distance", walkDistances[selectedWalkDistanceIndex]+"");
                    editor.commit();

                    AnalyticsLogger.logEvent("btn_changeMaxWalkDistance", analytics);
                }
            });
            maxWalkContainer.addView(rBHolder.mView);
        }

        traverseModes = new TraverseModeSet();
        // Without a stored mask, the mask of TMApp.DEFAULT_TRAVERSE_MODES is used.
        traverseModes.setMask(prefs.getInt("traverse_mode_set", TMApp.DEFAULT_TRAVERSE_MODES.getMask()));
        ArrayList<String> modeNames         = new ArrayList<>(5);
        traverseModesContainer.removeAllViews();
        // The Lima layout shows four boxes and is used only when the app instance exists and its
        // region equals "Lima"; otherwise the three-box layout below is used.
        if (TMApp.getInstance() != null && (TMApp.getInstance().getRegion().equals("Lima"))){
            modeNames.add(getString(R.string.rtBUS_Lima));
            modeNames.add(getString(R.string.rtTRAM_Lima));
            modeNames.add(getString(R.string.rtCORREDOR_Lima));
            modeNames.add(getString(R.string.rtSUBWAY_Lima));
            // Parallel to modeNames; position 2 is built by the stored-set branch below, which
            // does not read this array.
            TraverseMode[] modeArray = {TraverseMode.BUS, TraverseMode.TRAM, TraverseMode.BUS, TraverseMode.SUBWAY};
            for (int i = 0; i < modeNames.size(); i++) {
                CheckButtonHolder cBHolder;

                if (i!=2) {
                    cBHolder = holderFactory.createCheckButton(modeNames.get(i), traverseModes.contains(modeArray[i]), null);
                    final int index = i;
                    cBHolder.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The first box (bus) switches GONDOLA together with BUS, both off
                            // when it is unchecked and both on when it is checked.
                            if (traverseModes.contains(modeArray[index])) {
                                if (index == 0) {
                                    traverseModes.setMode(TraverseMode.GONDOLA, false);
                                }
                                traverseModes.setMode(modeArray[index], false);

                                // The holder is looked up at click time; it exists by then because
                                // it is added to traverseModeHolders after this listener is set.
                                holderFactory.createCheckButton(null, false, traverseModeHolders.get(index));
                            } else {
                                if (index == 0)
                                    traverseModes.setMode(TraverseMode.GONDOLA, true);
                                traverseModes.setMode(modeArray[index], true);

                                holderFactory.createCheckButton(null, true, traverseModeHolders.get(index));

                            }
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("traverse_mode_set", traverseModes.getMask());
                            editor.commit();


                            AnalyticsLogger.logEvent("btn_changeTraverseMode", analytics);

                        }
                    });
                }else{
                    // The box starts checked when at least one selectable key is missing from the
                    // stored set, e.g. keys {a, b} with stored {a} gives all = false, so checked;
                    // an empty key list leaves all true and the box unchecked.
                    final List<String> keys = AppInitializer.getSelectableModes();

                    Set<String> selected = UiUtils.getStoredSet(context);

                    boolean all = true;
                    for (String key : keys) {
                        if (!selected.contains(key)) {
                            all = false;
                        }
                    }



                    cBHolder = holderFactory.createCheckButton(modeNames.get(i), !all, null);
                    final int index = i;
                    cBHolder.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          // The set is re-read on every click, so the toggle acts on the current
                          // stored state rather than on the state at creation.
                          Set<String> selected = UiUtils.getStoredSet(context);

                            boolean all = true;
                            for (String key : keys) {
                                if (!selected.contains(key)) {
                                    all = false;
                                }
                            }

                            // If every key is present, the whole set is cleared, including entries
                            // that are not keys; otherwise every key is added.
                            if (all) selected.clear();
                            else for (String key : keys) selected.add(key);

                            // Flipped so that all describes the set after the change, and the box
                            // is drawn checked exactly when not all keys remain.
                            all = !all;


                            UiUtils.saveStringSet(selected, context);
                            holderFactory.createCheckButton(null, !all, traverseModeHolders.get(index));


                            AnalyticsLogger.logEvent("btn_changeTraverseMode", analytics);



                        }
                    });
                }
                traverseModeHolders.add(cBHolder);
                traverseModesContainer.addView(cBHolder.mView);
            }
        }else{
            // Other regions get three boxes with no gondola coupling, and the event is logged
            // before the toggle.
            modeNames.add(getString(R.string.rtBUS_other));
            modeNames.add(getString(R.string.rtTRAM_other));
            modeNames.add(getString(R.string.rtSUBWAY_other));

            TraverseMode[] modeArray = { TraverseMode.BUS, TraverseMode.TRAM, TraverseMode.SUBWAY};
            for (int i = 0; i < modeNames.size(); i++) {

                CheckButtonHolder cBHolder = holderFactory.createCheckButton(modeNames.get(i), traverseModes.contains(modeArray[i]), null);
                final int index = i;
                cBHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AnalyticsLogger.logEvent("btn_changeTraverseMode", analytics);

                        if (traverseModes.contains(modeArray[index])) {
                            traverseModes.setMode(modeArray[index], false);

                            holderFactory.createCheckButton(null, false, traverseModeHolders.get(index));
                        } else {
                            traverseModes.setMode(modeArray[index], true);

                            holderFactory.createCheckButton(null, true, traverseModeHolders.get(index));
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("traverse_mode_set", traverseModes.getMask());
                        editor.commit();
                    }
                });

                traverseModeHolders.add(cBHolder);
                traverseModesContainer.addView(cBHolder.mView);
            }
        }

        optimizeTypesContainer.removeAllViews();
        // The saved walk speed and mode are mapped to a row: a speed equal to the default gives
        // row 0 for mode 0 and row 2 for any other mode, and any other speed gives row 1 (less
        // walking).
        int optimizeMode = UiUtils.getOptimizeMode(context);
        ArrayList<String> optimizeNames = new ArrayList<>(3);
        optimizeNames.add(getString(R.string.left_panel_optimization_quick));
        optimizeNames.add(getString(R.string.less_walk));
        optimizeNames.add(getString(R.string.left_panel_optimization_fewest_transfers));
        int defaultWalkSpeed100 = context.getResources().getInteger(R.integer.default_walk_speed_por100);
        // The resource stores speeds times 100, so dividing by 100f gives the float that
        // getWalkSpeed is compared against exactly.
        float defaultWalkSpeed = defaultWalkSpeed100 / 100f;
        float currentWalkSpeed = UiUtils.getWalkSpeed(context);
        if (currentWalkSpeed == defaultWalkSpeed)
            selectedOptimizeIndex = (optimizeMode == 0) ? 0 : 2;
        else
            selectedOptimizeIndex = 1;
        int lessWalkSpeed100 = context.getResources().getInteger(R.integer.default_less_walk_walk_speed_por100);
        final float lessWalkSpeed = lessWalkSpeed100 / 100f;
        for (int i = 0; i < optimizeNames.size(); i++) {
            RadioButtonHolder rBHolder = holderFactory.createRadioButton(optimizeNames.get(i), i == selectedOptimizeIndex, null);
            UiUtils.initRadioHolder(optimizeHolders, rBHolder, selectedOptimizeIndex, i);
            optimizeHolders.add(rBHolder);
            final int index = i;
            rBHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1. Restore old button
                    holderFactory.createRadioButton(null, false, optimizeHolders.get(selectedOptimizeIndex));
                    // 2. Select new button
                    holderFactory.createRadioButton(null, true, optimizeHolders.get(index));
                    UiUtils.updateSelection(optimizeHolders, selectedOptimizeIndex, index);
                    selectedOptimizeIndex = index;

                    // Row 1 stores the slower speed with mode 0, row 2 the default speed with mode
                    // 3, and row 0 the default speed with mode 0; the reading logic above maps
                    // these back to the same rows as long as the two speeds differ.
                    if (selectedOptimizeIndex == 1) //less walk
                        UiUtils.setWalkSpeed(context, lessWalkSpeed);
                    else
                        UiUtils.setWalkSpeed(context, defaultWalkSpeed);

                    if (selectedOptimizeIndex == 2) //fewest transfers
                        UiUtils.setOptimizeMode(context, 3);
                    else //quick and less walk
                        UiUtils.setOptimizeMode(context, 0);

                    AnalyticsLogger.logEvent("btn_changeOptimizedBy", analytics);
                }
            });
            optimizeTypesContainer.addView(rBHolder.mView);
        }


        // BANNER AD VIEW
        bannerAdViewLayout = findViewById(R.id.flBannerAdView);
        // The banner is created and attached only when ads are enabled; otherwise bannerAdView
        // stays null.
        if (AdsEnabled.enabled)
            AdCallbacks.attachBanner(bannerAdViewLayout, bannerAdView = AdCallbacks.createBanner(this, "ca-app-pub-0000000000000000/0000000000"));


        //restart
        binding.restartButton.setOnClickListener(view -> confirmRestart (view));
    } //end onCreate()

    /**
     * The dialog runs restart only on confirmation.
     */
    private void confirmRestart (View view) {
        DialogUtils.showConfirmDialog (this, () -> restart(), true);
    }

    /**
     * finish comes first, so the new instance replaces this one and onCreate rebuilds every group
     * from the stored values.
     */
    private void restart () {
        finish ();
        Intent intent = new Intent(getApplicationContext(), ConfSearchActivity.class);
        startActivity (intent);
    }

    @Override
    protected void onStart () {
        super.onStart ();
    }
    @Override
    protected void onResume () {
        super.onResume ();
        // The config refresh runs on every resume, including the first one after onCreate.
        ConfigUtil.refresh();
    }
    public void onClickCheckTransportTypes(View v) {

    }
    public void onClickRadioCriterioSearch(View v) {
        SupportMapFragment.getUsableMapProvider (this);
        }
    public void onClickRadioMaxDistance(View v) {
    }

}
