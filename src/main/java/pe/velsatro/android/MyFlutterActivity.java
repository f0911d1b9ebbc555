/*
 * Runs Flutter screens on a cached engine and lets them drive native features such as itinerary
 * screens, alarms, volume, overlay permission and navigation to other activities. warmUp passes
 * the launch URI to FlutterBridge, and it runs both before the superclass onCreate and inside k
 * before k looks the engine up in FlutterEngineCache by FlutterBridge.engineId. x builds the
 * channel on the engine, flushes any message queued in the static FlutterBridge.pendingMessage and
 * installs a handler that branches on the call name. n sets the channel back to null. One call,
 * open_map_from_itinerary, is answered later from onActivityResult through the pendingResult
 * field.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdsEnabled;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.List;

import logging.Logger;

import org.quaroria.api.model.Itinerary;

import pe.velsatro.android.api.google.Geometry;
import pe.velsatro.android.entities.arpunavigation.ArpuNavigation;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.DeepLinks;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.LastCustomAlarmStore;
import pe.velsatro.android.util.NavigationStorage;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.vo.alarm.LatLonClean;
import pe.velsatro.android.vo.fromflutter.RoutineAnswer;
import pe.velsatro.android.vo.maps.SupportMapFragment;
import pe.velsatro.android.vo.toflutter.CustomAlarmDataForFlutter;

import permission.PermissionUtils;

import itinerary.ItineraryFetcher;

import prefs.AlarmErrorPrefs;
import prefs.ConfigPrefs;
import prefs.CustomAlarmPrefs;
import prefs.ItineraryPrefs;

import q6.i_2;

import toast.ToastUtils;

/**
 * Hosts the Flutter UI on the engine cached under FlutterBridge.engineId and answers calls on the
 * "pe.velsatro.android/arpu" channel.
 */
public class MyFlutterActivity extends io.flutter.embedding.android.c_2 {
	/**
	 * Assigned in x and set to null in n; sendPendingMessage sends nothing while it is null.
	 */
	private i_2 methodChannel;

	@Override
	@Nullable
	public String h() {
		// Returns the superclass value unchanged; only the log line is added.
		String cachedEngineId = super.h();
		Log.d(TAG, "getCachedEngineId: MyFlutterActivity: " + SafeStrings.orEmpty(cachedEngineId));
		return cachedEngineId;
	}

	@Override
	@Nullable
	public FlutterEngine k(@NonNull Context context) {
		// warmUp runs first so the bridge has the launch URI before the lookup; FlutterEngineCache
		// returns null when nothing is cached under engineId.
		warmUp();
		return FlutterEngineCache.getInstance().get(FlutterBridge.engineId);
	}

	@Override
	public String l(){
		String initialRoute = super.l();
		Log.d(TAG, "getInitialRoute: MyFlutterActivity: " + SafeStrings.orEmpty(initialRoute));
		return initialRoute;
	}


	@Override
	public void n(@NonNull FlutterEngine flutterEngine) {
		super.n(flutterEngine);
		methodChannel = null;
	}

	/**
	 * Sends FlutterBridge.pendingMessage only when both it and the channel exist; otherwise the
	 * message stays queued for the next call from x or onNewIntent. The callback ignores whatever
	 * the other side replies.
	 */
	private void sendPendingMessage() {
		if( FlutterBridge.pendingMessage!=null ){
			if(this.methodChannel!=null){
				this.methodChannel.d(FlutterBridge.pendingMessage.method.name(), FlutterBridge.pendingMessage.data , new i_2.d_2() {
					@Override
					public void a(@Nullable Object result) {

					}

					@Override
					public void b(String s, @Nullable String s1, @Nullable Object o) {

					}

					@Override
					public void c() {

					}
				});
				// Cleared after handing it to the channel so a later flush does not send it twice.
				FlutterBridge.pendingMessage = null;
			}
		}
	}

	@Override
	protected void onNewIntent(@NonNull Intent intent) {
		Log.d(TAG, "onNewIntent: MyFlutterActivity");
		super.onNewIntent(intent);
		// Lets a message queued before this new intent go out to the running activity, provided
		// the channel already exists.
		sendPendingMessage();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		Log.d(TAG, "onCreate: MyFlutterActivity");
		// Gives FlutterBridge the launch URI before the superclass onCreate runs.
		warmUp();
		super.onCreate(savedInstanceState);
	}

