/*
 * Is the application class. onCreate stores the instance and its application context in static
 * fields, and the static helpers read settings through them. Most other fields are static switches
 * that screens read and change while the app runs. getServer picks the planner URL in a fixed
 * order: the hidden setting first, then the custom server preference, then a string resource.
 * getOptimizationItems builds the optimisation choices, whose positions are stored as indexes.
 */
package pe.velsatro.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.quaroria.routing.core.TraverseMode;
import org.quaroria.routing.core.TraverseModeSet;

import pe.velsatro.android.model.OptimizeSpinnerItem;
import pe.velsatro.android.model.Server;

import viewmodel.HiddenConfigRepository;

/**
 * The application: holds the app-wide context and settings that the screens read.
 */
public class TMApp extends Application {
	/**
	 * Is null until onCreate runs, so the static helpers that use it must not run before then.
	 */
	public static Context appContext;
	public static TMApp instance;

	/** Modes a route search uses until the user picks others: walking and public transport. */
	public static final TraverseModeSet DEFAULT_TRAVERSE_MODES = new TraverseModeSet(
			TraverseMode.WALK, TraverseMode.BUS, TraverseMode.TRAM, TraverseMode.SUBWAY);

	/** The Mapbox style of the app's Mapbox maps. */
	public static final String MAPBOX_STYLE_URL = "mapbox://styles/mapbox/streets-v11";

	/** MyActivity runs UiUtils' start-up check when this is on (remote config feature flags). */
	public static boolean startupCheckEnabled = false;
	/** Set when a screen hands a route search to MyActivity; MyActivity runs it on resume. */
	public static boolean pendingItinerarySearch = false;
	/** Whether MyActivity preloads the second interstitial as well. */
	public static boolean preloadSecondaryAd = true;
	/** Real-time bus positions and arrivals are asked for only when this is on. */
	public static boolean realTimeEnabled = true;
	/** Set when the user comes back from the native itinerary map to MyActivity. */
	public static boolean backFromNative = false;
	/** Alarms go through the alarm helper instead of the app's own alarm. */
	public static boolean alarmHelperEnabled = false;
	/** The app's own destination alarm can be set from the place picker. */
	public static boolean alarmsSupported = true;
	/** Whether the alarm screens load their ads. */
	public static boolean alarmAdsEnabled = true;
	/** Whether this device can run the destination alarm (its settings screen). */
	public static boolean alarmAvailable = true;
	/** Shows the "share the bus position" button of the contribute screen. */
	public static boolean x = false;

	public static TMApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
	}

	/**
	 * The trip planner in use: the planner URL of the hidden settings when set, else the custom
	 * server of the settings when it is selected and set, else the app's planner (string
	 * resource planner_server_url).
	 */
	public static Server getServer() {
		// Returns null before onCreate has set the context, so callers must handle a null server.
		if (appContext == null) return null;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		String url = HiddenConfigRepository.getInstance(appContext).getPlannerConfigStore().get().url;
		// The custom server is used only when the hidden URL is empty and "selected_custom_server"
		// is true. A saved custom URL with the switch off is ignored.
		if (TextUtils.isEmpty(url) && prefs.getBoolean("selected_custom_server", false)) {
			url = prefs.getString("custom_server_url", null);
		}
		// This also catches a custom server that is switched on but has no URL saved, so the
		// resource URL is used then.
		if (TextUtils.isEmpty(url)) {
			url = appContext.getString(R.string.planner_server_url);
		}
		return new Server(url, appContext);
	}

	public String getRegion() {
		Server server = getServer();
		// Gives an empty region while there is no server.
		return server != null ? server.getRegion() : "";
	}

	/** Base URL of the real-time "nearest unit" service: the preference nearest_unit_url, else the string resource. */
	public static String getNearestUnitUrl() {
		// Reads the preference every time it is called, so a changed URL takes effect on the next
		// call.
		return PreferenceManager.getDefaultSharedPreferences(appContext).getString("nearest_unit_url", appContext.getString(R.string.nearest_unit_url));
	}

	/**
	 * The choices of what a route search optimizes for. Position i is stored as the
	 * "optimizationIndex"; a bike trip has no "less walk" choice.
	 */
	public static OptimizeSpinnerItem[] getOptimizationItems(Context context, boolean bikePreferred) {
		// A stored index means different things here: index 1 is "fewest transfers" when bike is
		// preferred and "less walk" otherwise.
		if (bikePreferred) {
			return new OptimizeSpinnerItem[]{
					new OptimizeSpinnerItem(context.getString(R.string.left_panel_optimization_quick)),
					new OptimizeSpinnerItem(context.getString(R.string.left_panel_optimization_fewest_transfers))};
		}
		return new OptimizeSpinnerItem[]{
				new OptimizeSpinnerItem(context.getString(R.string.left_panel_optimization_quick)),
				new OptimizeSpinnerItem(context.getString(R.string.less_walk)),
				new OptimizeSpinnerItem(context.getString(R.string.left_panel_optimization_fewest_transfers))};
	}
}
