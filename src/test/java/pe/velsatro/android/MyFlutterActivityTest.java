/*
 * Drives MyFlutterActivity's method-channel handler the way the Flutter UI calls it, under
 * Robolectric, and checks each reply and its side effects. Side effects checked include
 * preferences, FirebaseAnalytics log lines, Crashlytics records, started activities, activity
 * results and the cached Flutter engine. Most tests open the activity through openFlutter and send
 * calls through call, which fails unless the reply is a success. The plan and alarm tests first
 * run searchRouteFromOnboarding, which walks the onboarding answer through MyActivity and
 * BackendStandIn so that a plan is stored before those handlers read it. setUp resets static state
 * so one test's flags, queued messages or logs never reach the next.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.api.model.Leg;
import org.quaroria.api.ws.Response;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import ads.AdsEnabled;
import backend.BackendStandIn;
import io.flutter.embedding.android.c_2;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.util.DeepLinks;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.NavigationStorage;
import pe.velsatro.android.vo.maps.PKMapProvider;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;
import prefs.ConfigPrefs;
import prefs.ItineraryPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.velsatro.android.TestSupport.args;

/** The Flutter UI's calls on the channel pe.velsatro.android/arpu, through MyFlutterActivity's handler. */
@RunWith(RobolectricTestRunner.class)
public class MyFlutterActivityTest {
    /**
     * The Robolectric application for this test; handlers write preferences through their
     * activity, and the assertions read them back through this context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AdsEnabled.enabled and FlutterBridge.pendingMessage are statics that outlive a test. Ads
        // are forced on so the set_show_ads check sees a real change. The queue is emptied so no
        // message is delivered to a screen opened later.
        AdsEnabled.enabled = true;
        FlutterBridge.pendingMessage = null;
        // Clearing the log buffer makes logged() see only this test's analytics events.
        ShadowLog.clear();
    }

    @Test
    public void diagnosticsReplyTheProjectIdLogTheInstanceAndRecordExceptions() {
        MyFlutterActivity flutter = openFlutter();
        // test_firebase_init replies with the project_id string resource, so the expected value is
        // read from the same resources.
        assertEquals(app.getString(R.string.project_id), call(flutter, "test_firebase_init", null));

        assertEquals("", call(flutter, "on_user_login", null));
        // on_user_login replies with an empty string, and its effect is seen only as an
        // app_instance_info analytics event in the log.
        assertTrue(logged("event app_instance_info {"));

        // The argument it reads is never sent: the exception is recorded and the reply is still true.
        int recorded = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        assertEquals(true, call(flutter, "testLogException", null));
        // The Crashlytics instance keeps its list across tests, so the check is relative: exactly
        // one more record than before the call.
        assertEquals(recorded + 1, FirebaseCrashlytics.getInstance().getRecordedExceptions().size());

        // callFlutter is used directly because call would fail on the non-success reply; the
        // handler answers with an error kind instead of crashing the test JVM.
        TestSupport.Reply crash = TestSupport.callFlutter(flutter, "testCrashlyticsCrash", null);
        assertEquals("error", crash.kind);
    }

    @Test
    public void planStoredByTheRouteSearchIsServedWithTheItineraryIndexAndNavigation() throws Exception {
        MyFlutterActivity results = searchRouteFromOnboarding();
        // get_plan_response replies with the stored plan as a JSON string, parsed here with Gson
        // into the Response model.
        Response plan = new Gson().fromJson((String) call(results, "get_plan_response", null), Response.class);
        List<Leg> legs = plan.getPlan().itineraries.get(0).legs;
        // The first leg starts at the origin latitude -12.0602 and the last leg ends at the
        // destination latitude -12.1211, the coordinates searchRouteFromOnboarding sends.
        assertEquals(-12.0602, legs.get(0).from.lat, 1e-9);
        assertEquals(-12.1211, legs.get(legs.size() - 1).to.lat, 1e-9);

        // set_itinerary_index writes the index to ItineraryPrefs; it is then read back directly
        // and through get_itinerary_index so both paths agree on 2.
        assertEquals(true, call(results, "set_itinerary_index", args("itinerary_index", 2)));
        assertEquals(2, (int) ItineraryPrefs.getItineraryIndex(app));
        assertEquals(2, call(results, "get_itinerary_index", null));

        // The navigation object is opaque JSON to the handler apart from fields NavigationStorage
        // parses, such as alarm_activated_time.
        String navigation = "{\"flutter_route\":\"/R9SearchResultsScreen\",\"alarm_activated_time\":1700000000000}";
        assertEquals(true, call(results, "set_navigation_object", args("v", navigation)));
        assertEquals(1700000000000L, NavigationStorage.load(app).alarm_activated_time);
        // The getter must reply with exactly the string that was set, not a re-serialised form.
        assertEquals(navigation, call(results, "get_navigation_object", null));
    }

    @Test
    public void alarmHandlersWriteAndReadTheAlarmSettings() throws Exception {
        // start_alarm names a leg of the stored itinerary, so a plan must exist first.
        MyFlutterActivity flutter = searchRouteFromOnboarding();
        // The itinerary's alarm, on its bus leg (index 1).
        assertEquals(true, call(flutter, "start_alarm", args("transitLegToSetAlarm", 1)));
        assertTrue(ConfigPrefs.isAlarmEnabled(app));
        assertTrue(logged("event alarm_started {") && logged("leg_index=1"));
        // Both getters of the next alarm leg report the leg the alarm was started on.
        assertEquals(1, call(flutter, "get_next_leg_index_to_trigger_alarm", null));
        assertEquals(1, call(flutter, "alarm_get_next_index_for_alarm", null));
        // clear_alarm disables the alarm, resets the next leg index to -1 and logs the reason
        // arpu2_pt_back.
        assertEquals(true, call(flutter, "clear_alarm", null));
        assertFalse(ConfigPrefs.isAlarmEnabled(app));
        assertEquals(-1, (int) ConfigPrefs.getNextLegIndexForAlarm(app));
        assertTrue(logged("reason=arpu2_pt_back"));

        // The custom alarm to a place.
        String custom = "{\"destination\":{\"lat\":-12.05,\"lon\":-77.03},\"placeName\":\"Plaza Mayor\"}";
        assertEquals(true, call(flutter, "start_custom_alarm", args("v", custom)));
        assertEquals("Plaza Mayor", ConfigPrefs.getAlarmPlace(app).getName());
        // The custom place comes back as the JSON that was sent, while the last-alarm info only
        // has to contain the place name.
        assertEquals(custom, call(flutter, "alarm_get_custom_place", null));
        assertTrue(((String) call(flutter, "alarm_get_last_custom_alarm_info", null)).contains("\"placeName\":\"Plaza Mayor\""));
        assertEquals(true, call(flutter, "clear_custom_alarm", null));
        assertNull(ConfigPrefs.getAlarmPlace(app));
        // With no custom place stored, the getter replies "{}" rather than null or an error.
        assertEquals("{}", call(flutter, "alarm_get_custom_place", null));

        String location = "{\"latitude\":-12.04,\"longitude\":-77.02}";
        assertEquals(true, call(flutter, "set_last_location_for_alarm", args("v", location)));
        assertEquals(location, call(flutter, "get_last_location_for_alarm", null));

        assertEquals("400", call(flutter, "alarm_get_dsa", null));
        // With no alarm error recorded, the reply is 0 as a Long, so the expected value is 0L.
        assertEquals(0L, call(flutter, "alarm_get_last_error_time", null));
        assertEquals(true, call(flutter, "alarm_set_relative_volume", args("v", 0.46)));
        // The relative volume round-trips as a float, compared with a tolerance.
        assertEquals(0.46f, (float) call(flutter, "alarm_get_relative_volume", null), 0.0001f);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, max / 2, 0);
        // get_alarm_volume replies current over maximum alarm-stream volume; with a maximum of 7,
        // max / 2 is 3 and the reply must be 3/7, about 0.4286.
        assertEquals((float) (max / 2) / max, (float) call(flutter, "get_alarm_volume", null), 0.0001f);
        assertEquals(true, call(flutter, "open_alarm_volume_controls", null));

        // With the device in power-save mode, the handler reports a power-save problem.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        assertEquals(true, call(flutter, "alarm_is_there_power_save_mode_problem", null));

        ShadowSettings.setCanDrawOverlays(false);
        // Overlay permission denied: the check replies false and the open call starts the system
        // overlay screen for result, scoped to this package by its package: URI.
        assertEquals(false, call(flutter, "alarm_is_there_overlay_permission", null));
        assertEquals(true, call(flutter, "alarm_open_overlay_permission_screen", null));
        ShadowActivity.IntentForResult overlay = shadowOf(flutter).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.intent.getDataString());
    }

    @Test
    public void mapProviderIsTheUsableOneAndShowAdsSwitchesTheAds() {
        MyFlutterActivity flutter = openFlutter();
        // AUTO: Google Maps needs the Play services app, which this device lacks.
        BaseActivity.saveMapProvider(app, PKMapProvider.AUTO);
        // With no Play services, AUTO resolves to MAPBOX rather than GOOGLE.
        assertEquals("MAPBOX", call(flutter, "get_map_provider_preference", null));

        assertEquals(true, call(flutter, "set_show_ads", args("showAds", false)));
        // set_show_ads writes the static AdsEnabled flag that setUp reset to true.
        assertFalse(AdsEnabled.enabled);
    }

    @Test
    public void nativeScreensOpenWithTheirExtras() {
        MyFlutterActivity flutter = openFlutter();
        // A Robolectric activity is its task's root by default, so going back finds nothing behind
        // it: MyActivity is started and the Flutter screen finishes.
        assertEquals(true, call(flutter, "go_back_and_if_nothing_fall_back_to_my_activity", null));
        assertEquals(MyActivity.class.getName(), shadowOf(flutter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flutter.isFinishing());
        flutter = openFlutter();
        // No longer task root, the handler only finishes and starts nothing.
        shadowOf(flutter).setIsTaskRoot(false);
        call(flutter, "go_back_and_if_nothing_fall_back_to_my_activity", null);
        assertNull(shadowOf(flutter).getNextStartedActivity());
        assertTrue(flutter.isFinishing());

        // The onboarding ends without its route search: MyActivity gets no link.
        flutter = openFlutter();
        assertEquals(true, call(flutter, "from_onboarding_to_main", args("routine_answer", "{\"lastButtonClicked\":\"OMITIR\"}")));
        // OMITIR ends the onboarding without a search, so the started MyActivity intent carries no
        // data URI.
        assertNull(shadowOf(flutter).getNextStartedActivity().getData());

        // The itinerary map answers with its result code.
        flutter = openFlutter();
        // The reply is deferred until the map screen returns, so its kind is still null right
        // after the call.
        TestSupport.Reply reply = TestSupport.callFlutter(flutter, "open_map_from_itinerary", args("from_resultados", true, "itinerary_index", 1, "leg_index", 2));
        assertNull(reply.kind);
        ShadowActivity.IntentForResult map = shadowOf(flutter).getNextStartedActivityForResult();
        // The handler's request code must match for receiveResult to be routed back to this call's
        // reply.
        assertEquals(12382, map.requestCode);
        // from_resultados true selects the whole_route mode; false, below, selects walk_guide.
        assertEquals(ArpuItineraryMapActivity.ScreenMode.whole_route.toString(), map.intent.getStringExtra("BUNDLE_KEY_screenMode"));
        assertEquals(1, map.intent.getIntExtra("BUNDLE_KEY_ITINERARY_INDEX", -9));
        assertEquals(2, map.intent.getIntExtra("BUNDLE_KEY_leg_index", -9));
        shadowOf(flutter).receiveResult(map.intent, 501, null);
        // Result code 501 is answered as NAV_TO_ALARM_ACTIVATION and 502 as NAV_TO_OTHER_ROUTES.
        assertEquals("NAV_TO_ALARM_ACTIVATION", reply.value);
        reply = TestSupport.callFlutter(flutter, "open_map_from_itinerary", args("from_resultados", false, "itinerary_index", 0, "leg_index", 0));
        map = shadowOf(flutter).getNextStartedActivityForResult();
        assertEquals(ArpuItineraryMapActivity.ScreenMode.walk_guide.toString(), map.intent.getStringExtra("BUNDLE_KEY_screenMode"));
        shadowOf(flutter).receiveResult(map.intent, 502, null);
        assertEquals("NAV_TO_OTHER_ROUTES", reply.value);

        // open_native_results_screen takes its itinerary index from ItineraryPrefs, not from
        // arguments, and always passes leg index -1.
        ItineraryPrefs.setItineraryIndex(1, app);
        assertEquals(true, call(flutter, "open_native_results_screen", null));
        Intent resultsScreen = shadowOf(flutter).getNextStartedActivity();
        assertEquals(ArpuItineraryMapActivity.ScreenMode.resultados.toString(), resultsScreen.getStringExtra("BUNDLE_KEY_screenMode"));
        assertEquals(1, resultsScreen.getIntExtra("BUNDLE_KEY_ITINERARY_INDEX", -9));
        assertEquals(-1, resultsScreen.getIntExtra("BUNDLE_KEY_leg_index", -9));
        assertTrue(flutter.isFinishing());

        flutter = openFlutter();
        assertEquals(true, call(flutter, "open_native_test_screen", null));
        Intent test = shadowOf(flutter).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // The test screen must stay open when built from the intent the handler made.
        assertFalse(Robolectric.buildActivity(TestActivity.class, test).setup().get().isFinishing());

        assertEquals(true, call(flutter, "start_turutar3", null));
        Intent splash = shadowOf(flutter).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash screen is restarted with FORCE_NO_TEST_MODE set, and the Flutter screen
        // finishes.
        assertTrue(splash.getBooleanExtra("FORCE_NO_TEST_MODE", false));
        assertTrue(flutter.isFinishing());
    }

    @Test
    public void searchResultsGoBackToMyActivityAsTheResultEachTypeNames() {
        MyFlutterActivity flutter = openFlutter();
        // ROUTE_SHAPE returns to the caller with RESULT_ROUTE_CODE, the route id under ID and the
        // realtime flag.
        call(flutter, "from_r9_search_to_main", args("result_type", "ROUTE_SHAPE", "routeId", "1:107", "fromRealtime", true));
        assertResult(flutter, CustomPlacePicker.RESULT_ROUTE_CODE);
        assertEquals("1:107", shadowOf(flutter).getResultIntent().getStringExtra("ID"));
        assertTrue(shadowOf(flutter).getResultIntent().getBooleanExtra("RESULT_ROUTE_EXTRA_FROM_REALTIME", false));

        flutter = openFlutter();
        String place = new Gson().toJson(new Place("Plaza Mayor", "Jr. de la Union", "p1", -12.05, -77.03, "a"));
        // PLACE_CHOSEN rebuilds the Place from its JSON, maps AT_ONLY_SET to resultActionType 3
        // and passes favKey on as favoriteKey.
        call(flutter, "from_r9_search_to_main", args("result_type", "PLACE_CHOSEN", "place", place, "actionType", "AT_ONLY_SET", "favKey", "fav1"));
        assertResult(flutter, Activity.RESULT_OK);
        Intent chosen = shadowOf(flutter).getResultIntent();
        assertEquals("Plaza Mayor", ((Place) chosen.getSerializableExtra("place")).getName());
        assertEquals(3, chosen.getIntExtra("resultActionType", -1));
        assertEquals("fav1", chosen.getStringExtra("favoriteKey"));

        flutter = openFlutter();
        call(flutter, "from_r9_search_to_main", args("result_type", "SEARCH_ON_MAP"));
        assertResult(flutter, CustomPlacePicker.RESULT_MAP_CODE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Mant\u00e9n apretado"));

        flutter = openFlutter();
        call(flutter, "from_r9_search_to_main", args("result_type", "CURRENT_LOCATION"));
        assertResult(flutter, Activity.RESULT_OK);

        flutter = openFlutter();
        call(flutter, "from_r9_search_to_main", args("result_type", "JUST_GO_BACK"));
        // JUST_GO_BACK shares RESULT_MAP_CODE with SEARCH_ON_MAP.
        assertResult(flutter, CustomPlacePicker.RESULT_MAP_CODE);
    }

    @Test
    public void engineIsDestroyedOnRequestAndPendingMessagesWaitForAChannel() {
        // The controller is kept so a new intent can be delivered to this same activity.
        ActivityController<MyFlutterActivity> controller = Robolectric.buildActivity(MyFlutterActivity.class, flutterIntent()).setup();
        MyFlutterActivity flutter = controller.get();
        // An unknown method is answered as notImplemented, not as an error.
        assertEquals("notImplemented", TestSupport.callFlutter(flutter, "no_such_method", null).kind);

        // A message queued for a Flutter screen that is already open goes with the new intent.
        FlutterBridge.pendingMessage = new MessageForFlutter("/R9SearchResultsScreen", Method.NAV_WITH_GIVEN_ROUTE);
        // Delivering the new intent sends the queued message. The last sent entry has the form
        // channel, method, route, and the queue is emptied so the message goes only once.
        controller.newIntent(flutterIntent());
        List<String> sent = flutter.getFlutterEngine().j().l().sent();
        assertEquals(TestSupport.CHANNEL + " NAV_WITH_GIVEN_ROUTE /R9SearchResultsScreen", sent.get(sent.size() - 1));
        assertNull(FlutterBridge.pendingMessage);

        // The engine is captured before the call so the same object can be checked after it is
        // destroyed.
        FlutterEngine engine = flutter.getFlutterEngine();
        // kill_flutter_engine destroys the engine and removes it from FlutterEngineCache under
        // FlutterBridge.engineId, but leaves the activity open.
        assertEquals(true, call(flutter, "kill_flutter_engine", null));
        assertTrue(engine.isDestroyed());
        assertNull(FlutterEngineCache.getInstance().get(FlutterBridge.engineId));
        assertFalse(flutter.isFinishing());

        flutter = openFlutter();
        engine = flutter.getFlutterEngine();
        // The finishing variant also destroys the engine, and it finishes the activity.
        assertEquals(true, call(flutter, "finish_and_kill_flutter_engine", null));
        assertTrue(engine.isDestroyed());
        assertTrue(flutter.isFinishing());
    }

    // ---- helpers ----

    private Intent flutterIntent() {
        // Carries FlutterBridge.engineId, so each activity uses the engine cached under that id,
        // the one the kill handlers remove.
        return new Intent(app, MyFlutterActivity.class).putExtra(c_2.EXTRA_CACHED_ENGINE_ID, FlutterBridge.engineId);
    }

    /** MyFlutterActivity as FlutterBridge starts it, on the cached engine. */
    private MyFlutterActivity openFlutter() {
        // setup() runs the activity through create, start and resume before the handler is called.
        return Robolectric.buildActivity(MyFlutterActivity.class, flutterIntent()).setup().get();
    }