	private void warmUp() {
		Intent launchIntent = getIntent();
		// A launch without a data URI passes a null url to FlutterBridge.warmUp.
		Uri data = launchIntent.getData();
		String url = null;
		if(data!=null){
			Log.d(TAG, "warmUp data: " + data.toString());
			url = data.toString();
		}
		FlutterBridge.warmUp(this, url);
	}

	@Override
	public boolean u() {
		Log.d(TAG, "shouldHandleDeeplinking: MyFlutterActivity");
		return super.u();
	}

	private static final String TAG = "MyFlutterAct";

	@Override
	public void x(@NonNull FlutterEngine flutterEngine) {
		super.x(flutterEngine);
		methodChannel = new i_2(flutterEngine.j().l(), "pe.velsatro.android/arpu");
		// Flushed as soon as the channel exists, before the handler is installed.
		sendPendingMessage();
		methodChannel
				.e((methodCall, result) -> {
					if (methodCall.a.equals("test_firebase_init")) {
						List<FirebaseApp> apps = FirebaseApp.getApps(getApplicationContext());
						String firebaseProjectId;
						// The project id of the first registered FirebaseApp, or an empty string
						// when none is registered.
						if(apps.size()>0) firebaseProjectId = apps.get(0).getOptions().getProjectId();
						else firebaseProjectId = "";
						result.a(firebaseProjectId);
					} else if (methodCall.a.equals("on_user_login")) {
						BaseActivity.collectAppInstanceInfo(MyFlutterActivity.this);
						result.a("");
					} else if (methodCall.a.equals("testCrashlyticsCrash")) {
						// Thrown inside the handler and not caught here, so no reply is sent.
						throw new RuntimeException("Test Crash in Native with Flutter call");
					} else if (methodCall.a.equals("get_plan_response")) {
						String v = ItineraryFetcher.getPlanResponse(MyFlutterActivity.this);
						result.a(v);
					} else if (methodCall.a.equals("get_last_location_for_alarm")) {
						String json = ConfigPrefs.getLastLocationForAlarm(MyFlutterActivity.this);
						result.a(json);
					} else if (methodCall.a.equals("get_navigation_object")) {
						String json = NavigationStorage.getNavigationJson(MyFlutterActivity.this);
						result.a(json);
					} else if (methodCall.a.equals("alarm_get_custom_place")) {
						String json = ConfigPrefs.getCustomPlace().toJson();
						result.a(json);
					} else if (methodCall.a.equals("alarm_get_last_custom_alarm_info")) {
						String json = LastCustomAlarmStore.getInstance().toJson();
						result.a(json);
					} else if(methodCall.a.equals("get_map_provider_preference")){
						String provider = SupportMapFragment.getUsableMapProvider(this).name();
						result.a(provider);
					} else if (methodCall.a.equals("start_turutar3")) {
						Intent intent = new Intent(MyFlutterActivity.this, SplashActivity.class);
						// Replies true, then finishes so this screen is not left under the started
						// SplashActivity.
						intent.putExtra("FORCE_NO_TEST_MODE", true);
						startActivity(intent);
						result.a(true);
						finish();
					} else if (methodCall.a.equals("set_navigation_object")) {
						String nav = methodCall.a("v");
						NavigationStorage.setNavigationJson(nav, this);
						result.a(true);
					} else if (methodCall.a.equals("start_custom_alarm")) {
						String s_customAlarmValue = methodCall.a("v");
						// The destination comes from the JSON in v and the start point from the
						// last location stored in ConfigPrefs.
						CustomAlarmDataForFlutter customAlarmValue = new Gson().fromJson(s_customAlarmValue, CustomAlarmDataForFlutter.class);
						Location curLoc = ConfigPrefs.getLastLocation(getApplicationContext());
						LatLonClean destination = customAlarmValue.destination;
						ConfigPrefs.startCustomAlarm(MyFlutterActivity.this, curLoc, new LatLng(destination.lat, destination.lon), customAlarmValue.placeName);
						result.a(true);
					} else if (methodCall.a.equals("go_back_and_if_nothing_fall_back_to_my_activity")) {
						// When nothing else is under this activity in its task, MyActivity is
						// opened so that finishing does not leave the task empty.
						if (isTaskRoot()) {
							Intent intent = new Intent(MyFlutterActivity.this, MyActivity.class);
							startActivity(intent);
						}
						finish();
						result.a(true);
					} else if (methodCall.a.equals("open_map_from_itinerary")) {
						final Intent intent = new Intent(getApplicationContext(), ArpuItineraryMapActivity.class);
						Boolean isAlarmReport = methodCall.a("from_resultados");
						Integer itineraryIndex = methodCall.a("itinerary_index");
						Integer leg_index = methodCall.a("leg_index");
						// The Integer values are unboxed by the int casts; from_resultados true
						// selects whole_route and false selects walk_guide.
						intent.putExtra("BUNDLE_KEY_ITINERARY_INDEX", (int) itineraryIndex);
						intent.putExtra("BUNDLE_KEY_screenMode", isAlarmReport ? ArpuItineraryMapActivity.ScreenMode.whole_route.toString() : ArpuItineraryMapActivity.ScreenMode.walk_guide.toString());
						intent.putExtra("BUNDLE_KEY_leg_index", (int) leg_index);
						startActivityForResult(intent, 12382);
						// No reply here; the stored result is answered in onActivityResult when
						// request 12382 returns.
						this.pendingResult = result;
					} else if (methodCall.a.equals("open_native_results_screen")) {
						final Intent intent = new Intent(getApplicationContext(), ArpuItineraryMapActivity.class);
						Integer itineraryIndex = ItineraryPrefs.getItineraryIndex(MyFlutterActivity.this);
						intent.putExtra("BUNDLE_KEY_ITINERARY_INDEX", (int) itineraryIndex);
						intent.putExtra("BUNDLE_KEY_screenMode", ArpuItineraryMapActivity.ScreenMode.resultados.toString());
						// The stored itinerary index is sent with leg index -1 and the resultados
						// mode, and this activity finishes without awaiting a result.
						intent.putExtra("BUNDLE_KEY_leg_index", -1);
						startActivity(intent);
						finish();
						result.a(true);
					} else if (methodCall.a.equals("open_native_test_screen")) {
						final Intent intent = new Intent(getApplicationContext(), TestActivity.class);
						startActivity(intent);
						result.a(true);
					} else if (methodCall.a.equals("set_itinerary_index")) {
						Integer index = methodCall.a("itinerary_index");
						try {
							ItineraryPrefs.setItineraryIndex(index, MyFlutterActivity.this);
						}catch (Exception e){
							// A failure to store the index is only recorded to Crashlytics;
							// Flutter still gets true.
							FirebaseCrashlytics.getInstance().recordException(e);
						}
						result.a(true);
					} else if (methodCall.a.equals("set_show_ads")) {
						Boolean v = methodCall.a("showAds");
						AdsEnabled.enabled = v;
						result.a(true);
					} else if (methodCall.a.equals("get_itinerary_index")) {
						Integer index = ItineraryPrefs.getItineraryIndex(this);
						result.a(index);
					} else if (methodCall.a.equals("get_next_leg_index_to_trigger_alarm")) {
						Integer index = ConfigPrefs.getNextLegIndexForAlarm(MyFlutterActivity.this);
						result.a(index);
					} else if (methodCall.a.equals("alarm_get_dsa")) {
						String dsa = ConfigPrefs.getDsa(MyFlutterActivity.this);
						result.a(dsa);
					} else if (methodCall.a.equals("get_alarm_volume")) {
						int alrmId = AudioManager.STREAM_ALARM;
						AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						int volWHere = mgr.getStreamVolume(alrmId);

						int volMax = mgr.getStreamMaxVolume(alrmId);
						// Reports the alarm stream volume as a fraction of its maximum, so level 5
						// of 7 gives about 0.714.
						result.a(((float) volWHere) / ((float) volMax));
					} else if (methodCall.a.equals("alarm_is_there_power_save_mode_problem")) {
						PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
						// Always false below API 21, where the power-save check is not called.
						result.a(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && power.isPowerSaveMode());
					} else if (methodCall.a.equals("start_alarm")) {
						int transitLegToSetAlarm = methodCall.a("transitLegToSetAlarm");
						Location curLoc = ConfigPrefs.getLastLocation(getApplicationContext());
						// The start location is stored and the start is logged with the itinerary
						// legs before the leg index and the active flags are written.
						ConfigPrefs.setAlarmStartLocation(MyFlutterActivity.this, curLoc);
						ArpuNavigation nav = NavigationStorage.load(MyFlutterActivity.this);
						Itinerary itinerary = ItineraryPrefs.getItinerary(ItineraryFetcher.getPlan(MyFlutterActivity.this), MyFlutterActivity.this);
						AnalyticsLogger.logAlarmStarted(getApplicationContext(), transitLegToSetAlarm, itinerary.legs, nav.alarm_activated_time, curLoc);

						ConfigPrefs.setTransitLegForAlarm(transitLegToSetAlarm, getApplicationContext());
						ConfigPrefs.setAlarmTriggered(getApplicationContext(), false);
						ConfigPrefs.setAlarmActive(getApplicationContext(), true, curLoc);
						result.a(true);
					} else if (methodCall.a.equals("clear_alarm")) {
						AnalyticsLogger.logAlarmEnded(this,
								NavigationStorage.load(this).alarm_activated_time,
								0L,
								"arpu2_pt_back"
						);
						// After logging the end, the alarm state is reset: leg -1, not triggered,
						// no data and disabled.
						ConfigPrefs.setTransitLegForAlarm(-1, getApplicationContext());
						ConfigPrefs.setAlarmTriggered(getApplicationContext(), false);
						ConfigPrefs.setAlarmData(null, getApplicationContext());
						ConfigPrefs.setAlarmEnabled(MyFlutterActivity.this, false);
						result.a(true);
					} else if (methodCall.a.equals("clear_custom_alarm")) {
						CustomAlarmPrefs.clearCustomAlarm(getApplicationContext());
						result.a(true);
					} else if (methodCall.a.equals("alarm_is_there_overlay_permission")) {
						result.a(PermissionUtils.hasOverlayPermission(this));
					} else if (methodCall.a.equals("alarm_open_overlay_permission_screen")) {
						// Opens the settings screen only on API 23 and up, and only when overlays
						// are not yet allowed; the reply is true without waiting for the user's
						// choice.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
							int REQUEST_CODE = 0x47;
							Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
									Uri.parse("package:" + getPackageName()));
							startActivityForResult(intent, REQUEST_CODE);
						}
						result.a(true);
					} else if (methodCall.a.equals("alarm_get_next_index_for_alarm")) {
						result.a(ConfigPrefs.getNextLegIndexForAlarm(MyFlutterActivity.this));
					} else if (methodCall.a.equals("alarm_get_last_error_time")) {
						result.a(AlarmErrorPrefs.getLastErrorTime(this));
					} else if (methodCall.a.equals("alarm_get_relative_volume")) {
						result.a(ConfigPrefs.getVolume(this));
					} else if (methodCall.a.equals("alarm_set_relative_volume")) {
						double relVol = methodCall.a("v");
						// Converts the 0..1 fraction to a whole percent clamped to 0..100, so
						// 0.456 gives 46, 1.2 gives 100 and -0.1 gives 0.
						int vol = (int) Math.round(relVol * 100);
						if (vol < 0) vol = 0;
						if (vol > 100) vol = 100;
						ConfigPrefs.setVolume(this, vol);
						result.a(true);
					} else if (methodCall.a.equals("open_alarm_volume_controls")) {
						AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						// ADJUST_SAME with FLAG_SHOW_UI shows the alarm volume panel without
						// changing the level.
						audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
						result.a(true);
					} else if (methodCall.a.equals("set_last_location_for_alarm")) {
						String locStr = methodCall.a("v");
						pe.velsatro.android.firebaseBeans.Location loc = new Gson().fromJson(locStr, pe.velsatro.android.firebaseBeans.Location.class);
						ConfigPrefs.setLastLocationForAlarm(this, loc);
						result.a(true);
					} else if (methodCall.a.equals("open_my_activity")) {
						Intent intent = new Intent(getApplicationContext(), MyActivity.class);
						startActivity(intent);
						result.a(true);
						finish();
					} else if (methodCall.a.equals("finish_and_kill_flutter_engine")) {
						// Replies first, then finishes, then calls g on the engine.
						result.a(true);
						finish();
						flutterEngine.g();
					} else if (methodCall.a.equals("kill_flutter_engine")) {
						result.a(true);
						flutterEngine.g();
					} else if (methodCall.a.equals("from_onboarding_to_main")) {
						String answerStr = methodCall.a("routine_answer");
						RoutineAnswer answer = new Gson().fromJson(answerStr, RoutineAnswer.class);
						Intent intent = new Intent(MyFlutterActivity.this, MyActivity.class);
						// Only BUSCAR_RUTINA attaches a route-search deep link; any other answer
						// opens MyActivity with no data.
						if (answer.lastButtonClicked.equals("BUSCAR_RUTINA")) {
							LatLng originLatLng = null;
							// When the origin is the current location, the link gets a null origin
							// point and an empty origin address.
							if(!answer.isOriginCurrentLocation) {
								Geometry.Location loc = answer.origin.placeDetails.geometry.location;
								originLatLng = new LatLng(loc.lat, loc.lng);
							}
							Geometry.Location loc = answer.destination.placeDetails.geometry.location;
							LatLng destLatLng = new LatLng(loc.lat, loc.lng);
							String dstAddress = answer.destination.prediction.description;
							String originAddress = answer.isOriginCurrentLocation ? "" : answer.origin.prediction.description;
							String deepLinkPath = DeepLinks.buildRouteSearchUrl(destLatLng, dstAddress, originLatLng, originAddress);
							Uri deepLinkUri = Uri.parse(deepLinkPath);
							intent.setData(deepLinkUri);
						}
						startActivity(intent);
						result.a(true);
						finish();
					} else if (methodCall.a.equals("from_r9_search_to_main")) {
						String resultType = (String) methodCall.a("result_type");
						// Each known result type sets this activity's result for its caller and
						// finishes; an unrecognised type only replies true and stays open.
						if (resultType.equals("ROUTE_SHAPE")) {
							String routeId = methodCall.a("routeId");
							Boolean fromRealtime = methodCall.a("fromRealtime");
							{
								Intent dataIntent = new Intent();
								dataIntent.putExtra("ID", routeId);
								dataIntent.putExtra("RESULT_ROUTE_EXTRA_FROM_REALTIME", fromRealtime);
								setResult(CustomPlacePicker.RESULT_ROUTE_CODE, dataIntent);
							}
							finish();
						} else if (resultType.equals("CURRENT_LOCATION")) {
							setResult(RESULT_OK, new Intent());
							finish();
						} else if (resultType.equals("SEARCH_ON_MAP")) {
							{
								ToastUtils.show("Mant\u00e9n apretado un punto/lugar en el mapa \ud83d\uddfa\ufe0f", getApplicationContext());
								Intent dataIntent = new Intent();
								setResult(CustomPlacePicker.RESULT_MAP_CODE, dataIntent);
							}
							finish();
						} else if (resultType.equals("PLACE_CHOSEN")) {
							String placeStr = methodCall.a("place");
							String actionType = methodCall.a("actionType");
							String favKey = methodCall.a("favKey");
							Place place = new Gson().fromJson(placeStr, Place.class);
							int resultCode = 0;
							// Maps the action to a result code: AT_SEARCH_ROUTES gives 0,
							// AT_EDIT_PLACE gives 2, AT_ONLY_SET gives 3, and any other value
							// keeps 0.
							switch (actionType) {
								case "AT_SEARCH_ROUTES":
									resultCode = 0;
									break;
								case "AT_EDIT_PLACE":
									resultCode = 2;
									break;
								case "AT_ONLY_SET":
									resultCode = 3;
									break;
							}
							Intent dataIntent = new Intent();
							// This putExtra overload needs Place to be Parcelable or Serializable.
							dataIntent.putExtra("place", place);
							dataIntent.putExtra("resultActionType", resultCode);
							dataIntent.putExtra("favoriteKey", favKey);
							setResult(RESULT_OK, dataIntent);
							finish();
						} else if (resultType.equals("JUST_GO_BACK")) {
							Intent intent = new Intent();
							setResult(CustomPlacePicker.RESULT_MAP_CODE, intent);
							finish();
						}
						result.a(true);
					} else if (methodCall.a.equals("testLogException")) {
						Log.d(TAG, "run testLogException");
						try {
							String fail = methodCall.a("no_enviado");
							// Any exception from this call is logged and recorded to Crashlytics;
							// the reply is true either way.
							fail.subSequence(0, 4);
							result.a(true);
						} catch (Exception e) {
							Log.e(TAG, e.getMessage());
							FirebaseCrashlytics.getInstance().recordException(e);
							result.a(true);
						}

						Log.d(TAG, "run native exception ");
						Logger.log("run native exception (timber log)");
					} else {
						result.c();
					}
				});
	}

	/**
	 * Holds the reply for one open_map_from_itinerary call until the map screen returns.
	 */
	private i_2.d_2 pendingResult;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 12382 is the request code used by open_map_from_itinerary. Result 501 maps to
		// NAV_TO_ALARM_ACTIVATION, 502 maps to NAV_TO_OTHER_ROUTES, and any other code, cancel
		// included, maps to an empty string. The field is then cleared so the reply is sent only
		// once.
		if(requestCode == 12382){
			if(this.pendingResult!=null){
				if(resultCode== 501) {
					pendingResult.a("NAV_TO_ALARM_ACTIVATION");
				}else if (resultCode== 502) {
					pendingResult.a("NAV_TO_OTHER_ROUTES");
				}else{
					pendingResult.a("");
				}
				this.pendingResult = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy!!");
	}
}
