/*
 * Exercises MyActivity, the map screen, first through whole user journeys and then through the
 * rules those journeys rest on. setUp starts BackendStandIn, initialises Firebase, signs out and
 * clears the "users" and "devices" trees, so every test starts signed out with no stored device
 * data. Most tests open the screen with open, may place the device first with at, and drive it by
 * clicks and by results fed back with receiveResult. They then check the next started intent, text
 * fields, preferences, database values and the map camera read by camera. pick and vote wrap the
 * place picker and the polling-place dialog, and idle or waitFor let queued and background work
 * finish before any check.
 */
package pe.velsatro.android;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import home.LocationHolder;
import itinerary.ItineraryFetcher;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.ui.languageconfig.LanguageChooserActivity;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.NearUnitsRealTimeUtils;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.ViewModePrefs;
import pe.velsatro.android.vo.maps.PKMapProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /**
     * The Robolectric application context, used for preferences, resources, settings and
     * permissions throughout.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BackendStandIn.start(app);
        AppInitializer.init(app);
        FirebaseAuth.getInstance().signOut();
        // Clearing both trees removes the device and user links the first test writes, so its
        // asserts cannot pass on data left from an earlier run.
        FirebaseDatabase.getInstance().getReference("users").removeValue();
        FirebaseDatabase.getInstance().getReference("devices").removeValue();
    }

    // ---- the jobs ----

    @Test
    public void openingFromFlutterShowsTheMapAndBannerMigratesAndReportsTheDevice() throws Exception {
        // A stored last_version of 6000 sets the screen up for its migration; afterwards the value
        // must be 6110 and the saved map provider GOOGLE_MAP.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_version", 6000).commit();
        // A set ANDROID_ID becomes the device key under "devices/" and the value written to
        // "users/u1/deviceId".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class).setup().get();
        // The Flutter side's open_my_activity call starts MyActivity, and that started intent is
        // what builds the screen below.
        TestSupport.callFlutter(flutter, "open_my_activity", null);
        MyActivity main = Robolectric.buildActivity(MyActivity.class, shadowOf(flutter).getNextStartedActivity()).setup().get();
        // Idling the main looper for three seconds lets posted and delayed work run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(camera(main) != null);
        FrameLayout banner = main.findViewById(R.id.flBannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(6110, PreferenceManager.getDefaultSharedPreferences(app).getInt("last_version", 0));
        assertEquals(PKMapProvider.GOOGLE_MAP, BaseActivity.getSavedMapProvider(app));
        assertEquals("u1", TestSupport.read("devices/a1b2c3d4/uid").getValue());
        assertEquals(false, TestSupport.read("devices/a1b2c3d4/hasApp/Waze").getValue());
        assertEquals("a1b2c3d4", TestSupport.read("users/u1/deviceId").getValue());
        assertFalse(TestSupport.logs("OneSignal", "has_app=00000").isEmpty());
        assertFalse(TestSupport.logs("FirebaseMessaging", "subscribed to topic android_betatester").isEmpty());
        // The three interstitials were asked for, and none came: the map's ad request shows nothing.
        assertEquals(3, TestSupport.logs("Ads", "interstitial").size());
        // After all of the above, asking for location permission must leave routeLocked false.
        main.requestLocationPermission();
        assertFalse(main.routeLocked);
    }

    @Test
    public void aSearchFromAPickedPlaceToAPickedDestinationOpensTheResultsOnFlutter() throws Exception {
        // No device location is set here, so both ends of the trip come from the picker results.
        MyActivity main = open(new Intent());
        // A picked origin with action type 3 starts nothing by itself. Only once a destination is
        // also picked, with action type 0, does the search run and open the results.
        pick(main, R.id.etOrigin, result("Plaza San Martín", -12.0516, -77.0347, 3));
        assertNull(shadowOf(main).getNextStartedActivity());
        pick(main, R.id.etDestination, result("Larcomar", -12.1318, -77.0307, 0));

        // The results open in MyFlutterActivity, and the last message it sent ends with the
        // R9SearchResultsScreen route.
        MyFlutterActivity results = Robolectric.buildActivity(MyFlutterActivity.class, TestSupport.nextStarted(main)).setup().get();
        assertTrue(last(results.getFlutterEngine().j().l().sent()).endsWith("/R9SearchResultsScreen"));
        assertEquals(2, ViewModePrefs.get(app));
        // The screen keeps one itinerary and one units entry for each itinerary in the plan
        // ItineraryFetcher holds, so all three sizes match.
        List<Itinerary> plan = ItineraryFetcher.getPlan(main).getPlan().itineraries;
        assertEquals(plan.size(), main.getItineraries().size());
        assertEquals(plan.size(), main.getUnits().size());
        // The first trip boards a route whose buses the server lists as reporting their position.
        List<Leg> firstLegs = main.getItineraries().get(0).legs;
        // getFirstTransitLegIndex finds the first transit leg of the first trip. That leg must
        // count as real time, and the screen records this in real_time_available.
        assertTrue(NearUnitsRealTimeUtils.isRealTimeLeg(firstLegs.get(UiUtils.getFirstTransitLegIndex(firstLegs, -1))));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("real_time_available", false));
        // The first itinerary is selected by default. Its first leg starts at the picked origin,
        // and the first point of its geometry matches the origin only to 1e-5.
        assertEquals(0, main.getSelectedItineraryIndex());
        Leg first = main.getLegs().get(0);
        assertEquals(-12.0516, first.from.lat, 1e-9);
        assertEquals(-12.0516, main.getLegGeometries().get(0).get(0).latitude, 1e-5);
        // The screen keeps one list of steps for each leg.
        assertEquals(main.getLegs().size(), main.getLegSteps().size());
        assertEquals("Larcomar", text(main, R.id.etDestination));
    }

    @Test
    public void routeSearchExtrasPlanFromMyLocationAndTheTripNotificationResumesIt() throws Exception {
        // Fine location is granted and the device stands here, so any trip planned from my
        // location starts at this point.
        at(-12.093, -77.053);
        // The lat, lon and lab extras, all strings, describe a destination. Right after creation
        // the screen plans from the device location to that destination and opens the results in
        // MyFlutterActivity.
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class,
                new Intent(app, MyActivity.class).putExtra("lat", "-12.0856").putExtra("lon", "-76.9747").putExtra("lab", "Jockey Plaza")).setup();
        MyActivity main = controller.get();
        assertEquals(MyFlutterActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        List<Leg> legs = ItineraryFetcher.getPlan(main).getPlan().itineraries.get(0).legs;
        assertEquals(-12.093, legs.get(0).from.lat, 1e-9);
        assertEquals(-12.0856, legs.get(legs.size() - 1).to.lat, 1e-9);
        // The origin field stays empty because the trip starts from my location.
        assertEquals("", text(main, R.id.etOrigin));

        // The NOTIFICATION_RESUME action with a trip id, sent to the running screen, reopens the
        // trip in ArpuItineraryMapActivity in walk_guide mode at itinerary index 0.
        controller.newIntent(new Intent("pe.velsatro.android.QuaroRia.NOTIFICATION_RESUME").putExtra("intent trip id", "trip-7"));
        Intent trip = TestSupport.nextStarted(main);
        assertEquals(ArpuItineraryMapActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("walk_guide", trip.getStringExtra("BUNDLE_KEY_screenMode"));
        assertEquals(0, trip.getIntExtra("BUNDLE_KEY_ITINERARY_INDEX", -1));
    }

    @Test
    public void aRouteChosenInTheFlutterSearchOpensTheRouteShapeWhereIAm() throws Exception {
        at(-12.0464, -77.0301);
        MyActivity main = open(new Intent());
        // With no destination, the search button opens the Flutter search.
        main.findViewById(R.id.btnSearchRoutes).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        // The Flutter search is started for a result with request code 6, and that code is how the
        // answer is told apart from the picker's 5 and the contacts' 1.
        assertEquals(6, search.requestCode);
        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class, search.intent).setup().get();
        assertTrue(last(flutter.getFlutterEngine().j().l().sent()).endsWith("/R9SearchScreen"));
        // Flutter's from_r9_search_to_main call with a ROUTE_SHAPE result becomes
        // MyFlutterActivity's result. Passing it back to MyActivity must start RouteShapeActivity
        // with the route id and the device's coordinates.
        TestSupport.callFlutter(flutter, "from_r9_search_to_main", TestSupport.args("result_type", "ROUTE_SHAPE", "routeId", "1:301", "fromRealtime", true));
        shadowOf(main).receiveResult(search.intent, shadowOf(flutter).getResultCode(), shadowOf(flutter).getResultIntent());

        Intent shape = TestSupport.nextStarted(main);
        assertEquals(RouteShapeActivity.class.getName(), shape.getComponent().getClassName());
        assertEquals("1:301", shape.getStringExtra("LAST_ROUTE_ID"));
        assertEquals(-12.0464, shape.getDoubleExtra("LAST_LOCATION_LAT", 0), 1e-9);
        assertEquals(-77.0301, shape.getDoubleExtra("LAST_LOCATION_LON", 0), 1e-9);
    }

    @Test
    public void eachDrawerItemOpensTheScreenItsCodeNames() throws Exception {
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        MyActivity main = open(new Intent());
        // items and screens are parallel arrays: item i must start screens[i]. Two classes named
        // ReportActivity in different packages are told apart by full name. "Reportar" goes to the
        // ui.report one and "Dudas y problemas" to the top-level one. The user is signed in, so
        // the gated items open their screens rather than the login screen.
        String[] items = {"Acerca de", "Alarma", "Favoritos", "Idioma", "Contribuir", "Reportar", "Dudas y problemas",
                "Configurar búsqueda", "Suscripción sin anuncios"};
        Class<?>[] screens = {AboutActivity.class, ConfAlarmActivity.class, FavoritesActivity.class, LanguageChooserActivity.class,
                ContributeActivity.class, pe.velsatro.android.ui.report.ReportActivity.class, pe.velsatro.android.ReportActivity.class,
                ConfSearchActivity.class, MyFlutterActivity.class};
        Intent next = null;
        for (int i = 0; i < items.length; i++) {
            TestSupport.drawerItem(main, items[i]).performClick();
            next = TestSupport.nextStarted(main);
            assertEquals(items[i], screens[i].getName(), next.getComponent().getClassName());
        }
        // The last item, the subscription, opens MyFlutterActivity on the R9_Advertising_Subs
        // route.
        MyFlutterActivity subscription = Robolectric.buildActivity(MyFlutterActivity.class, next).setup().get();
        assertTrue(last(subscription.getFlutterEngine().j().l().sent()).endsWith("/R9_Advertising_Subs"));
        TestSupport.drawerItem(main, "Comunidad").performClick();
        // "Comunidad" starts an intent whose data is the community_url string.
        assertEquals(app.getString(R.string.community_url), TestSupport.nextStarted(main).getDataString());
    }

    @Test
    public void votationsPlanARouteFromMyLocationToThePollingPlaceOfAKnownNumber() throws Exception {
        at(-12.0464, -77.0301);
        MyActivity main = open(new Intent());
        // For this known number, the screen plans from the device location to the polling place
        // and writes the place's name in the destination field.
        vote(main, "40123456");

        assertEquals(MyFlutterActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        List<Leg> legs = ItineraryFetcher.getPlan(main).getPlan().itineraries.get(0).legs;
        assertEquals(-12.0464, legs.get(0).from.lat, 1e-9);
        assertEquals(-12.0563, legs.get(legs.size() - 1).to.lat, 1e-9);
        assertEquals("Colegio Nacional Nuestra Señora de Guadalupe", text(main, R.id.etDestination));
    }

    @Test
    public void backFirstClearsTheDestinationThenASecondPressWithinTwoSecondsLeaves() {
        MyActivity main = open(new Intent());
        main.findViewById(R.id.btnSearchRoutes).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        // Drains the plain started list, so the null check below only sees what the search result
        // starts.
        shadowOf(main).getNextStartedActivity();
        // A place from the Flutter search that only sets the destination: the map goes there, no search starts.
        shadowOf(main).receiveResult(search.intent, android.app.Activity.RESULT_OK, result("Estadio Nacional", -12.0671, -77.0337, 3));
        TestSupport.idle();
        assertEquals("Estadio Nacional", text(main, R.id.etDestination));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(-12.0671, camera(main)[0], 1e-9);

        // The first back press clears the destination without a toast. The second shows the exit
        // warning and keeps the screen. The third, with no simulated time passing, finishes it.
        main.onBackPressed();
        assertEquals("", text(main, R.id.etDestination));
        assertNull(ShadowToast.getLatestToast());
        main.onBackPressed();
        assertEquals(app.getString(R.string.click_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void votationsTellAnEmptyNumberAnUnknownOneAndAnUnreachableService() throws Exception {
        // toastOfVote waits for the toast count to grow, because the lookup answers from another
        // thread. An empty number gives please_write_your_id and an unknown one gives not_found.
        MyActivity main = open(new Intent());
        assertEquals(app.getString(R.string.please_write_your_id), toastOfVote(main, ""));
        assertEquals(app.getString(R.string.not_found), toastOfVote(main, "99999999"));
        // Pointing citizen_lookup_url at a port nothing listens on makes the lookup fail. That
        // shows info_gob_servers_unavialable and starts nothing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("citizen_lookup_url", "http://127.0.0.1:" + TestSupport.closedPort() + "/lookup").commit();
        assertEquals(app.getString(R.string.info_gob_servers_unavialable), toastOfVote(main, "40123456"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNobodySignedInFavoritesContributeAndReportGoToSignInNamingTheScreen() {
        MyActivity main = open(new Intent());
        String[] items = {"Favoritos", "Contribuir", "Reportar"};
        String[] next = {"Favorites", "Contribute", "NEXT_ACTIVITY_REPORTR7"};
        // Each gated item must start LogInActivity with NextActivity naming its screen, AvoidLogin
        // false and BackPressAllowed true. The defaults given to getBooleanExtra are the opposite
        // of the expected values, so an absent extra fails the test.
        for (int i = 0; i < items.length; i++) {
            TestSupport.drawerItem(main, items[i]).performClick();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(next[i], login.getStringExtra("NextActivity"));
            assertFalse(login.getBooleanExtra("AvoidLogin", true));
            assertTrue(login.getBooleanExtra("BackPressAllowed", false));
        }
    }

    @Test
    public void aSecondBackPressAfterTwoSecondsOnlyWarnsAgain() {
        MyActivity main = open(new Intent());
        main.onBackPressed();
        // 2100 ms is more than two seconds, so the second press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void aServiceFromThePlacePickerIsShown() {
        MyActivity main = open(new Intent());
        // A result code of CustomPlacePicker.RESULT_CUSTOM_CODE carries a service rather than a
        // place, and its label is shown in tvSearchStatus.
        pick(main, R.id.etDestination, new Intent().putExtra("resultServiceId", "taxi-1").putExtra("resultLabel", "Taxi seguro"),
                CustomPlacePicker.RESULT_CUSTOM_CODE);
        assertEquals("Taxi seguro", text(main, R.id.tvSearchStatus));
    }

    @Test
    public void aPickedContactsNumberFillsTheDestinationFieldButIsNoPlaceToSearchTo() {
        // Registers Contacts under the com.android.contacts authority, so the number lookup reads
        // its one row.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MyActivity main = open(new Intent());
        // A long click on the destination field opens the contact picker with request code 1.
        main.findViewById(R.id.etDestination).performLongClick();
        ShadowActivity.IntentForResult contacts = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, contacts.requestCode);
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1"));
        shadowOf(main).receiveResult(contacts.intent, android.app.Activity.RESULT_OK, picked);

        // The number fills the field, yet destination_is_my_location turns false. The search
        // button still opens the Flutter search (code 6), as it does with no destination.
        assertEquals("987 654 321", text(main, R.id.etDestination));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("destination_is_my_location", true));
        main.findViewById(R.id.btnSearchRoutes).performClick();
        assertEquals(6, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    /** The device's contacts: one, with a phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same one-row cursor with a single number column, whatever the uri,
         * projection or selection.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"987 654 321"});
            return cursor;
        }

        /**
         * The other provider methods are not reached by the test and just return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    // ---- helpers ----

    private MyActivity open(Intent intent) {
        // setClass points any intent at MyActivity, so callers can pass a bare new Intent(). idle
        // lets work posted during creation finish before the screen is returned.
        MyActivity main = Robolectric.buildActivity(MyActivity.class, intent.setClass(app, MyActivity.class)).setup().get();
        TestSupport.idle();
        return main;
    }

    private void at(double lat, double lng) {
        // Grants fine location and sets the device's position; tests call this before open so the
        // screen has a location from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.standAt(TestSupport.fix(lat, lng));
    }

    private static Intent result(String name, double lat, double lng, int actionType) {
        // A Place with empty address fields and status "a" goes under "place". resultActionType
        // decides what the screen does with it: in these tests, 0 runs a search and 3 only sets a
        // field.
        return new Intent().putExtra("place", new Place(name, "", "", lat, lng, "a")).putExtra("resultActionType", actionType);
    }

    /** Taps the search field, and the place picker it opened answers. */
    private static void pick(MyActivity main, int field, Intent answer) {
        pick(main, field, answer, android.app.Activity.RESULT_OK);
    }

    /**
     * Clicking the field must start CustomPlacePicker for a result with request code 5. The plain
     * started list is then drained, so later getNextStartedActivity calls only see what the answer
     * starts.
     */
    private static void pick(MyActivity main, int field, Intent answer, int resultCode) {
        main.findViewById(field).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomPlacePicker.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(5, picker.requestCode);
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker.intent, resultCode, answer);
        TestSupport.idle();
    }

    private static void vote(MyActivity main, String number) {
        TestSupport.drawerItem(main, "Votaciones").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The number goes into the first EditText found in the dialog's view tree, and the
        // positive button submits it.
        TestSupport.views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(number);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /** Votes with the number; the toast it gives, once the app's threads have answered. */
    private static String toastOfVote(MyActivity main, String number) throws InterruptedException {
        // The count is taken before voting, so waitFor only ends on a toast from this vote and not
        // an earlier one.
        int shown = ShadowToast.shownToastCount();
        vote(main, number);
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String last(List<String> list) {
        // Throws on an empty list; callers only pass lists the screen has already sent to.
        return list.get(list.size() - 1);
    }

    private static String text(MyActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The latitude and zoom of the main map's camera after its last move (a Google map or a Mapbox one); null before any. */
    static double[] camera(MyActivity main) {
        // Finds "mainFragment", then its child "mainMap". The map fragment's class decides which
        // camera-move list to read. The result is the last move's latitude and zoom, for example
        // {-12.1318, 17} after choosing a favorite, or null if the camera never moved.
        LocationHolder holder = (LocationHolder) main.getSupportFragmentManager().findFragmentByTag("mainFragment");
        Object map = holder.getChildFragmentManager().findFragmentByTag("mainMap");
        if (map instanceof com.google.android.gms.maps.SupportMapFragment) {
            List<com.google.android.gms.maps.model.CameraPosition> moves = ((com.google.android.gms.maps.SupportMapFragment) map).getMap().getCameraMoves();
            return moves.isEmpty() ? null : new double[]{moves.get(moves.size() - 1).target.latitude, moves.get(moves.size() - 1).zoom};
        }
        List<com.mapbox.mapboxsdk.camera.CameraPosition> moves = ((com.mapbox.mapboxsdk.maps.SupportMapFragment) map).getMap().getCameraMoves();
        return moves.isEmpty() ? null : new double[]{moves.get(moves.size() - 1).target.getLatitude(), moves.get(moves.size() - 1).zoom};
    }}
