/*
 * An alarm settings screen with three radio groups and a volume control: vibration on or off, how
 * long before the alarm stops, and a second stop option. Each group reads its current value from
 * AlarmPrefs when the screen is created and writes the new value back on every click, so there is
 * no separate save step. Each group keeps its holder list and selected index in fields that its
 * click listeners both read and overwrite. onCreate must look up and clear the three containers
 * before the setup methods run, because those methods add their rows into them.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import base.BaseActivity2;

import prefs.AlarmPrefs;
import prefs.ConfigPrefs;

import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.RadioButtonHolder;

public class ConfAlarmActivityMore extends BaseActivity2 {

    /**
     * Stop-time choices in minutes; a stored value is snapped to the nearest entry, and a click
     * stores the entry itself.
     */
    private int[] stopTimeOptions = {1, 3, 6, 10};

    private Context context;

    private SharedPreferences prefs;

    private TMApp app;


    private RadioButtonFactory holderFactory;

    private ImageView backButton;

    private LinearLayout vibrationContainer;
    private LinearLayout stopTimeContainer;
    private LinearLayout stopOpvbContainer;

    /**
     * Indices into the matching holder lists below; each listener reads the old index to
     * unhighlight that row before overwriting it.
     */
    private int selectedVibration;
    private int selectedStopTime;
    private int selectedStopOpvb;
    /**
     * Holders are added in option order, so a holder's list position equals its option index and
     * its selected index.
     */
    private ArrayList<RadioButtonHolder> vibrationHolders = new ArrayList<>();
    private ArrayList<RadioButtonHolder> stopTimeHolders = new ArrayList<>();
    private ArrayList<RadioButtonHolder> stopOpvbHolders = new ArrayList<>();


    private Button openVolumeButton;
    private SeekBar volumeSeekBar;
    private TextView volumePercentText;

    /**
     * Index 0 means vibration on and 1 means off, both when reading the stored flag and when
     * writing it on click.
     */
    private void setupVibrationOptions(){

        if (AlarmPrefs.isVibrationEnabled(context))
            selectedVibration = 0;
        else
            selectedVibration = 1;


        ArrayList<String> options = new ArrayList<>(2);
        options.add(getString(R.string.optWantAlarm));
        options.add(getString(R.string.optDontWantAlarm));

        for (int i = 0; i < options.size(); i++) {
            // A null third argument makes a new holder; the listener passes an existing holder
            // with null text to change only its checked look.
            RadioButtonHolder rBHolder = holderFactory.createRadioButton(options.get(i), i==selectedVibration, null);
            // Called before the add below, so the list it receives holds only the rows created so
            // far.
            UiUtils.initRadioHolder(vibrationHolders, rBHolder,selectedVibration,  i);
            vibrationHolders.add(rBHolder);
            final int index = i;
            // The old row must be restored before selectedVibration is overwritten, otherwise it
            // would stay highlighted next to the new one.
            rBHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1. Restore old button
                    holderFactory.createRadioButton(null, false, vibrationHolders.get(selectedVibration));
                    // 2. Select new button
                    holderFactory.createRadioButton(null, true, vibrationHolders.get(index));
                    UiUtils.updateSelection(vibrationHolders, selectedVibration, index);
                    selectedVibration = index;

                    if (selectedVibration==0) AlarmPrefs.setVibrationEnabled(context, true);
                    else AlarmPrefs.setVibrationEnabled(context, false);
                }
            });
            vibrationContainer.addView(rBHolder.mView);
        }
    }

    /**
     * A stored "0" selects index 1 and any other integer selects index 0; the stored string must
     * parse as an integer or parseInt throws.
     */
    private void setupStopOpvbOptions(){

        if (Integer.parseInt(AlarmPrefs.getStopOpvb(context))==0)
            selectedStopOpvb=1;
        else
            selectedStopOpvb=0;

        ArrayList<String> options = new ArrayList<>(2);
        options.add(getString(R.string.optWantAlarm));
        options.add(getString(R.string.optDontWantAlarm));



        for (int i = 0; i < options.size(); i++) {
            RadioButtonHolder rBHolder = holderFactory.createRadioButton(options.get(i), i==selectedStopOpvb, null);
            UiUtils.initRadioHolder(stopOpvbHolders, rBHolder, selectedStopOpvb, i);
            stopOpvbHolders.add(rBHolder);
            final int index = i;
            rBHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1. Restore old button
                    holderFactory.createRadioButton(null, false, stopOpvbHolders.get(selectedStopOpvb));
                    // 2. Select new button
                    holderFactory.createRadioButton(null, true, stopOpvbHolders.get(index));
                    UiUtils.updateSelection(stopOpvbHolders, selectedStopOpvb, index);
                    selectedStopOpvb = index;

                    // Index 0 stores "2" and index 1 stores "0", so a stored "1" shows as index 0
                    // and only becomes "2" once a row is clicked.
                    if (selectedStopOpvb==0) AlarmPrefs.setStopOpvb(context, "2");
                    else AlarmPrefs.setStopOpvb(context, "0");
                }
            });
            stopOpvbContainer.addView(rBHolder.mView);
        }
    }

    /**
     * A non-negative stored value picks the option with the smallest distance, e.g. 5 gives
     * distances 4, 2, 1 and 5, so index 2 (6 minutes); the strict comparison keeps the earlier
     * option on ties, so 2 picks 1 minute.
     */
    private void setupStopTimeOptions() {
        int storedStopTime = Integer.parseInt(AlarmPrefs.getStopTime(context));

        if (storedStopTime >= 0) {
            int minDiff = 10000;
            for (int i = 0; i < stopTimeOptions.length; i++) {
                int diff = Math.abs(stopTimeOptions[i] - storedStopTime);
                if (minDiff > diff) {
                    selectedStopTime = i;
                    minDiff = diff;
                }
            }
        } else {
            // A negative stored value falls back to the last option, 10 minutes.
            selectedStopTime = stopTimeOptions.length - 1;
        }

        ArrayList<String> options = new ArrayList<>(4);
        // formatDuration is given seconds, so each minute value is multiplied by 60.
        for (int minutes : stopTimeOptions)
            options.add(AppUtils.formatDuration(minutes*60, true, this));

        for (int i = 0; i < options.size(); i++) {
            RadioButtonHolder rBHolder = holderFactory.createRadioButton (options.get(i), i==selectedStopTime, null);
            UiUtils.initRadioHolder(stopTimeHolders, rBHolder, selectedStopTime, i);
            stopTimeHolders.add(rBHolder);
            final int index = i;
            rBHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1. Restore old button
                    holderFactory.createRadioButton(null, false, stopTimeHolders.get(selectedStopTime));
                    // 2. Select new button
                    holderFactory.createRadioButton(null, true, stopTimeHolders.get(index));
                    UiUtils.updateSelection(stopTimeHolders, selectedStopTime, index);
                    selectedStopTime = index;

                    // Stores the chosen option's minutes as a string, which replaces any stored
                    // value that is not on the list.
                    AlarmPrefs.setStopTime(context, ""+stopTimeOptions[index]);
                }
            });
            stopTimeContainer.addView(rBHolder.mView);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r3_conf_alarm_more);

        // The application context is what the prefs helpers and the AudioManager lookup use.
        app = (TMApp)getApplication();
        context = getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        holderFactory = new RadioButtonFactory(this);


        backButton = findViewById(R.id.btnBack);
        Drawable d = UiUtils.loadDrawable(context, R.drawable.btn_back_svg_selector, 2131230857,
                getClass().getName() + ":" + "onCreate(setImgDrawable to btnBack)");
        // If loading fails, the button keeps whatever image the layout gave it.
        if(d!=null)backButton.setImageDrawable(d);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfAlarmActivityMore.super.onBackPressed();
            }
        });

        vibrationContainer = (LinearLayout) findViewById(R.id.llContentActivateVibration);
        stopTimeContainer = (LinearLayout) findViewById(R.id.llContentTimeToStopAlarm);
        stopOpvbContainer = (LinearLayout) findViewById(R.id.llContentStopAlarmOPVB);

        // Clears any rows defined in the layout so that only the rows the setup methods add are
        // shown.
        vibrationContainer.removeAllViews();
        stopTimeContainer.removeAllViews();
        stopOpvbContainer.removeAllViews();

        setupVibrationOptions();
        setupStopTimeOptions();
        setupStopOpvbOptions();

        openVolumeButton = findViewById(R.id.btnOpenVolumDeviceAlarm);
        openVolumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADJUST_SAME with FLAG_SHOW_UI opens the system volume panel for the alarm stream
                // without changing the level.
                AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

                audioManager.adjustStreamVolume (
                    AudioManager.STREAM_ALARM,
                    AudioManager.ADJUST_SAME,
                    AudioManager.FLAG_SHOW_UI);

            }
        });

        volumeSeekBar = findViewById(R.id.sBPercentVolum);

        volumePercentText = findViewById(R.id.tvPercentValueVolum);
        // The stored volume is treated as a fraction and scaled to a percent, truncating, e.g. 0.4
        // becomes 40.
        float currentVolumePor100 = ConfigPrefs.getVolume(context);
        int value  = (int) (100 * currentVolumePor100);

        // The animated setProgress(int, boolean) overload exists only from API 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            volumeSeekBar.setProgress(value, true);
        }
        else {
            volumeSeekBar.setProgress(value);
        }
        volumePercentText.setText(value+"%");

        // The listener is attached after the initial setProgress, so showing the stored value does
        // not write it straight back.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is written at once, whether or not it came from the user.
                ConfigPrefs.setVolume(context, progress);
                volumePercentText.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                volumePercentText.setText(seekBar.getProgress()+"%");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    @Override
    protected void onResume() {

        super.onResume();
    }



}