    /** The value of a successful reply. */
    private static Object call(c_2 flutter, String method, Map<String, Object> arguments) {
        TestSupport.Reply reply = TestSupport.callFlutter(flutter, method, arguments);
        // The method name is the assertion message, so a non-success reply names the call that
        // failed.
        assertEquals(method, "success", reply.kind);
        return reply.value;
    }

    private static void assertResult(Activity flutter, int resultCode) {
        // The search-result handlers both set a result code and finish, and both are required.
        assertEquals(resultCode, shadowOf(flutter).getResultCode());
        assertTrue(flutter.isFinishing());
    }

    private static boolean logged(String text) {
        // True when any FirebaseAnalytics log line contains the text.
        return !TestSupport.logs("FirebaseAnalytics", text).isEmpty();
    }

    /**
     * The onboarding's route search, as the Flutter UI ends it: from_onboarding_to_main with the
     * routine answer gives MyActivity the route-search link, MyActivity asks the trip planner (the
     * back-ends' stand-in, which the settings' custom server points at) and, with the plan stored,
     * reopens the Flutter UI on its results.
     */
    private MyFlutterActivity searchRouteFromOnboarding() throws Exception {
        // BackendStandIn must run before MyActivity asks the trip planner for the route.
        BackendStandIn.start(app);
        MyFlutterActivity onboarding = openFlutter();
        // BUSCAR_RUTINA with explicit origin and destination, since isOriginCurrentLocation is
        // false; the route link is built from these coordinates and descriptions.
        String answer = "{\"lastButtonClicked\":\"BUSCAR_RUTINA\",\"isOriginCurrentLocation\":false,"
                + "\"origin\":{\"placeDetails\":{\"geometry\":{\"location\":{\"lat\":-12.0602,\"lng\":-77.0367}}},\"prediction\":{\"description\":\"MALI\"}},"
                + "\"destination\":{\"placeDetails\":{\"geometry\":{\"location\":{\"lat\":-12.1211,\"lng\":-77.0297}}},\"prediction\":{\"description\":\"Parque Kennedy\"}}}";
        assertEquals(true, call(onboarding, "from_onboarding_to_main", args("routine_answer", answer)));
        Intent toMain = shadowOf(onboarding).getNextStartedActivity();
        // buildRouteSearchUrl takes the destination before the origin.
        assertEquals(DeepLinks.buildRouteSearchUrl(new LatLng(-12.1211, -77.0297), "Parque Kennedy",
                new LatLng(-12.0602, -77.0367), "MALI"), toMain.getDataString());
        assertTrue(onboarding.isFinishing());

        // MyActivity handles the link, plans the trip and starts the Flutter screen again.
        MyActivity main = Robolectric.buildActivity(MyActivity.class, toMain).setup().get();
        Intent toResults = TestSupport.nextStarted(main);
        assertEquals(MyFlutterActivity.class.getName(), toResults.getComponent().getClassName());
        MyFlutterActivity results = Robolectric.buildActivity(MyFlutterActivity.class, toResults).setup().get();
        // The reopened screen must have sent NAV_WITH_GIVEN_ROUTE to /R9SearchResultsScreen as its
        // latest channel message.
        List<String> sent = results.getFlutterEngine().j().l().sent();
        assertEquals(TestSupport.CHANNEL + " NAV_WITH_GIVEN_ROUTE /R9SearchResultsScreen", sent.get(sent.size() - 1));
        return results;
    }
}
