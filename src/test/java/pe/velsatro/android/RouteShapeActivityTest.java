/*
 * Tests the route shape screen under Robolectric, opened from the place picker or a route link. It
 * covers the direction chooser, the drawn patterns and stops on Mapbox or Google Maps, and the
 * live bus units. It also covers the anti-bus-racing check, driven by the anti_bus_racing remote
 * config value, the user's location and recognised activity. setUp grants fine location, clears
 * the config value and starts BackendStandIn, which serves the routes, shapes and buses. Each
 * screen opened through open is kept in opened and torn down after the test. liveBusesWith runs
 * one anti-bus-racing case and returns either "buses" or the warning and toast texts.
 */
package pe.velsatro.android;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import pe.velsatro.android.services.ActivityRecognitionService;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.util.RouteCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteShapeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Screens refresh their buses while open, so they are kept here for tearDown to stop.
     */
    private final List<ActivityController<RouteShapeActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Without fine location granted, the location-dependent paths would not run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clearing the server value leaves the check at its default unless a test sets it.
        FirebaseRemoteConfig.setServerValue("anti_bus_racing", null);
        BackendStandIn.start(app);
    }

    /** The screens a test opened stop refreshing their buses when it ends, so none shows its warnings in a later test. */
    @After
    public void tearDown() {
        // Stopping and destroying each screen stops its bus refresh before the next test starts.
        for (ActivityController<RouteShapeActivity> controller : opened) controller.pause().stop().destroy();
    }

    private RouteShapeActivity open(Intent toShape) {
        ActivityController<RouteShapeActivity> controller = Robolectric.buildActivity(RouteShapeActivity.class, toShape).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The user, 25 m from the Corredor Azul's stop at Av. Arequipa / Av. 28 de Julio. */
    private static Location byTheStop() {
        return TestSupport.fix(-12.0642, -77.0353);
    }

    private static MapboxMap map(RouteShapeActivity screen) {
        // The Mapbox fragment is found by its tag; tests that expect Google Maps look it up under
        // com.google.map instead.
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentByTag("com.mapbox.map")).getMap();
    }

    /** The "¿Hacia dónde vas?" dialog once the route's running patterns are loaded. */
    private static Dialog tripChooser() throws InterruptedException {
        // The route's patterns load asynchronously, so the chooser is polled for until an
        // AlertDialog is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static Button direction(Dialog chooser, String towards) {
        List<Button> buttons = TestSupport.views(chooser.findViewById(R.id.llDialogContentOpts), Button.class);
        for (Button button : buttons) {
            // A button matches when its text contains the direction, so the label need not be
            // exact.
            if (button.getText().toString().contains(towards)) return button;
        }
        // On a miss, the failure lists every button text shown.
        List<String> texts = new ArrayList<>();
        for (Button button : buttons) texts.add(button.getText().toString());
        throw new AssertionError("no direction towards " + towards + " in " + texts);
    }

    /** The chooser's button for the trip that ends in Barranco. */
    private String towardsBarranco() {
        // The chooser labels each trip by R.string.To and its last stop, which for the trip to
        // Barranco is Av. Grau.
        return app.getString(R.string.To) + " Av. Grau";
    }

    @Test
    public void aRoutePickedInTheSearchShowsItsPatternAndItsLiveBuses() throws Exception {
        // The user's position is set before MyActivity starts so the screen sees it from the
        // start.
        TestSupport.standAt(byTheStop());
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.idle();
        main.findViewById(R.id.etDestination).performClick();
        // Tapping the destination field opens CustomPlacePicker for a result.
        Intent toPicker = shadowOf(main).getNextStartedActivityForResult().intent;
        CustomPlacePicker picker = Robolectric.buildActivity(CustomPlacePicker.class, toPicker).setup().get();
        // Until the route list is cached, searching for 301 would find no route.
        TestSupport.waitFor(() -> RouteCache.load(app).length > 0);
        ((EditText) picker.findViewById(R.id.etInput)).setText("301");
        // Advances the main looper by 800 ms of fake time so work posted with a delay after typing
        // runs before the route list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ((LinearLayout) picker.findViewById(R.id.linearRoutes)).getChildAt(0).performClick();
        assertEquals(CustomPlacePicker.RESULT_ROUTE_CODE, shadowOf(picker).getResultCode());

        // The picker's result is handed back to MyActivity as the system would, and MyActivity
        // then starts the shape screen.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent toShape = shadowOf(main).getNextStartedActivity();
        // Picking 301 passes the full id 1:301.
        assertEquals("1:301", toShape.getStringExtra("LAST_ROUTE_ID"));
        RouteShapeActivity screen = open(toShape);
        direction(tripChooser(), towardsBarranco()).performClick();
        MapboxMap map = map(screen);
        // Bus units appear only after the live refresh answers, so they are polled for.
        TestSupport.waitFor(() -> TestSupport.unitMarkers(map).size() > 0);

        assertEquals("Ruta: Corredor Azul: Rímac - Barranco", ((TextView) screen.findViewById(R.id.btnShowMoreRoutes)).getText().toString());
        assertEquals(1, map.getPolylines().size());
        assertEquals(Color.parseColor("#81C784"), map.getPolylines().get(0).getColor());
        boolean stopShown = false;
        for (Marker marker : map.getMarkers()) {
            // A stop marker is recognised by its icon's resource id and exact latitude -12.064; |=
            // keeps the flag true once any marker matches.
            stopShown |= marker.getIcon().getResourceId() == 2131230931 && marker.getPosition().getLatitude() == -12.064;
        }
        assertTrue(stopShown);
        for (Marker unit : TestSupport.unitMarkers(map)) {
            // Each unit's title and snippet are passed as the failure message, so a bad marker is
            // named.
            assertTrue(unit.getTitle(), unit.getTitle().startsWith("CAZ-"));
            assertTrue(unit.getSnippet(), unit.getSnippet().contains("ETA:"));
        }
    }

    @Test
    public void aLinkOpensTheRouteAtItsPointAndClosingTheChooserDrawsEveryPattern() throws Exception {
        // The link gives the short route id 201 and the point where the map must be centred.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/linea?rid=201&lat=-12.0931&lon=-77.0530"));
        RouteShapeDeepLinkActivity deepLink = Robolectric.buildActivity(RouteShapeDeepLinkActivity.class, link).setup().get();
        Intent toShape = shadowOf(deepLink).getNextStartedActivity();
        // The deep-link screen only forwards to the shape screen and finishes.
        assertTrue(deepLink.isFinishing());
        RouteShapeActivity screen = open(toShape);
        Dialog chooser = tripChooser();
        // Opened by a link before the main screen ever ran, the app keeps its default map, Google's.
        GoogleMap map = ((com.google.android.gms.maps.SupportMapFragment) screen.getSupportFragmentManager().findFragmentByTag("com.google.map")).getMap();

        // The camera is centred on the link's latitude at zoom 15.
        assertEquals(-12.0931, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertEquals(2131231301, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals("Ruta: Corredor Rojo: Magdalena - La Molina", ((TextView) screen.findViewById(R.id.btnShowMoreRoutes)).getText().toString());
        // The route list came from the route service and is kept for the next time.
        assertEquals("1:201", RouteCache.load(app)[3].getId());

        // Closing the chooser without picking a trip draws both patterns of the route and hides
        // the details button.
        chooser.findViewById(R.id.btnDialogCloseMsj).performClick();
        TestSupport.idle();
        assertEquals(2, map.getPolylines().size());
        assertEquals(Color.parseColor("#C6838D"), map.getPolylines().get(0).getColor());
        assertEquals(View.GONE, screen.findViewById(R.id.btnShowRouteDetails).getVisibility());
    }

    @Test
    public void aLinkWithTheShortRouteIdDrawsTheRoutesLiveBuses() throws Exception {
        // MyActivity runs first, so this link opens on the Mapbox map instead of the Google
        // default.
        Robolectric.buildActivity(MyActivity.class).setup();
        TestSupport.idle();
        TestSupport.standAt(byTheStop());
        // The short id 301 must reach the same route as 1:301, shown by its CAZ- units.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/linea?rid=301"));
        Intent toShape = shadowOf(Robolectric.buildActivity(RouteShapeDeepLinkActivity.class, link).setup().get()).getNextStartedActivity();
        RouteShapeActivity screen = open(toShape);
        direction(tripChooser(), towardsBarranco()).performClick();
        MapboxMap map = map(screen);
        TestSupport.waitFor(() -> TestSupport.unitMarkers(map).size() > 0);
        for (Marker unit : TestSupport.unitMarkers(map)) assertTrue(unit.getTitle(), unit.getTitle().startsWith("CAZ-"));
    }

    /**
     * Opens the Corredor Azul from a link where the user stands, picks the way to Barranco and
     * gives the anti-bus-racing warning shown (its message and the toast), or the buses drawn.
     */
    private String liveBusesWith(ActivityController<MyActivity> main, String antiBusRacing, Location where, Runnable beforeChoosing) throws Exception {
        FirebaseRemoteConfig.setServerValue("anti_bus_racing", antiBusRacing);
        // Pausing and resuming MyActivity makes it pass through onResume again after the config
        // change.
        main.pause().resume();
        TestSupport.standAt(where);
        // Resetting the toasts lets the wait below see only this run's warning.
        ShadowToast.reset();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/linea?rid=1:301"));
        Intent toShape = shadowOf(Robolectric.buildActivity(RouteShapeDeepLinkActivity.class, link).setup().get()).getNextStartedActivity();
        ActivityController<RouteShapeActivity> controller = Robolectric.buildActivity(RouteShapeActivity.class, toShape).setup();
        RouteShapeActivity screen = controller.get();
        Dialog chooser = tripChooser();
        // Runs after the chooser shows but before a trip is picked, so a change made here applies
        // only to the trip's shape request.
        beforeChoosing.run();
        direction(chooser, towardsBarranco()).performClick();
        MapboxMap map = map(screen);
        // The run ends on whichever comes first: a warning toast or drawn bus units.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null || TestSupport.unitMarkers(map).size() > 0);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The latest dialog is read only when no buses were drawn, as message text and toast
        // joined by " / ".
        String shown = TestSupport.unitMarkers(map).size() > 0 ? "buses"
                : ((TextView) warning.findViewById(R.id.messageText)).getText() + " / " + ShadowToast.getTextOfLatestToast();
        warning.dismiss();
        // This screen is destroyed here, not added to opened, so its refresh cannot raise a
        // warning in the next case.
        controller.pause().stop().destroy();
        return shown;
    }

    @Test
    public void theAntiBusRacingCheckHidesTheBusesFromWhoeverItSuspects() throws Exception {
        ActivityController<MyActivity> main = Robolectric.buildActivity(MyActivity.class).setup();
        TestSupport.idle();
        // The check is enabled, and a user with no recognised activity counts as riding.
        String inVehicle = "{\"enable\":true,\"defaultIsInVehicle\":true}";
        // The planner URL is kept so it can be restored after the unreachable case. The dead URL
        // points at a port on which nothing is listening.
        String planner = PreferenceManager.getDefaultSharedPreferences(app).getString("custom_server_url", null);
        String deadPlanner = "http://localhost:" + TestSupport.closedPort() + "/planner";

        // The trip's shape can't be had once the planner is out of reach.
        assertEquals("Conéctate a internet / COULDNT_FIND_SHAPE", liveBusesWith(main, inVehicle, byTheStop(),
                () -> PreferenceManager.getDefaultSharedPreferences(app).edit().putString("custom_server_url", deadPlanner).commit()));
        // Later cases need the planner reachable again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("custom_server_url", planner).commit();

        assertEquals("Al parecer ya vas en algún vehículo de la misma ruta / ON_SHAPE_AND_IN_VEHICLE",
                liveBusesWith(main, inVehicle, byTheStop(), () -> { }));
        Location mock = byTheStop();
        // A mock location is refused even when it stands at the stop.
        mock.setMock(true);
        assertEquals("No se pueden usar ubicaciones mock / MOCK_LOCATION", liveBusesWith(main, inVehicle, mock, () -> { }));
        Location old = byTheStop();
        // A fix 10 × 60 × 1000 = 600000 ms, ten minutes, old counts as no recent location.
        old.setTime(System.currentTimeMillis() - 10 * 60 * 1000);
        assertEquals("Permite y activa tu ubicación / NO_RECENT_LOCATION", liveBusesWith(main, inVehicle, old, () -> { }));
        // Off the route, or not riding anything, the buses show.
        Location off = byTheStop();
        // Moving the longitude from -77.0353 to -77.0450 takes the user off the route's shape, so
        // the buses show.
        off.setLongitude(-77.0450);
        assertEquals("buses", liveBusesWith(main, inVehicle, off, () -> { }));
        assertEquals("buses", liveBusesWith(main, "{\"enable\":true,\"defaultIsInVehicle\":false}", byTheStop(), () -> { }));
    }

    /** The device recognises the activity and sends it through the intent registered with Play services; the system runs the service. */
    private void recognise(PendingIntent registered, int activity) throws Exception {
        // Sends the result with one detected activity at confidence 90 through the registered
        // intent. The service that intent started is then run by hand, as the system would.
        registered.send(app, 0, new Intent().putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT,
                new ActivityRecognitionResult(Arrays.asList(new DetectedActivity(activity, 90)), System.currentTimeMillis())));
        Robolectric.buildIntentService(ActivityRecognitionService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    @Test
    public void theItineraryMapRegistersTheActivityRecognitionThatTheCheckReads() throws Exception {
        // The route-search link goes through MyActivity and the Flutter results to the itinerary
        // map, which registers the activity-recognition intent read below.
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/ruta?lat=-12.1211&lon=-77.0297&lab=Parque%20Kennedy&lat1=-12.0602&lon1=-77.0367&lab1=MALI"));
        ActivityController<MyActivity> main = Robolectric.buildActivity(MyActivity.class, search).setup();
        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class, TestSupport.nextStarted(main.get())).setup().get();
        TestSupport.callFlutter(flutter, "open_map_from_itinerary", TestSupport.args("from_resultados", true, "itinerary_index", 0, "leg_index", -1));
        Robolectric.buildActivity(ArpuItineraryMapActivity.class, shadowOf(flutter).getNextStartedActivity()).setup();
        TestSupport.idle();
        PendingIntent registered = ActivityRecognition.ActivityRecognitionApi.getRegisteredIntent();

        // Recognised, the activity wins over the default that counts everyone as riding.
        String inVehicleByDefault = "{\"enable\":true,\"defaultIsInVehicle\":true}";
        // A recognised WALKING shows the buses even though defaultIsInVehicle is true.
        recognise(registered, DetectedActivity.WALKING);
        assertEquals("buses", liveBusesWith(main, inVehicleByDefault, byTheStop(), () -> { }));
        recognise(registered, DetectedActivity.IN_VEHICLE);
        // A recognised IN_VEHICLE triggers the warning even with no defaultIsInVehicle in the
        // config.
        assertEquals("Al parecer ya vas en algún vehículo de la misma ruta / ON_SHAPE_AND_IN_VEHICLE",
                liveBusesWith(main, "{\"enable\":true}", byTheStop(), () -> { }));
    }
}
