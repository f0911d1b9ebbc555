/*
 * Builds a preference screen for routing, map tile, server and live-update settings, and reports
 * to the starting activity what changed. onCreate inflates the preference XML, looks up each
 * preference, fills the tile-source and optimization lists, and sets summaries and change
 * listeners. Most listeners put a boolean change flag into one shared result Intent and pass it
 * again to setResult. Custom server URLs are checked by a ServerValidationTask, which reports back
 * through updateCustomServerState. That method toggles the custom-server and auto-detect
 * checkboxes and stores the validity flag. The result Intent is saved across recreation through
 * onSaveInstanceState.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import servercallback.ServerStatusListener;

import storage.ServerListStore;

import servertask.ServerValidationTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.quaroria.routing.core.TraverseModeSet;

import pe.velsatro.android.model.OptimizeSpinnerItem;
import pe.velsatro.android.model.Server;
import pe.velsatro.android.util.AppUtils;

public class SettingsActivity extends PreferenceActivity implements ServerStatusListener {

	private TMApp app;
	/**
	 * Default shared preferences, the same store the preference XML writes into; the optimization
	 * listener reads and writes its index here.
	 */
	private SharedPreferences prefs;

	/**
	 * Collects change flags such as ChangedParameters or RefreshServer for the caller; extras only
	 * accumulate, so a flag set once stays set until the activity finishes.
	 */
	private Intent resultIntent;

    /**
     * Callback from ServerValidationTask once a custom URL has been checked; only isValid drives
     * the UI and the stored flags here.
     */
    @Override
	public void updateCustomServerState(String info_url, boolean showMessage, boolean showProgress, boolean isValid) {

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // A reachable server becomes the selected one, and auto-detect is unchecked and locked so
        // both sources are never active together.
        if (isValid) {
            autoDetectServerPref.setChecked(false);
            autoDetectServerPref.setEnabled(false);
            customServerPref.setEnabled(true);
            customServerPref.setChecked(true);

            // The caller re-reads the selected server when this flag is present; setResult is
            // repeated so RESULT_OK carries the updated Intent.
            resultIntent.putExtra("ChangedSelectedCustomServer", true);
            setResult(Activity.RESULT_OK, resultIntent);
            customServerUrlPref.setSummary(getResources().getString(R.string.settings_menu_custom_server_url_description));

            editor.putBoolean("custom_server_url_is_valid", true);
        } else {
            // On failure, auto-detect becomes selectable again and the custom-server checkbox is
            // switched off and disabled until a valid URL is entered.
            autoDetectServerPref.setEnabled(true);
            customServerPref.setChecked(false);
            customServerPref.setEnabled(false);
            customServerUrlPref.setSummary(getResources().getString(R.string.settings_menu_custom_server_url_description_error_unreachable));

            editor.putBoolean("custom_server_url_is_valid", false);
            // Clears the persisted checkbox value as well, so a later onCreate does not restore
            // the custom server as selected.
            editor.putBoolean("selected_custom_server", false);

        }
        // commit writes synchronously, so the validity flag is stored before onCreate or the
        // auto-detect listener read it again.
        editor.commit();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (TMApp) getApplication();

		resultIntent = new Intent();

		// After recreation, the earlier result Intent with its accumulated flags is restored and
		// handed to setResult again, so changes made before a rotation still reach the caller.
		if (savedInstanceState != null) {
			resultIntent = savedInstanceState.getParcelable("timepicker minutes");
			if (resultIntent != null) {
				setResult(RESULT_OK, resultIntent);
			}
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// The preferences must be inflated before any findPreference call below, otherwise those
		// lookups return null.
		addPreferencesFromResource(R.xml.preferences);

		tileSourcePref = (ListPreference) findPreference("map_tile_source");

		optimizationPref =
				(ListPreference) findPreference("optimization");

		autoDetectServerPref = (CheckBoxPreference) findPreference("auto_detect_server");
		customServerUrlPref = (EditTextPreference) findPreference("custom_server_url");
		customServerPref = (CheckBoxPreference) findPreference("selected_custom_server");

		liveUpdatesPref = (CheckBoxPreference) findPreference("live_updates");
		liveUpdatesCategory = (PreferenceCategory) findPreference("live_updates_category");

		preferencesScreen = (PreferenceScreen) findPreference("preferences_screen");

		maxWalkingPref = (EditTextPreference) findPreference("max_walking_distance");

		wheelchairPref = (CheckBoxPreference) findPreference("wheelchair_accessible");

		routingCategory = (PreferenceCategory) findPreference("routing_options");

		locationCategory = (PreferenceCategory) findPreference("location_options");

		mapOptionsCategory = (PreferenceCategory) findPreference("map_options");

		geocoderCategory = (PreferenceCategory) findPreference("geocoder_preference_category");

		aboutCategory = (PreferenceCategory) findPreference("about_category");

		aboutPref = (Preference) findPreference("about");

		// Map tile provider names
		String[] rawTileSourceNames = getResources().getStringArray(R.array.map_tiles_servers_names);
		// Display names and stored values come from two parallel resource arrays plus four extra
		// entries whose name and value are the same string; both lists must keep the same order
		// and length, because ListPreference pairs entries and values by index.
		List<CharSequence> allTileSourceNames = new ArrayList<CharSequence>(Arrays.asList(rawTileSourceNames));
		allTileSourceNames.add("Google normal");
		allTileSourceNames.add("Google satellite");
		allTileSourceNames.add("Google hybrid");
		allTileSourceNames.add("Google terrain");
		tileSourcePref.setEntries(allTileSourceNames.toArray(new CharSequence[allTileSourceNames.size()]));

		// Map tile provider values
		String[] rawTileSourceValues = getResources().getStringArray(R.array.map_tiles_servers_urls);
		List<CharSequence> allTileSourceValues = new ArrayList<CharSequence>(Arrays.asList(rawTileSourceValues));
		allTileSourceValues.add("Google normal");
		allTileSourceValues.add("Google satellite");
		allTileSourceValues.add("Google hybrid");
		allTileSourceValues.add("Google terrain");
		tileSourcePref.setEntryValues(allTileSourceValues.toArray(new CharSequence[allTileSourceValues.size()]));

		// set default
		if (tileSourcePref.getValue() == null) {
			tileSourcePref.setValue(AppUtils.getDefaultTileSource(this));
		}

		// The last serialized TraverseModeSet decides whether the bicycle-specific optimization
		// items are offered; if nothing was saved, isBikePreferred stays false.
		String string = prefs.getString("last_traverse_mode_set", "");
		boolean isBikePreferred = false;
		if (!string.equals("")) {
			TraverseModeSet traverseModeSet = new TraverseModeSet(string); // Get the serialized last TraverseModeSet == last modes and params
			isBikePreferred = traverseModeSet.getBicycle();
		}
		OptimizeSpinnerItem[] spinnerItems = TMApp.getOptimizationItems(getApplicationContext(), isBikePreferred); // Get the OptimizeSpinnerItem array
		CharSequence[] optimizeSpinnerValues = new CharSequence[spinnerItems.length];
		CharSequence[] optimizeSpinnerTexts = new CharSequence[spinnerItems.length];
		int i = 0;
		for (OptimizeSpinnerItem item : spinnerItems) {
			optimizeSpinnerTexts[i] = item.getDisplayName();
			// Each stored value is the item's position as text, for example three items give the
			// values "0", "1" and "2"; the change listener parses it back into that index.
			optimizeSpinnerValues[i] = String.valueOf(i);
			i++;
		}
		optimizationPref.setEntryValues(optimizeSpinnerValues);
		optimizationPref.setEntries(optimizeSpinnerTexts);
		// getEntry is null when the stored value matches no current value, for example an index
		// saved from a longer list, so the first item is selected instead.
		if (optimizationPref.getEntry() == null) {
			optimizationPref.setValueIndex(0);
		}
		optimizationPref.setSummary(optimizationPref.getEntry());

		optimizationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The new value arrives as the index string; for example, choosing "2" while
				// optimizationIndex holds 0 stores 2, updates the summary and flags
				// ChangedParameters, while re-choosing the current item leaves the flags alone.
				int position = Integer.parseInt((String)newValue);
				int oldPosition = prefs.getInt("optimizationIndex", 0);
				if (oldPosition != position) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("optimizationIndex", position);
					editor.commit();

					optimizationPref.setSummary(optimizationPref.getEntries()[position]);

					resultIntent.putExtra("ChangedParameters", true);
				}
				setResult(RESULT_OK, resultIntent);

				// Returning true lets the ListPreference also persist its own string value under
				// "optimization", next to the separate integer optimizationIndex.
				return true;
			}
		});

		SharedPreferences getPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The default here is one of the four added entry values, so a missing setting still gets
		// a summary from the chain below.
		String sourceName = getPreferences.getString("map_tile_source", "Google normal");

        // Maps the stored value to a readable summary; a value matching none of the branches
        // leaves the summary defined in the XML.
        if (sourceName.equals(getResources().getString(R.string.tiles_mapnik)))
            tileSourcePref.setSummary(getResources().getString(R.string.mapnik));
        else if (sourceName.equals(getResources().getString(R.string.tiles_maquest)))
            tileSourcePref.setSummary(getResources().getString(R.string.maquest));
        else if (sourceName.equals(getResources().getString(R.string.tiles_cyclemap)))
            tileSourcePref.setSummary(getResources().getString(R.string.cyclemap));
        else if (sourceName.equals(getResources().getString(R.string.tiles_lyrk)))
            tileSourcePref.setSummary(getResources().getString(R.string.lyrk));
        else if (sourceName.equals(getResources().getString(R.string.tiles_mapbox)))
            tileSourcePref.setSummary(getResources().getString(R.string.mapbox));
        else if (sourceName.equals(getResources().getString(R.string.tiles_mapbox_retina)))
            tileSourcePref.setSummary(getResources().getString(R.string.mapboxretina));
        else if (sourceName.equals("Google normal"))
            tileSourcePref.setSummary("Google normal");
        else if (sourceName.equals("Google hybrid"))
            tileSourcePref.setSummary("Google hybrid");
        else if (sourceName.equals("Google satellite"))
            tileSourcePref.setSummary("Google satellite");
        else if (sourceName.equals("Google terrain"))
            tileSourcePref.setSummary("Google terrain");

		tileSourcePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				String sourceName = (String) newValue;

				// Any selection, even the current one, marks the tile provider as changed for the
				// caller.
				resultIntent.putExtra("ChangedMapTileProvider", true);
				setResult(RESULT_OK, resultIntent);

                // The same mapping as in onCreate, applied to the new value; both chains must be
                // kept in step when a tile source is added.
                if (sourceName.equals(getResources().getString(R.string.tiles_mapnik)))
                    tileSourcePref.setSummary(getResources().getString(R.string.mapnik));
                else if (sourceName.equals(getResources().getString(R.string.tiles_maquest)))
                    tileSourcePref.setSummary(getResources().getString(R.string.maquest));
                else if (sourceName.equals(getResources().getString(R.string.tiles_cyclemap)))
                    tileSourcePref.setSummary(getResources().getString(R.string.cyclemap));
                else if (sourceName.equals(getResources().getString(R.string.tiles_lyrk)))
                    tileSourcePref.setSummary(getResources().getString(R.string.lyrk));
                else if (sourceName.equals(getResources().getString(R.string.tiles_mapbox)))
                    tileSourcePref.setSummary(getResources().getString(R.string.mapbox));
                else if (sourceName.equals(getResources().getString(R.string.tiles_mapbox_retina)))
                    tileSourcePref.setSummary(getResources().getString(R.string.mapboxretina));
                else if (sourceName.equals("Google normal"))
                    tileSourcePref.setSummary("Google normal");
                else if (sourceName.equals("Google hybrid"))
                    tileSourcePref.setSummary("Google hybrid");
                else if (sourceName.equals("Google satellite"))
                    tileSourcePref.setSummary("Google satellite");
                else if (sourceName.equals("Google terrain"))
                    tileSourcePref.setSummary("Google terrain");

				return true;
			}
		});

		// The summary shows the stored distance followed by the unit description text.
		maxWalkingPref.setSummary(
				maxWalkingPref.getText() + " " + getResources().getString(R.string.settings_menu_maximum_walk_description));

		maxWalkingPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				String newMaxWalk = (String) newValue;
				maxWalkingPref.setSummary(newMaxWalk + " " +
						getResources().getString(R.string.settings_menu_maximum_walk_description));
				resultIntent.putExtra("ChangedParameters", true);
				setResult(RESULT_OK, resultIntent);
				return true;
			}
		});

		// Any toggle is reported as a routing parameter change.
		wheelchairPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override public boolean onPreferenceChange(Preference preference, Object newValue) {
				resultIntent.putExtra("ChangedParameters", true);
				setResult(RESULT_OK, resultIntent);
				return true;
			}
		});

		// get actual state of server check and display it in the preferences
		boolean customServerUrl_is_valid = getPreferences.getBoolean("custom_server_url_is_valid", false);
		// The validity stored by the last server check decides the URL summary, and the
		// custom-server checkbox is disabled until a check succeeds.
		if (customServerUrl_is_valid) {
			customServerUrlPref.setSummary(getResources().getString(R.string.settings_menu_custom_server_url_description));
		} else {
			customServerPref.setEnabled(false);
			customServerUrlPref.setSummary(getResources().getString(R.string.settings_menu_custom_server_url_description_error_url));
		}
		// An active custom server locks auto-detect, matching the state updateCustomServerState
		// sets after a successful check.
		if (customServerPref.isEnabled()) {
			if (customServerPref.isChecked()) {
				autoDetectServerPref.setEnabled(false);
			}
		}

		// Custom Server URL
		customServerPref.setDependency("custom_server_url");
		// customServerPref depends on custom_server_url, so Android disables the checkbox while
		// that URL text is empty. A syntactically valid URL starts an asynchronous check whose
		// outcome arrives in updateCustomServerState.
		customServerUrlPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			public boolean onPreferenceChange(Preference preference, Object newValue) {

				String newURL = (String) newValue;

				if (URLUtil.isValidUrl(newURL)) {
					WeakReference<SettingsActivity> weakThis = new WeakReference<>((SettingsActivity) SettingsActivity.this);
					ServerValidationTask task = new ServerValidationTask(weakThis, getApplicationContext(), SettingsActivity.this, true, true, false);
					task.execute(new Server(newURL, getApplicationContext()));
				} else {
					Toast.makeText(getApplicationContext(),
							getApplicationContext().getResources().getString(R.string.settings_menu_custom_server_url_description_error_url),
							Toast.LENGTH_SHORT).show();
					customServerUrlPref.setSummary(getResources().getString(R.string.settings_menu_custom_server_url_description_error_url));
					setResult(RESULT_OK, resultIntent);
					// Returning false rejects the entry, so the previously stored URL is kept.
					return false;
				}
				// Returning true stores the new URL at once, while the server check is still
				// running.
				return true;
			}
		});
		customServerPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean newState = (Boolean) newValue;
				// Turning the custom server on forces auto-detect off and locks it. Turning it off
				// only unlocks auto-detect and does not check it again.
				if (newState) { // custom server has been activated
					autoDetectServerPref.setChecked(false);
					autoDetectServerPref.setEnabled(false);
				} else {
					autoDetectServerPref.setEnabled(true);
				}

				Log.d("OTP", "Custom server Button clicked");

				resultIntent.putExtra("ChangedSelectedCustomServer", true);
				setResult(RESULT_OK, resultIntent);
				return true;
			}
		});
		autoDetectServerPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean newState = (Boolean) newValue;
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				// Turning auto-detect on locks the custom-server option. Turning it off unlocks
				// that option only if the last stored check found the URL valid.
				if (newState) { // server auto detection has been activated
					customServerPref.setEnabled(false);
				} else {
					boolean customServerUrl_is_valid = sharedPrefs.getBoolean("custom_server_url_is_valid", false);
					if (customServerUrl_is_valid) { // custom server is valid
						customServerPref.setEnabled(true);
					}
				}
				return true;
			}
		});

		boolean realTimeAvailable = getPreferences.getBoolean("real_time_available", false);
		// Live updates are shown only when the server reported real-time support; only switching
		// them off is flagged to the caller.
		if (realTimeAvailable) {
			liveUpdatesPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					boolean newState = (Boolean) newValue;
					if (!newState) {
						resultIntent.putExtra("LiveUpdatesDisabled", true);
						setResult(Activity.RESULT_OK, resultIntent);
					}
					return true;
				}
			});
		} else {
			// Without real-time support, both the checkbox and its whole category are removed from
			// the screen.
			liveUpdatesCategory.removePreference(liveUpdatesPref);
			preferencesScreen.removePreference(liveUpdatesCategory);
		}

		aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override public boolean onPreferenceClick(Preference preference) {
				Log.v("OTP", "About button clicked");
				Intent aboutActivity = new Intent(SettingsActivity.this, AboutActivity.class);
				startActivity(aboutActivity);
				return true;
			}
		});

		otpFeedbackPref = (Preference) findPreference("otp_provider_feedback");

		// The server list is loaded from storage here only to show when it was last downloaded.
		ServerListStore serverListStore = ServerListStore.getInstance(this);
		serverListStore.load();
		Long downloadTime = serverListStore.getDownloadTime();
		refreshServerPref = (Preference) findPreference("refresh_server_list");
		if (downloadTime != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(downloadTime);
			// The download time is in epoch milliseconds and is formatted with the local time-zone
			// offset at that instant.
			refreshServerPref.setSummary(
					getResources().getString(R.string.settings_menu_server_list_download_date_description) +
							AppUtils.formatDateTime(getApplicationContext(), cal.getTimeZone().getOffset(cal.getTimeInMillis()),
									cal.getTimeInMillis(), true));
		} else {
			refreshServerPref.setSummary(getResources().getString(R.string.settings_menu_server_list_download_date_unknown));
        }
        refreshServerPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override public boolean onPreferenceClick(Preference preference) {
                Log.d("OTP", "Server Refresh Button clicked");

                // Refreshing is done by the caller, so the flag is set and the activity finishes
                // at once to deliver the result.
                resultIntent.putExtra("RefreshServer", true);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

                return true;
            }
        });


		// These preferences are hidden from the screen after their lookups and listeners above
		// have run.
		routingCategory.removePreference(wheelchairPref);
		preferencesScreen.removePreference(locationCategory);
		preferencesScreen.removePreference(mapOptionsCategory);
		preferencesScreen.removePreference(geocoderCategory);
		preferencesScreen.removePreference(aboutCategory);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Saves the result Intent under the same key onCreate reads, so both keys must stay identical.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (resultIntent != null) {
			outState.putParcelable("timepicker minutes", resultIntent);
		}
	}

    /**
     * References to the inflated preferences, filled in onCreate and used by the listeners and by
     * updateCustomServerState.
     */
    private PreferenceCategory routingCategory;
    private PreferenceCategory locationCategory;
    private PreferenceCategory mapOptionsCategory;
    private PreferenceCategory geocoderCategory;
    private PreferenceCategory aboutCategory;


	private PreferenceCategory liveUpdatesCategory;

    private PreferenceScreen preferencesScreen;

    private ListPreference tileSourcePref;
	private ListPreference optimizationPref;
	private EditTextPreference customServerUrlPref;
    private EditTextPreference maxWalkingPref;

	private Preference otpFeedbackPref;
	private Preference refreshServerPref;
	private Preference aboutPref;


	private CheckBoxPreference customServerPref;
	private CheckBoxPreference autoDetectServerPref;
	private CheckBoxPreference wheelchairPref;
	private CheckBoxPreference liveUpdatesPref;

}
