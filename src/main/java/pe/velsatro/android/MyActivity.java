/*
 * Hosts the app's main screen: it creates or restores a LocationHolder fragment, migrates stored
 * preferences once per upgrade, reports device data to analytics and push services on each start,
 * and passes deep links, picker results and menu clicks either to that fragment or to other
 * activities. It also acts as the itinerary provider, holding the itineraries, units, selected
 * index and decoded leg geometries that other components read back through the getters. The
 * fragment is created only on a fresh start and is found by the "mainFragment" tag after
 * recreation, so most callbacks rely on onCreate having set it; onDestroy clears it and cancels
 * pending handler work. Opening search results is gated by routeLocked and routeRequested, and
 * routeLocked is set and later released around an interstitial ad.
 */
package pe.velsatro.android;

import home.LocationHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.AdCallbacks;
import ads.AdsEnabled;

import callbacks.ArpuMapCallbacks;

import base.RemoteConfigActivity;

import client.taxiarrival.api.TaxiApi;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;

import bindings.ActivityBinding;

import features.FeatureFlags;

import geo.RoutePoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.quaroria.api.ws.Response;

import pe.velsatro.android.entities.SearchIntentData;
import pe.velsatro.android.vo.firebase.Device;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.model.Favorite;
import pe.velsatro.android.model.OTPBundle;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.customview.AlertDialogR5;
import pe.velsatro.android.ui.languageconfig.LanguageChooserActivity;
import pe.velsatro.android.ui.report.ReportActivity;
import pe.velsatro.android.ui.retencion.AlarmaActivadaActivity;
import pe.velsatro.android.util.ActionGuard;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.util.FeedbackUtil;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.LocationFileUtils;
import pe.velsatro.android.util.NavigationStorage;
import pe.velsatro.android.util.PrivacyPolicyPrefs;
import pe.velsatro.android.util.RequestManager;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.ViewModePrefs;
import pe.velsatro.android.vo.maps.PKMapProvider;
import pe.velsatro.android.vo.remoteconfig.LoveAd;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;

import prefs.ConfigPrefs;
import prefs.ItineraryPrefs;

import realtime.RealTimeDataSource;

import repository.ActivityStateRepository;
import repository.ExtraDataRepository;

import storage.ServerListStore;

import tracing.TraceFactory;

public class MyActivity extends RemoteConfigActivity implements itinerary.ItineraryProvider, ArpuMapCallbacks {

	/**
	 * Static, so the flag is shared by every instance of this activity and survives recreation
	 * within the same process.
	 */
	public static AtomicBoolean sDialogShown = new AtomicBoolean(false);

	private TMApp tmApp;
	private FirebaseAnalytics analytics;
	/**
	 * The fragment that owns the map and search UI. It is created in onCreate on a fresh start,
	 * looked up by tag after recreation, and set to null in onDestroy, so code that may run after
	 * destruction has to check it for null.
	 */
	private LocationHolder mainFragment;
	itinerary.ItineraryListener itineraryCallback;
	public SensorManager sensorManager;
	public Sensor sensor;
	private AdView adView;
	private FrameLayout bannerContainer;
	/**
	 * Copied from AdsEnabled.enabled in both onCreate and onStart; updateBannerVisibility reads it
	 * to choose between hiding the banner and attaching it.
	 */
	private boolean adsEnabled;
	/**
	 * openSearchResults navigates only while this is non-null.
	 */
	public Response response;
	private ActivityBinding binding;
	/**
	 * These fields are filled by dependency injection and not by this class; the getters below
	 * hand the repositories to components that hold this activity.
	 */
	@Inject TaxiApi taxiApi;
	@Inject repository.SearchRepository searchRepository;
	@Inject ExtraDataRepository routeRepository;
	@Inject ActivityStateRepository alertRepository;
	@Inject RealTimeDataSource placeRepository;
	@Inject base.ConfigRepository configRepository;

	/**
	 * Suscribe un topic especial "betatester"
	 */
	private void subscribeBetaTopic() {
		// The topic name comes from UiUtils.buildTopic. The subscription is fire-and-forget,
		// because its result is not observed.
		String topic = UiUtils.buildTopic("betatester");
		FirebaseMessaging.getInstance().subscribeToTopic(topic);
	}

	/* Migrates the preference settings so that changed defaults
	 * (changes since the original installation) take effect on this existing install.
	 */
	private void migratePreferences() {
		// Upgrade steps keyed on the last stored version number. Each block runs for every install
		// older than its threshold, so an old install goes through several blocks in source order
		// within one call.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Reads 0 when the key is missing. The lastVersion > 0 checks below rely on this to tell
		// an upgrade apart from a first install.
		int lastVersion = prefs.getInt("last_version", 0);
		// have we upgraded?
		if (lastVersion != 6110) {

			// update last version
			SharedPreferences.Editor editor = prefs.edit();
			// The new stamp is committed before any step runs, so a step that throws does not make
			// the whole migration repeat on the next launch. commit() writes synchronously.
			editor.putInt("last_version", 6110);
			editor.commit();

			// Only real upgrades see the notice. For example, 5000 qualifies, while a first
			// install (0) and 5041 do not.
			if (lastVersion > 0 && lastVersion < 5041) {
				showMapSwitchNotice();
			}
			// This block runs before the < 5041 block, so an install below 5041 ends with that
			// block's map choice. For example, 4000 with no googleMapPrefered key is set to
			// GOOGLE_MAP here and then to AUTO below.
			if (lastVersion < 6079) {
				BaseActivity.saveMapProvider(this, PKMapProvider.GOOGLE_MAP);
				// Removes only the acceptPrivacyPolicy key, and only when
				// PrivacyPolicyPrefs.shouldReset() says so; the other preferences stay.
				if (PrivacyPolicyPrefs.shouldReset()) {
					SharedPreferences.Editor editorDeletePrivacyPolicy = prefs.edit();
					editorDeletePrivacyPolicy.remove("acceptPrivacyPolicy");
					editorDeletePrivacyPolicy.commit();
				}
			}

			if (lastVersion < 5066) {
				// Math.random() is in [0, 1), so after scaling and flooring the property falls in
				// 0–99. For example, 0.4237 becomes 42.37 and then 42. analytics must already be
				// assigned, which onCreate does before calling this method.
				double randRaw = Math.random() * 100;
				int rand100 = (int) Math.floor(randRaw);
				analytics.setUserProperty("random_100", rand100 + "");
			}
			if (lastVersion < 5041) {
				// A missing key means no choice was ever stored (AUTO). A stored false is an
				// explicit non-Google choice (MAPBOX).
				if (prefs.contains("googleMapPrefered")) {
					boolean isGoogle = prefs.getBoolean("googleMapPrefered", false);
					if (isGoogle) {
						BaseActivity.saveMapProvider(this, PKMapProvider.GOOGLE_MAP);
					} else {
						BaseActivity.saveMapProvider(this, PKMapProvider.MAPBOX);
					}
				} else {
					BaseActivity.saveMapProvider(this, PKMapProvider.AUTO);
				}
			}
			if (lastVersion < 5024) {
				// Installs older than 5024 get this ConfigPrefs option switched off.
				ConfigPrefs.setOptionEnabled(this, false);
			}
			if (lastVersion < 23) {
				// if this is a version upgrade reset the default optimization
				editor = prefs.edit();
				// Puts the stored optimization choice back to index 0 for installs older than 23.
				editor.putInt("optimizationIndex", 0);
				editor.commit();
			}
			if (lastVersion < 29) {
				// force refresh of server list.
				editor = prefs.edit();
				// The same flag is set by several blocks below, and setting it again changes
				// nothing. For example, lastVersion 40 passes the < 50, < 51, < 56, < 76, < 94 and
				// < 119 checks, and the flag simply stays true.
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}

			if (lastVersion < 50) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}

			if (lastVersion < 51) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}
			if (lastVersion < 56) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}

			if (lastVersion < 76) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}

			if (lastVersion < 94) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}
			if (lastVersion < 100) {
				editor = prefs.edit();

				// Stored as a String built from the integer resource, so readers of this key must
				// use getString; getInt on it would throw ClassCastException.
				editor.putString("max_walking_distance", String.valueOf(getResources()
						.getInteger(R.integer.max_walking_distance)));

				editor.putInt("distanceToTriggerAlarm",
						ConfigPrefs.getAlarmRadius(this));
				editor.commit();
			}
			if (lastVersion < 102) {
				// Repeats the alarm-radius write so that installs at 100 or 101, which skipped the
				// < 100 block, also get it.
				editor = prefs.edit();
				editor.putInt("distanceToTriggerAlarm",
						ConfigPrefs.getAlarmRadius(this));
				editor.commit();
			}
			if (lastVersion < 116) {
				// Rewrites the walking-distance default for installs below 116 in the same String
				// form as above.
				editor = prefs.edit();
				editor.putString("max_walking_distance", String.valueOf(getResources()
						.getInteger(R.integer.max_walking_distance)));
				editor.commit();
			}
			if (lastVersion < 119) {
				editor = prefs.edit();
				editor.putBoolean("must_refresh_servers_list", true);
				editor.commit();
			}
		}
	}

	/**
	 * Parsea el JSON de remote config o retorna uno con valores por defecto
	 */
	public static LoveAd loadLoveAd(FirebaseRemoteConfig remoteConfig, Activity activity) {
		// The JSON is read from remote config under this key and replaces the default-constructed
		// LoveAd only if it parses into a non-null object.
		String remoteConfigJsonStr = remoteConfig.getString("ads_insterstitial_button_in_map");

		// values DEFAULTS
		LoveAd loveAd = new LoveAd();

		Gson gson = json.GsonProvider.get(activity);
		// An empty or absent remote value keeps the defaults without trying Gson.
		if ((!TextUtils.isEmpty(remoteConfigJsonStr))) {
			try {
				// Malformed JSON is recorded to Crashlytics and the defaults are returned. A JSON
				// null literal makes Gson return null, which the check below also ignores.
				LoveAd loveAdConfigured = gson.fromJson(remoteConfigJsonStr, LoveAd.class);
				if (loveAdConfigured != null) {
					loveAd = loveAdConfigured;
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
		return loveAd;
	}

	private void openSearchConfig() {
		// Reached only through ActionGuard.run in onClickSearchConfig.
		Intent i = new Intent(this.getApplicationContext(), ConfSearchActivity.class);
		startActivity(i);
	}

	/**
	 * Libera el bloqueo en la nueva ruta solicitada y intenta abrir los resultados.
	 */
	private void releaseRouteLock() {
		// This is the completion callback that requestLocationPermission hands to
		// AdCallbacks.showInterstitial. The lock must be cleared before the retry because
		// openSearchResults refuses to navigate while routeLocked is true.
		routeLocked = false;
		openSearchResults();
	}

	/**
	 * Used by the secondary button of the notice in showMapSwitchNotice.
	 */
	private static void dismissDialog(AlertDialog dialog, View v) {
		dialog.dismiss();
	}

	/**
	 * @return true the first time the given current version is run on this device
	 */
	private boolean isFirstRunForVersion() {
		// getPreferences is this activity's own preference file. It is separate from the default
		// shared preferences that migratePreferences uses.
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		// The key includes the same version number that migratePreferences stamps, so moving to a
		// new version needs a new key name here.
		boolean hasRunBefore = prefs.getBoolean("MyActivityRanBeforeWithVersion6110", false);

		// With each version, a new
		// "MyActivityRanBeforeWithVersion<version number>" is checked, so the first run since a version upgrade will be
		// the only one to return true. This makes ordered upgrade tasks easy to execute just once.
		if (!hasRunBefore) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("MyActivityRanBeforeWithVersion6110", true);
			editor.commit();
		}
		// True only on the single call that writes the flag; every later call returns false.
		return !hasRunBefore;
	}

	private void lookupVotingPlace(final EditText input, final Context context) {
		final String inputText = input.getText().toString();
		// matches("") is true only for an empty string, so input made only of spaces still goes to
		// the server.
		if (inputText.matches("")) {
			Toast.makeText(context, R.string.please_write_your_id, Toast.LENGTH_SHORT).show();
		} else {
			try {
				// A base URL stored in preferences overrides the string resource. The id is
				// URL-encoded into the IdDni query parameter; for example, 12345678 gives
				// "<base>?IdDni=12345678".
				String url = PreferenceManager.getDefaultSharedPreferences(context).getString("citizen_lookup_url", getString(R.string.citizen_lookup_url)) + "?IdDni=" + URLEncoder.encode(inputText, "UTF-8");
				Log.d("VOTATIONS URL: ", url);
				// The progress dialog is shown before the request is queued. The success and error
				// listeners both dismiss it.
				final ProgressDialog progress = ProgressDialog.show(MyActivity.this, "", context.getText(R.string.querying), true);

				com.android.volley.toolbox.JsonArrayRequest jsObjRequest = new com.android.volley.toolbox.JsonArrayRequest(url, new com.android.volley.Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						progress.dismiss();
						int numberOfResults = response.length();
						// An empty array means no record matched, and only a toast is shown.
						if (numberOfResults < 1) {
							Toast.makeText(context, getString(R.string.not_found), Toast.LENGTH_LONG).show();
						} else {
							try {
								// Only the first element of the array is used, even if the server
								// returns several.
								JSONObject bestResult = response.getJSONObject(0);
								// 3. Get the voting place coordinates from the JSON object
								double votingPlaceLatitude = bestResult.getDouble("Coordx");
								double votingPlaceLongitude = bestResult.getDouble("Coordy");
								LatLng votingPlaceCoordinates = new LatLng(votingPlaceLatitude, votingPlaceLongitude);
								// 3.b Get the voting place
								String votingPlace = bestResult.getString("LocalVotacion");


								Intent intent = new Intent();

								intent.setData(Uri.parse("intent://" + getString(R.string.LORRONO_HOST) + getString(R.string.LORRONO_APP_PATH) + "?" + "lat" + "=" + votingPlaceCoordinates.latitude + "&"
										+ "lon" + "=" + votingPlaceCoordinates.longitude +
										(TextUtils.isEmpty(votingPlace) ? "" : "&lab" + "=" + URLEncoder.encode(votingPlace, "UTF-8")) +
										"#Intent;package=" + context.getPackageName() + ";scheme=http;end;"));
								// The current activity intent is passed as the old one, so the
								// search is applied only if the parsed data differs from what that
								// intent already holds.
								handleIncomingIntent(getIntent(), intent);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (UnsupportedEncodingException exception) {
								exception.printStackTrace();
							}
						}
						//Hide keyboard
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getRootView().getWindowToken(), 0);
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progress.dismiss();
						Toast.makeText(context, R.string.info_gob_servers_unavialable, Toast.LENGTH_LONG).show();
						//Hide keyboard
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getRootView().getWindowToken(), 0);
					}
				});
				// Goes onto the shared Volley queue. Volley delivers both listeners on the main
				// thread, which the dialog and toast calls in them need.
				RequestManager.getInstance().getRequestQueue().add(jsObjRequest);
			} catch (UnsupportedEncodingException exception) {
				exception.printStackTrace();
			}
		}
		//Hide keyboard
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getRootView().getWindowToken(), 0);
	}

	private void saveUserIdToDatabase(String deviceId) {
		com.google.firebase.database.DatabaseReference usersDbReference = AppInitializer.getUsersReference();
		// Writes the device id only when AppInitializer returns a reference; with null it quietly
		// does nothing.
		if(usersDbReference != null) {
			usersDbReference.setValue(deviceId);
		}
	}

	private void reportDeviceInfo(String deviceId, String phone) {
		// null si no se verifica; true si el dispositivo tiene adaptador NFC
		Boolean isNFCEnabled = null;
		// Three states: null when the check is turned off or the lookup throws, otherwise whether
		// the device has an NFC adapter.
		if (UiUtils.shouldCheckNfc()) {
			try {
				// 0. Verify if the device has an NFC adapter
				NfcAdapter adapter = ((NfcManager) this.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
				isNFCEnabled = adapter != null;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// 1. Check a list of apps and check if they are installed
		// 1.a. Create a HashMap to store the apps with their installed state
		HashMap<String, Boolean> myHash = new HashMap<String, Boolean>(15);
		// 1.b. Create a list of apps with the corresponding package names to check
		ArrayList<Pair<String, String>> pkgList = new ArrayList<Pair<String, String>>(15);
		// Each pair is a display name and a package name. The display name becomes the map key
		// saved with the device, so two entries with the same name would overwrite each other.
		pkgList.add(new Pair<String, String>("Chazki", "chazki.com.chazkiappclient"));
		pkgList.add(new Pair<String, String>("Easy taxi", "br.com.easytaxi"));
		pkgList.add(new Pair<String, String>("Chapa Taxi", "pe.com.peruapps.chapataxi"));
		pkgList.add(new Pair<String, String>("Uber", "com.ubercab"));
		pkgList.add(new Pair<String, String>("Cabify", "com.cabify.rider"));
		pkgList.add(new Pair<String, String>("TaxiBeat", "gr.androiddev.taxibeat"));
		pkgList.add(new Pair<String, String>("Happy Movil", "com.happymovil"));
		pkgList.add(new Pair<String, String>("Ibero Taxi", "nelica.proyectos.contumoviberotaxi"));
		pkgList.add(new Pair<String, String>("Safy Taxi", "com.appslovers.safytaxi.cliente"));
		pkgList.add(new Pair<String, String>("Aló Taxi", "com.nexusvirtual.client.alotaxi"));
		pkgList.add(new Pair<String, String>("Taxi Satelital", "com.virtual.taxi3555555"));
		pkgList.add(new Pair<String, String>("Taxi Vip Cars", "com.tismart.taxivipcarscliente"));
		pkgList.add(new Pair<String, String>("Fast Taxi", "pe.taxiapp.client"));
		pkgList.add(new Pair<String, String>("Taxi Sonrisas", "pe.taxisonrisas.app"));
		pkgList.add(new Pair<String, String>("Moovit", "com.tranzmate"));
		pkgList.add(new Pair<String, String>("Waze", "com.waze"));
		pkgList.add(new Pair<String, String>("Instagram", "com.instagram.android"));
		pkgList.add(new Pair<String, String>("Netflix", "com.netflix.mediaclient"));
		pkgList.add(new Pair<String, String>("Amazon Prime", "com.amazon.avod.thirdpartyclient"));
		pkgList.add(new Pair<String, String>("Disney+", "com.disney.disneyplus"));
		pkgList.add(new Pair<String, String>("Spotify", "com.spotify.music"));
		pkgList.add(new Pair<String, String>("Spotify Lite", "com.spotify.lite"));
		pkgList.add(new Pair<String, String>("Apple Music", "com.apple.android.music"));
		pkgList.add(new Pair<String, String>("YouTube Music", "com.google.android.apps.youtube.music"));
		pkgList.add(new Pair<String, String>("Rappi", "com.grability.rappi"));
		pkgList.add(new Pair<String, String>("Audible", "com.audible.application"));
		pkgList.add(new Pair<String, String>("AliExpress", "com.alibaba.aliexpresshd"));
		pkgList.add(new Pair<String, String>("Cornershop", "com.cornershopapp.android"));
		// 1.c. Set the check with this list of apps
		for (Pair<String, String> entry : pkgList) {
			// The installed state of each package is stored under its display name.
			myHash.put(entry.first, UiUtils.isAppInstalled(entry.second, this));
		}
		// 2. Get the network operator name
		String carrier = null;
		try {
			// Uses the application context. A null operator name or any exception leaves carrier
			// as null, which the next statement turns into "".
			carrier = ((TelephonyManager) TMApp.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		if(carrier==null){ carrier=""; }
		// The carrier tag is lower-cased and trimmed. pushToken falls back to "" when OneSignal
		// has no device state yet.
		OneSignal.sendTag("carrier", carrier.toLowerCase().trim());
		OSDeviceState status = OneSignal.getDeviceState();
		String pushToken = status != null ? status.getUserId() : "";

		String instanceId = AppInitializer.getUserId();

		// Build.CPU_ABI is lower-cased, with "" used when it is null.
		String architecture = Build.CPU_ABI != null ? Build.CPU_ABI.toLowerCase() : "";

		// 3. Save the device
		AppInitializer.saveDevice(deviceId,new Device(instanceId,isNFCEnabled,phone,myHash, carrier, architecture,pushToken));
		// The tag value has one character per package in array order, '1' for installed and '0'
		// for not. For example, if only the first and third are installed it is "10100".
		String[] banksPkgList = {
				"com.bcp.bank.bcp",
				"com.bcp.innovacxion.yapeapp",
				"com.bcp.benefits",
				"com.bcp.discounts",
				"com.bcp.bank.tlc"};
		String bankInstalled = "";
		for(String bankPkg : banksPkgList){
			if(UiUtils.isAppInstalled(bankPkg, this)){ bankInstalled += "1";
			}else{ bankInstalled += "0"; }
		}
		// The same string goes to OneSignal as a tag and to Firebase Analytics as a user property.
		OneSignal.sendTag("has_app",bankInstalled);
		FirebaseAnalytics.getInstance(this).setUserProperty("has_app",bankInstalled);
	}

	/**
	 * Parses the new intent's data URI into SearchIntentData and, if that URI held no address,
	 * builds up to two addresses from the extras. It then parses the old intent's URI the same way
	 * and forwards to the fragment only when the two results differ.
	 */
	private void handleIncomingIntent(Intent oldIntent, Intent newIncomingIntent) {
		SearchIntentData searchIntentData;
		Uri newIncomingIntentUri = null;
		if (newIncomingIntent != null) {
			newIncomingIntentUri = newIncomingIntent.getData();
		}
		searchIntentData = UiUtils.parseSearchIntent(newIncomingIntentUri, this.getApplicationContext());
		// The extras are used only when the URI produced no address, so a data URI always wins
		// over extras.
		if ((newIncomingIntent != null && newIncomingIntent.getExtras() != null) && (searchIntentData.addresses.size() == 0)) {
			Bundle extras = newIncomingIntent.getExtras();
			List<Address> addresses = new ArrayList<>();
			Address address;
			Double lat = null, lng = null;
			String label, latString, lngString;
			// The extras are expected as Strings, since they are cast before being trimmed and
			// parsed.
			latString = (String) extras.get("lat");
			lngString = (String) extras.get("lon");
			if (latString != null && lngString != null) {
				latString = latString.trim();
				lngString = lngString.trim();
				// If the latitude parses and the longitude does not, lat stays set and lng stays
				// null. UiUtils.buildAddress receives both and decides whether to return an
				// address.
				try {
					lat = Double.parseDouble(latString);
					lng = Double.parseDouble(lngString);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			label = (String) extras.get("lab");
			// Only non-null addresses are added, so the list holds 0 to 2 entries, with the
			// lat/lon/lab point first and the lat1/lon1/lab1 point second.
			address = UiUtils.buildAddress(lat, lng, label, this);
			if (address != null) {
				addresses.add(address);
			}
			String latString1, lngString1;
			Double lat1 = null, lng1 = null;
			String label1;
			latString1 = (String) extras.get("lat1");
			lngString1 = (String) extras.get("lon1");
			if (latString1 != null && lngString1 != null) {
				latString1 = latString1.trim();
				lngString1 = lngString1.trim();
				try {
					lat1 = Double.parseDouble(latString1);
					lng1 = Double.parseDouble(lngString1);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			label1 = (String) extras.get("lab1");
			address = UiUtils.buildAddress(lat1, lng1, label1, this);
			if (address != null) {
				addresses.add(address);
			}
			// Replaces the parsed list even when nothing was built, leaving an empty list.
			searchIntentData.addresses = addresses;
		}
		if(newIncomingIntent != null){
			String string = newIncomingIntent.getDataString();
		}
		Uri oldUri = null;
		if (oldIntent != null) {
			oldUri = oldIntent.getData();
		}
		// The old intent is parsed only from its URI, without its extras, and a null intent is
		// parsed from a null URI.
		SearchIntentData oldSearchIntentData = UiUtils.parseSearchIntent(oldUri, this.getApplicationContext());

		// Relies on SearchIntentData.equals. An identical re-delivery is ignored, so a repeated
		// link does not restart the same search.
		if (!oldSearchIntentData.equals(searchIntentData)) {
			// mainFragment must be set by now; onCreate calls this method only after creating the
			// fragment.
			mainFragment.applySearchIntent(searchIntentData);
		}
	}

	private void showMapSwitchNotice() {
		// Shown from migratePreferences to upgrades coming from below 5041.
		AlertDialogR5 alertDialogR5 = new AlertDialogR5(
				this,
				R.drawable.info_icon,
				"",
				"\nLa función de cambio de mapa ahora está en el menú de Configuración de Búsqueda",
				"Ok", null
		);
		AlertDialog infoDialog = alertDialogR5.show();

		// Configure the secondary button using the setter:
		alertDialogR5.setSecondaryClickListener(v -> dismissDialog(infoDialog, v));

		// Lets the back key close the notice as well as the button.
		infoDialog.setCancelable(true);
	}

	private void openRouteShape(String routeId) {
		// The last known location is added only when one is stored, so RouteShapeActivity must
		// handle missing LAST_LOCATION_* extras.
		Location location = ConfigPrefs.getLastLocation(this.getApplicationContext());
		Intent routeShapeIntent = new Intent(this.getApplicationContext(), RouteShapeActivity.class);
		routeShapeIntent.putExtra("LAST_ROUTE_ID", routeId);
		if (location != null) {
			routeShapeIntent.putExtra("LAST_LOCATION_LAT", location.getLatitude());
			routeShapeIntent.putExtra("LAST_LOCATION_LON", location.getLongitude());
		}
		startActivity(routeShapeIntent);
	}

	private void refreshServerData() {
		AppInitializer.syncData();
	}

	private void syncOldFavorites() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A one-time flag in the default preferences. After it is set, later starts skip the copy.
		boolean synced = pref.getBoolean("oldFavoritesSyncedWithFirebase", false);
		if (!synced) {
			storage.FavoritesDatabase helper = storage.FavoritesDatabase.getInstance();
			helper.open();
			List<Favorite> favorites = helper.getFavorites();
			long start = System.currentTimeMillis();
			for (Favorite favorite : favorites) {
				try {
					// Latitude and longitude are stored as strings. A favorite whose values do not
					// parse is skipped, and it is not retried, because the flag below is set
					// regardless.
					AppInitializer.saveFavorite(favorite.getName(), "", "", Double.parseDouble(favorite.getLat()), Double.parseDouble(favorite.getLng()), "a", null);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// The local database is closed before the flag is committed.
			helper.close();

			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("oldFavoritesSyncedWithFirebase", true);
			editor.commit();
		}
	}

	/**
	 * While true, openSearchResults does nothing. requestLocationPermission sets it from the
	 * interstitial result, and releaseRouteLock clears it.
	 */
	public boolean routeLocked = false;
	/**
	 * A second gate checked alongside routeLocked; either one being true blocks navigation to
	 * results.
	 */
	public boolean routeRequested = false;

	/**
	 * Opens search results if a route has been found.
	 * <p>
	 * Note: We skip opening if routeLocked is true OR if routeRequested is true.
	 */
	public void openSearchResults() {
		// Navigates only when both gates are clear and a response exists. For example, during an
		// interstitial routeLocked is true, so this returns, and releaseRouteLock calls it again
		// after the ad.
		if (!routeLocked && !routeRequested && response != null) {
			// View mode 1 is changed to 2; any other stored mode is left alone.
			if (ViewModePrefs.get(this) == 1) {
				ViewModePrefs.set(this, 2);
			}
			// Results always open on the first itinerary.
			ItineraryPrefs.setItineraryIndex(0, this);

			MessageForFlutter dataBundle = new MessageForFlutter("/R9SearchResultsScreen", Method.NAV_WITH_GIVEN_ROUTE);

			// The message is placed in the static slot before FlutterBridge.open, so it is there
			// when the Flutter screen is opened.
			FlutterBridge.pendingMessage = dataBundle;
			FlutterBridge.open(this);
		}

	}

	public base.ConfigRepository getConfigRepository() {
		// The getters below expose the injected repositories to components that only hold a
		// reference to this activity.
		return configRepository;
	}

	public repository.SearchRepository getSearchRepository() {
		return this.searchRepository;
	}

	public RealTimeDataSource getPlaceRepository() {
		return this.placeRepository;
	}

	public ExtraDataRepository getRouteRepository() {
		return this.routeRepository;
	}

	public ActivityStateRepository getAlertRepository() {
		return this.alertRepository;
	}

	public void setTripId(String tripId) {
		// Stores the id in tripId.
		this.tripId = tripId;
	}

	public void setItineraryCallback(itinerary.ItineraryListener callback) {
		this.itineraryCallback = callback;
	}

	//-------------- v9 ArpuMap Callbacks --------------

	public void requestLocationPermission() {
		// Shows the main interstitial through AdCallbacks. Its boolean result becomes routeLocked,
		// which holds back openSearchResults, and releaseRouteLock is passed as the callback that
		// clears the lock and retries.
		routeLocked = AdCallbacks.showInterstitial(this, AdCallbacks.AD_MAIN, this::releaseRouteLock);
	}

	public void showLoveAd() {
		MyActivity.loadLoveAd(remoteConfig, this);
	}

	public void updateBannerVisibility() {
		// bannerContainer must already be found, as onCreate does before its first call. When ads
		// are enabled the banner is attached again on every call.
		if (!adsEnabled) {
			bannerContainer.setVisibility(View.GONE);
		} else {
			AdCallbacks.attachBanner(bannerContainer, adView);
			bannerContainer.setVisibility(View.VISIBLE);
		}
	}

	//-------------- Interface communication with v9 components --------------

	private List<Leg> legs = new ArrayList<>();
	/**
	 * Arms a two-second window in which a second back press really leaves the activity.
	 */
	boolean backPressedOnce = false; //used in onBackPressed

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes handled here: 1 for a picked contact, 5 and 6 for the place picker (5 when
		// started from a text field), 48237 for the alarm screen started in onResume, and 10000,
		// which is ignored. Any other code goes to super.
		JSONObject propJson = new JSONObject();
		HashMap<String, Object> propFB = new HashMap<>();
		// Check which request we're responding to
		switch (requestCode) {

			case 1:
				// Make sure the request was successful
				if (resultCode == RESULT_OK) {
					Log.d("OTP", "CHOOSE CONTACT RESULT OK");
					// Get the URI that points to the selected contact
					Uri contactUri = data.getData();
					// managedQuery on the contact URI. Only the first row's phone NUMBER column is
					// read.
					Cursor cursor = managedQuery(contactUri, null, null, null, null);
					// Retrieve the phone number from the NUMBER column
					if (cursor != null && cursor.moveToFirst()) {
						int column = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.NUMBER);
						String number = cursor.getString(column);

						// pickingOrigin decides whether the number fills the origin or the
						// destination. The matching "is my location" preference is cleared so the
						// typed number is not replaced by the device location.
						mainFragment.setContactNumber(number, pickingOrigin);
						//set my Location false
						SharedPreferences prefs = PreferenceManager
								.getDefaultSharedPreferences(this);
						SharedPreferences.Editor editor = prefs.edit();
						if (pickingOrigin) {
							editor.putBoolean("origin_is_my_location", false);
						} else {
							editor.putBoolean("destination_is_my_location", false);
						}
						editor.commit();

						mainFragment.updateSearchText(pickingOrigin, number, false);
						// The search text is updated first, and then the fragment refreshes the
						// search with it.
						mainFragment.refreshSearch();
					}
				}
				break;


			case 5:
			case 6:
				// The same handling serves both codes; only the target differs, a text field for 5
				// and the route otherwise.
				boolean fromEditText = requestCode == 5;
				if (resultCode == Activity.RESULT_OK) {
					// A missing extra defaults to 3, so it is treated like action 3 below.
					int resultActionType = data.getIntExtra("resultActionType", 3);
					Place place = (Place) data.getSerializableExtra("place");

					if (place != null) {
						Address a = UiUtils.toAddress(place,this);
						String keyName = data.getStringExtra("favoriteKey");
						// Action 0 starts a search right away with the single chosen address
						// (triggerSearch true). Action 3 only fills the field or the route point.
						// Any other action value leaves the place unused.
						if (resultActionType == 0) {
							if (fromEditText) {
								mainFragment.setPlaceFromEditText(a, keyName);
							} else {
								SearchIntentData searchIntentData = new SearchIntentData();
								searchIntentData.triggerSearch = true;
								searchIntentData.addresses = new ArrayList<>();
								searchIntentData.addresses.add(a);
								mainFragment.applySearchIntent(searchIntentData);
							}

						} else if (resultActionType == 3) {
							if (fromEditText) {
								mainFragment.setPlaceFromEditText(a, keyName);
							} else {
								mainFragment.setPlaceForRoute(a, keyName);
							}
						}
					} else {
						// Sent when the picker returned OK but without a place.
						mainFragment.onNoPlaceSelected(fromEditText);
					}
					mainFragment.requestFeedback(FeedbackUtil.Type.DUDAS_PROBLEMAS);
				}

				// The custom result codes are checked independently of RESULT_OK and of each
				// other, so each matching block runs.
				if (resultCode == CustomPlacePicker.RESULT_ROUTE_CODE) {
					boolean isFromRealtime = data.getBooleanExtra("RESULT_ROUTE_EXTRA_FROM_REALTIME", false);
					if (isFromRealtime) {
						mainFragment.requestFeedback(FeedbackUtil.Type.REALTIME);
					}
					String routeId = data.getStringExtra("ID");
					// Opens the route shape screen for the route id the picker returned.
					openRouteShape(routeId);
				}

				if (resultCode == CustomPlacePicker.RESULT_CUSTOM_CODE) {
					String serviceId = data.getStringExtra("resultServiceId");
					String label = data.getStringExtra("resultLabel");
					mainFragment.showService(serviceId, label);
				}

				// Every result code that is not RESULT_BIKE_CODE, including cancel, falls through
				// to handlePickerResult.
				if (resultCode == CustomPlacePicker.RESULT_BIKE_CODE) {
					mainFragment.handleAlternatePickerResult();
				} else {
					mainFragment.handlePickerResult();
				}
				// Runs after handlePickerResult, since RESULT_MAP_CODE is not RESULT_BIKE_CODE.
				if (resultCode == CustomPlacePicker.RESULT_MAP_CODE) {
					mainFragment.requestFeedback(FeedbackUtil.Type.PLACE_SEARCH);
				}

				break;
			case 10000:
				break;
			case 48237:
				// Matches the startActivityForResult call in onResume for an active alarm.
				mainFragment.requestFeedback(FeedbackUtil.Type.CUSTOM_ALARM);
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		AnalyticsLogger.logBackPressed(analytics, "MyActivity");
		// The fragment gets the first chance to handle back. Only when it is missing or declines
		// does the two-press exit apply.
		if (mainFragment == null || !mainFragment.handleBackPressed()) {
			if (backPressedOnce) {
				super.onBackPressed();
				return;
			} else {
				// Example: presses at 0 s and 1.5 s leave the activity. Presses at 0 s and 2.5 s
				// show the toast again, because the flag was reset at 2 s.
				backPressedOnce = true;
				Toast.makeText(this, R.string.click_back_again_to_exit, Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						backPressedOnce = false;
					}
				}, 2000);
			}
		}

	}

	public void onClickAboutUs(View v) {
		//region Analytics
		final JSONObject propJson = new JSONObject();
		try {
			propJson.put("Tipo de botón", "Sobre LorroNo");
			propJson.put("Tipo de Evento", "Touch");
		} catch (JSONException e) {
			Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
		}
		HashMap<String, Object> propFB = new HashMap<>();
		propFB.put("Tipo de botón", "Sobre LorroNo");
		propFB.put("Tipo de Evento", "Touch");
		// Only the named event is sent through AnalyticsLogger; after that the About screen opens.
		AnalyticsLogger.logEvent("btn_aboutUsItemMenu", analytics);
		//endregion
		Log.v("OTP", "About button clicked");
		Intent aboutMe = new Intent(this.getApplicationContext(), AboutActivity.class);
		startActivity(aboutMe);
	}

	public void onClickAlarmConfig(View v) {
		//region Analytics
		final JSONObject propJson = new JSONObject();
		try {
			propJson.put("Tipo de botón", "Configuración de Alarma");
			propJson.put("Tipo de Evento", "Touch");
		} catch (JSONException e) {
			Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
		}
		// Logs the menu event and then opens the alarm settings screen.
		AnalyticsLogger.logEvent("btn_alarmConfItemMenu", analytics);
		//endregion
		final Intent alarmConf = new Intent(this.getApplicationContext(), ConfAlarmActivity.class);
		startActivity(alarmConf);
	}

	public void onClickBuySubscription(View v) {
		//region Analytics
		AnalyticsLogger.logEvent("btn_SubsConfItemMenu", analytics);
		//endregion

		MessageForFlutter dataBundle = new MessageForFlutter("/R9_Advertising_Subs", Method.NAV_WITH_GIVEN_ROUTE);

		// Same pattern as openSearchResults: the pending message is placed in the slot before
		// FlutterBridge.open.
		FlutterBridge.pendingMessage = dataBundle;
		FlutterBridge.open(this);
	}

	public void onClickCommunity(View v) {
		UiUtils.openCommunity(this);
	}

	public void onClickFavorites(View v) {
		Log.d(logTag, "click on favorites");
		//region Analytics
		final JSONObject propJson = new JSONObject();
		try {
			propJson.put("Tipo de botón", "Favoritos");
			propJson.put("Tipo de Evento", "Touch");
		} catch (JSONException e) {
			Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
		}
		HashMap<String, Object> propFB = new HashMap<>();
		propFB.put("Tipo de botón", "Favoritos");
		propFB.put("Tipo de Evento", "Touch");
		AnalyticsLogger.logEvent("btn_favoriteItemMenu", analytics);
		//endregion
		if (AppInitializer.getCurrentUser() == null) {
			Toast.makeText(this, R.string.login_is_required_to_use_favorites, Toast.LENGTH_LONG).show();
			Intent i = new Intent(this.getApplicationContext(), LogInActivity.class);
			i.putExtra("NextActivity", "Favorites");
			i.putExtra("AvoidLogin", false);
			i.putExtra("BackPressAllowed", true);
			startActivity(i);
		} else {
			final Intent favoritesIntent = new Intent(this.getApplicationContext(), FavoritesActivity.class);
			startActivity(favoritesIntent);
		}
	}

	public void onClickLangConfig(View v) {
		//region Analytics
		AnalyticsLogger.logEvent("btn_langConfItemMenu", analytics);
		//endregion
		final Intent langConf = new Intent(this.getApplicationContext(), LanguageChooserActivity.class);
		startActivity(langConf);
	}

	public void onClickRecorrerRuta(View v) {
		//region Analytics
		final JSONObject propJson = new JSONObject();
		try {
			propJson.put("Tipo de botón", "Contribuir");
			propJson.put("Tipo de Evento", "Touch");
		} catch (JSONException e) {
			Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
		}
		HashMap<String, Object> propFB = new HashMap<>();
		propFB.put("Tipo de botón", "Contribuir");
		propFB.put("Tipo de Evento", "Touch");
		AnalyticsLogger.logEvent("btn_contributeItemMenu", analytics);
		//endregion
		if (AppInitializer.getCurrentUser() == null) {
			final Intent i = new Intent(this, LogInActivity.class);
			i.putExtra("NextActivity", "Contribute");
			i.putExtra("AvoidLogin", false);
			i.putExtra("BackPressAllowed", true);
			startActivity(i);
		} else {
			final Intent contribute = new Intent(this.getApplicationContext(), ContributeActivity.class);
			startActivity(contribute);
		}
	}

	public void onClickReport(View v) {
		//region Analytics
		AnalyticsLogger.logEvent("btn_report_menu", analytics);
		//endregion
		if (AppInitializer.getCurrentUser() == null) {
			final Intent i = new Intent(this, LogInActivity.class);
			i.putExtra("NextActivity", "NEXT_ACTIVITY_REPORTR7");
			i.putExtra("AvoidLogin", false);
			i.putExtra("BackPressAllowed", true);
			startActivity(i);
		} else {

			final Intent i = new Intent(this, ReportActivity.class);
			startActivity(i);
		}
	}

	public void onClickReportarProblemas(View v) {
		UiUtils.openReportProblems(this);
	}

	public void onClickSearchConfig(View v) {
		//region Analytics
		final JSONObject propJson = new JSONObject();
		try {
			propJson.put("Tipo de botón", "Configuración de Búsqueda");
			propJson.put("Tipo de Evento", "Touch");
		} catch (JSONException e) {
			Log.d(logTag, "mixPanel propJson put error : " + e.getMessage());
		}
		Map<String, Object> propFB = new HashMap<>();
		propFB.put("Tipo de botón", "Configuración de Búsqueda");
		propFB.put("Tipo de Evento", "Touch");
		AnalyticsLogger.logEvent("btn_searchConfigItemMenu", analytics);
		//endregion
		ActionGuard.run(this, this::openSearchConfig, false);
	}

	public void onClickVotations(View v) {
		androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
		// The application context is used for resource strings and is also passed to
		// lookupVotingPlace for its toasts and preference lookup.
		final Context context = getApplicationContext();
		alert.setTitle(context.getResources().getString(R.string.please_write_your_id));
		// Set an EditText view to get user input
		final EditText input = new EditText(this);
		input.setHint(R.string.DNI);
		input.setSingleLine(true);
		// 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is offered for the id.
		input.setInputType(2);
		alert.setView(input);
		alert.setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				lookupVotingPlace(input, context);
			}
		});
		alert.setNegativeButton(context.getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				//Hide keyboard
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getRootView().getWindowToken(), 0);
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				//Hide keyboard
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getRootView().getWindowToken(), 0);
			}
		});
		input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Posting defers showSoftInput until the view is ready in the dialog window;
				// otherwise the request can be ignored.
				input.post(new Runnable() {
					@Override
					public void run() {
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
					}
				});
			}
		});
		// The dialog is shown before the editor listener is set because that listener needs the
		// returned dialog to dismiss it.
		final androidx.appcompat.app.AlertDialog alertDialog = alert.show();
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// submit the form
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// Any of the listed IME actions, or a hardware Enter key-down, submits just
					// like OK and then closes the dialog. Returning true consumes the event.
					lookupVotingPlace(input, context);
					alertDialog.dismiss();
					return true;
				}
				return false;
			}
		});
		// Requesting focus fires the focus listener above, which brings up the keyboard.
		input.requestFocus();

	}

	/**
	 * Called when the activity is first created.
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The trace is started first and stopped at the end, so it spans the whole of onCreate.
		Trace trace = TraceFactory.startTrace("MyAct_oncreate");
		// The theme is set before super.onCreate and before the layout is inflated, so the views
		// pick it up.
		setTheme(R.style.MyTheme);
		super.onCreate(savedInstanceState);

		FlutterBridge.init(this);



		// Must be assigned before migratePreferences, which writes a user property through this
		// field.
		analytics = FirebaseAnalytics.getInstance(this);
		if (TMApp.startupCheckEnabled && UiUtils.needsStartupCheck(this)) {
			UiUtils.runStartupCheck(this);
		}
		analytics.logEvent("my_activity_created", new Bundle());

		// copy new preferences for existing installs
		migratePreferences();

		// Beta Topic
		subscribeBetaTopic();

		// The content view has to be set before findViewById looks up the banner container further
		// down.
		binding = DataBindingUtil.setContentView(this, R.layout.activity);

		FragmentManager fm = getSupportFragmentManager();
		// After recreation the FragmentManager restores the fragment itself, so it is looked up by
		// tag instead of being created twice.
		if (savedInstanceState != null) {
			mainFragment = (LocationHolder) fm.findFragmentByTag("mainFragment");
		}
		if (savedInstanceState == null) {
			// Only create the fragment once at the first creation of the activity
			final FragmentTransaction ft = fm.beginTransaction();

			mainFragment = new LocationHolder();
			// The tag must match the one looked up on recreation.
			ft.replace(R.id.mainFragment, mainFragment, "mainFragment");
			// commit this transaction
			ft.commit();
		}

		tmApp = (TMApp) getApplication();
		// The launch intent is applied only on a fresh start, so a restored activity does not
		// apply it again.
		if (savedInstanceState == null) {
			// A null old intent parses to data from a null URI, so the launch intent is forwarded
			// whenever its parsed data differs from that.
			handleIncomingIntent(null, getIntent());
		}
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

		// Marks this version as having run once.
		boolean isTheFirstTimeForThisVersion = isFirstRunForVersion();

		//SensorManager Sensors
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null on devices without an orientation sensor, so users of the
		// public sensor field must allow for null.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		LocationFileUtils.init(this);

		//region App initializer
		AppInitializer.init(this);
		//endregion

		//Control Ads
		TMApp application = (TMApp) getApplication();
		// A banner is created only if none exists yet.
		if (adView == null) {
			adView = AdCallbacks.createBanner(this, "ca-app-pub-0000000000000000/0000000000");
		}

		bannerContainer = findViewById(R.id.flBannerAdView);

		// Read before updateBannerVisibility so the first layout already shows or hides the
		// banner.
		adsEnabled = AdsEnabled.enabled;
		updateBannerVisibility();

		trace.stop();
	}


	/**
	 * The delayed ad preloads from onStart are posted here, so onDestroy can cancel them.
	 */
	private Handler mainHandler = new Handler();

	@Override
	protected void onDestroy() {
		mainFragment = null;

		// removeCallbacksAndMessages(null) drops every pending runnable on both handlers, so a
		// delayed preload cannot run after the activity is gone.
		mainHandler.removeCallbacksAndMessages(null);
		delayHandler.removeCallbacksAndMessages(null);

		Log.d("OTP", "Released mainFragment with map in MyActivity.onDestroy()");

		// Closes the ServerListStore obtained for this context before super.onDestroy.
		ServerListStore.getInstance(this).close();

		super.onDestroy();
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the fragment's left drawer, and the key is consumed even when the
		// fragment is hidden or has no drawer.
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				if (mainFragment != null && mainFragment.isVisible()) {
					if (mainFragment.drawerLayout != null) {
						if (mainFragment.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
							mainFragment.drawerLayout.closeDrawer(Gravity.LEFT);
						} else {
							mainFragment.drawerLayout.openDrawer(Gravity.LEFT);
						}
					}
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * -1 until selectItinerary picks an index.
	 */
	private int selectedItineraryIndex = -1;

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		String action = newIntent.getAction();
		// A notification with this action resumes the trip whose id is in the "intent trip id"
		// extra.
		if ("pe.velsatro.android.QuaroRia.NOTIFICATION_RESUME".equals(action)) {
			mainFragment.resumeTrip(newIntent.getStringExtra("intent trip id"));
		}
		Place placeToZoom = (Place) newIntent.getSerializableExtra("PlaceToZoom");
		if (placeToZoom != null && mainFragment != null) {
			// Zooms to the PlaceToZoom extra at level 17 when one is present and the fragment
			// exists.
			mainFragment.zoomTo(new LatLng(placeToZoom.getLat(), placeToZoom.getLng()), 17f);
		}
		// Must run before setIntent. Swapping the two would compare the new intent with itself, so
		// no search would ever be applied.
		handleIncomingIntent(getIntent(), newIntent);
		setIntent(newIntent);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Refreshes the config after every resume has completed.
		ConfigUtil.refresh();
	}

	private Handler delayHandler = new Handler();

	@Override
	protected void onResume() {
		Trace trace = TraceFactory.startTrace("MyAct_onresume");

		super.onResume();
		if (FeatureFlags.shouldApply()) {
			FeatureFlags.apply(this);
		}
		// A stored alarm place opens the alarm screen for result 48237, which onActivityResult
		// answers with a feedback request.
		Place alarmPlace = ConfigPrefs.getAlarmPlace(this);
		if (alarmPlace != null) {
			Intent intent = new Intent(this, AlarmaActivadaActivity.class);
			intent.putExtra("EXTRA_PLACE", alarmPlace);
			startActivityForResult(intent, 48237);
		}
		Handler handler = new Handler();
		// After 100 ms, a pending itinerary search runs once. The static flag is cleared first,
		// and if the fragment is null the flag stays set for a later resume.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (TMApp.pendingItinerarySearch && mainFragment != null) {
					TMApp.pendingItinerarySearch = false;
					mainFragment.runItinerarySearch();
					mainFragment.requestFeedback(FeedbackUtil.Type.ITINERARY_SEARCH);
				}
			}
		}, 100);
		trace.stop();
	}

	@Override
	public void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);
	}

	@Override
	protected void onStart() {

		Trace trace = TraceFactory.startTrace("MyAct_onstart");

		super.onStart();

		String deviceId = null;
		try {
			// Registra los datos del dispositivo
			deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
			reportDeviceInfo(deviceId, "");
			saveUserIdToDatabase(deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		syncOldFavorites();

		AppInitializer.startSession(this);
		AppInitializer.registerActivity(this);

		refreshServerData();

		String userId = AppInitializer.getUserId();
		// Crashlytics gets the user id only when it is non-null.
		analytics.setUserId(userId);
		if (userId != null) {
			FirebaseCrashlytics.getInstance().setUserId(userId);
		}

		// Precarga anuncios en background
		AdCallbacks.preload(this, AdCallbacks.AD_MAIN);

		// Further ads are preloaded with the application context one and two seconds later; the
		// second ad only when TMApp.preloadSecondaryAd is set.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (TMApp.preloadSecondaryAd) {
					AdCallbacks.preload(TMApp.appContext, AdCallbacks.AD_SECOND);
				}
			}
		}, 1000);

		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AdCallbacks.preload(TMApp.appContext, AdCallbacks.AD_THIRD);
			}
		}, 2000);

		// Refreshed on each start, but the banner visibility itself changes only when
		// updateBannerVisibility is called.
		adsEnabled = AdsEnabled.enabled;
		// Assumes mainFragment is set, which onCreate always does before the first onStart.
		mainFragment.onActivityStarted();

		trace.stop();
	}

	private String logTag = "MyActivity";

	/**
	 * Chooses whether a picked contact number fills the origin (true) or the destination (false).
	 */
	private boolean pickingOrigin = false;

	private String tripId = "";

	@Override
	public List<List<RoutePoint>> getLegSteps() {
		return legSteps;
	}

	@Override
	public void onItinerariesLoaded(List<Itinerary> incomingItineraries, List<List<Unit>> units) {
		// The contents are replaced rather than the list, so references already handed out through
		// getItineraries see the new data.
		this.itineraries.clear();
		this.itineraries.addAll(incomingItineraries);
		//Options
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// Live updates default to on when the preference has never been set.
		boolean liveUpdatesEnabled = settings.getBoolean("live_updates", true);
		// Units are replaced whatever the live-updates setting is.
		this.units.clear();
		this.units.addAll(units);
		if (liveUpdatesEnabled) {
			boolean isAvailableRealTimeData = false;
			// Takes the earliest start among the real-time legs of the first itinerary that has
			// any. For example, if A has none and B has real-time legs starting at 1000 and 900,
			// the result is 900 and C is not examined.
			long realTimeTime = Long.MAX_VALUE;
			for (Itinerary itinerary : incomingItineraries) {
				for (Leg leg : itinerary.legs) {
					if (leg.realTime) {
						isAvailableRealTimeData = true;
						if (leg.startTime < realTimeTime) {
							realTimeTime = leg.startTime;
						}
					}
				}
				if (isAvailableRealTimeData) { // do stop at first intinerary with real time data
					break;
				}
			}

			// This method only ever writes true to real_time_available; it never clears it.
			if (isAvailableRealTimeData) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("real_time_available", true);
				editor.commit();
				mainFragment.setRealTimeAvailable(true, realTimeTime);
			}
		}
	}

	@Override
	public List<Leg> getLegs() {
		// Filled by selectItinerary with the legs of the selected itinerary.
		return this.legs;
	}

	@Override
	public List<Itinerary> getItineraries() {
		return this.itineraries;
	}

	private List<List<RoutePoint>> legSteps = new ArrayList<List<RoutePoint>>();
	private List<List<LatLng>> legGeometries = new ArrayList<List<LatLng>>();

	@Override
	public void selectItinerary(final int index, int lastItineraryIndex, boolean resetAlarm, Response response) {
		// An index past the end is ignored and leaves all state unchanged.
		if(index >= this.itineraries.size()) { return; }

		selectedItineraryIndex = index;

		this.legs.clear();
		this.legs.addAll(itineraries.get(index).legs);
		// The chosen index is persisted and the fragment is told before the leg geometry is
		// rebuilt below.
		ItineraryPrefs.setItineraryIndex(selectedItineraryIndex, this);
		mainFragment.onItinerarySelected();

		if (resetAlarm) {
			//if the alarm is being set, we need to record analytics logging for the previous alarm, if there was one.
			int previousAlarmSetTime = ConfigPrefs.getAlarmSetTime(this);
			boolean userSetAlarm = previousAlarmSetTime != -1;

			// Set the new alarm time to -1: they must still set the alarm after switching itineraries.
			ConfigPrefs.setAlarmSetTime(-1, this);

			if (userSetAlarm) {
				// Logs the end of the previous alarm with the reason "it_change_or_new_search" and
				// flags that the alarm changed.
				AnalyticsLogger.logAlarmEnded(this, NavigationStorage.load(this).alarm_activated_time, 0L, "it_change_or_new_search");
				ConfigPrefs.setAlarmChanged(getApplicationContext(), true);
			}
		}


		// Clears the fragment's pickup-option flag for the new selection.
		mainFragment.pickupOptionShown.set(false);


		// Both lists are rebuilt in leg order, so index i of legGeometries, legSteps and legs all
		// refer to the same leg.
		this.legSteps.clear();
		this.legGeometries.clear();

		boolean isFirst = true;
		for (Leg leg : getItineraries().get(index).legs) {
			List<LatLng> decodedPoints = GeocoderLocator.decodePolyline(leg.legGeometry.getPoints());

			if (isFirst) {
				// The pickup point is added in front of the first leg only when it differs from
				// that leg's first decoded point. For example, pickup (-12.1, -77.0) with a first
				// point (-12.2, -77.0) makes the route start at the pickup.
				if (mainFragment.pickupPoint != null && !decodedPoints.get(0).equals(mainFragment.pickupPoint)) { // add pickup marker position at pickup point
					decodedPoints.add(0, mainFragment.pickupPoint);
				}
				isFirst = false; // force it to happen only once
			}
			this.legGeometries.add(decodedPoints);
			this.legSteps.add(UiUtils.toRoutePoints(decodedPoints));
		}
	}

	/**
	 * CopyOnWriteArrayList lets readers iterate while onItinerariesLoaded clears and refills it,
	 * without a ConcurrentModificationException.
	 */
	private List<List<Unit>> units = new CopyOnWriteArrayList<>();
	@Override
	public List<List<Unit>> getUnits() {
		return units;
	}

	/**
	 * Replaced in place by onItinerariesLoaded and indexed by selectItinerary.
	 */
	private List<Itinerary> itineraries = new ArrayList<>();
	@Override
	public int getSelectedItineraryIndex() {
		return selectedItineraryIndex;
	}
	@Override
	public List<List<LatLng>> getLegGeometries() {
		return legGeometries;
	}

	private OTPBundle otpBundle = null;
}
