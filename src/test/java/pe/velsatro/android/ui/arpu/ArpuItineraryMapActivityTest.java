/*
 * Exercises the itinerary map screen end to end. searchRoute starts BackendStandIn, opens
 * MyActivity from a route link to Parque Kennedy and builds the Flutter activity it starts.
 * openFromItinerary sends open_map_from_itinerary there and builds the map screen from the intent
 * that follows. The tests read the drawn map, its markers and polylines, the result codes of its
 * buttons and the messages sent back to Flutter. The map is Mapbox unless GOOGLE_MAP is saved as
 * provider, and setUp clears the config, ads and geomarkerAds nodes first.
 */
package pe.velsatro.android.ui.arpu;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.api.model.Leg;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import itinerary.ItineraryFetcher;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.MyFlutterActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.vo.maps.PKMapProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArpuItineraryMapActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by searchRoute and used by every later call into Flutter, so each test must search a
     * route first.
     */
    private MyFlutterActivity flutter;

    /** From the Museo de Arte de Lima to Parque Kennedy: a walk, the Metropolitano from its first station, a walk. */
    private static final String FROM_THE_MUSEUM = "lat1=-12.0602&lon1=-77.0367&lab1=MALI";
    /** From Av. Javier Prado, 100 m from the stops where the buses come by after a few kilometres. */
    private static final String FROM_JAVIER_PRADO = "lat1=-12.0910&lon1=-77.0300&lab1=Javier%20Prado";

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference("config").removeValue();
        FirebaseDatabase.getInstance().getReference("ads").removeValue();
        FirebaseDatabase.getInstance().getReference("geomarkerAds").removeValue();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A route search to Parque Kennedy stores the plan; its results open Flutter. */
    private void searchRoute(String from) throws Exception {
        BackendStandIn.start(app);
        // The link carries the destination as lat, lon and lab, with the origin's lat1, lon1 and
        // lab1 appended from the constant.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/ruta"
                + "?lat=-12.1211&lon=-77.0297&lab=Parque%20Kennedy&" + from));
        MyActivity main = Robolectric.buildActivity(MyActivity.class, link).setup().get();
        // The Flutter activity is built from the intent MyActivity started, so it gets the same
        // extras the app passed.
        flutter = Robolectric.buildActivity(MyFlutterActivity.class, TestSupport.nextStarted(main)).setup().get();
    }

    /** The Flutter results open the map on the first itinerary. */
    private ArpuItineraryMapActivity openFromItinerary(boolean fromResultados, int legIndex) {
        // from_resultados and leg_index choose the view: the tests use true with -1 for the whole
        // route, and false with 0 for the walk guide on the first leg.
        TestSupport.callFlutter(flutter, "open_map_from_itinerary",
                TestSupport.args("from_resultados", fromResultados, "itinerary_index", 0, "leg_index", legIndex));
        ArpuItineraryMapActivity screen = Robolectric.buildActivity(ArpuItineraryMapActivity.class,
                shadowOf(flutter).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return screen;
    }

    private static MapboxMap mapbox(ArpuItineraryMapActivity screen) {
        // The MapView is taken as the first child of the mapContainer frame.
        return ((MapView) ((FrameLayout) screen.findViewById(R.id.mapContainer)).getChildAt(0)).getMap();
    }

    @Test
    public void theWholeRouteDrawsEveryLegWithItsDropOffAndItsButtonsSetTheirResults() throws Exception {
        searchRoute(FROM_THE_MUSEUM);
        ArpuItineraryMapActivity screen = openFromItinerary(true, -1);
        MapboxMap map = mapbox(screen);
        List<Leg> legs = ItineraryFetcher.getPlan(app).getPlan().itineraries.get(0).legs;
        // Expects one polyline for each leg of the stored plan's first itinerary.
        assertEquals(legs.size(), map.getPolylines().size());
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) titles.add(marker.getTitle());
        assertTrue(titles.contains(app.getString(R.string.drop_on) + ": Estación Ricardo Palma"));
        assertTrue(titles.get(0).startsWith("1. "));

        screen.findViewById(R.id.btnAvisameDondeBajar).performClick();
        // The drop-off alert button sets 501; the screen is opened again before the other-routes
        // link is checked for 502.
        assertEquals(501, shadowOf(screen).getResultCode());

        screen = openFromItinerary(true, -1);
        screen.findViewById(R.id.tv_ver_otras_rutas).performClick();
        assertEquals(502, shadowOf(screen).getResultCode());
    }

    @Test
    public void theWalkGuideFollowsTheUserAlongTheWalkingLeg() throws Exception {
        searchRoute(FROM_THE_MUSEUM);
        ArpuItineraryMapActivity screen = openFromItinerary(false, 0);
        // 20 m from the museum, where the walk to the first station starts.
        TestSupport.standAt(TestSupport.fix(-12.0600, -77.0367));

        // NavigationState.getFromPreferences must now show walking on leg 0.
        NavigationState state = NavigationState.getFromPreferences(app);
        assertEquals(NavigationState.STATE_WALKING, state.state.get());
        assertEquals(0, state.legWalking);
        boolean userShown = false;
        for (Marker marker : mapbox(screen).getMarkers()) {
            // A marker counts as the user only if it has this icon resource and sits at latitude
            // -12.0600; adding 12.0600 gives zero within 1e-6 only there.
            userShown |= marker.getIcon().getResourceId() == 2131231301 && Math.abs(marker.getPosition().getLatitude() + 12.0600) < 1e-6;
        }
        assertTrue(userShown);
    }

    @Test
    public void theResultsShowTheTripAndOpenTheFlutterRoutes() throws Exception {
        searchRoute(FROM_THE_MUSEUM);
        // With no arguments, open_native_results_screen also starts ArpuItineraryMapActivity, here
        // showing the trip summary.
        TestSupport.callFlutter(flutter, "open_native_results_screen", null);
        ArpuItineraryMapActivity screen = Robolectric.buildActivity(ArpuItineraryMapActivity.class,
                shadowOf(flutter).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        // The route from the museum has one bus leg, so the summary begins with "1 bus".
        assertTrue(((TextView) screen.findViewById(R.id.tv_itinerary_info)).getText().toString().startsWith("1 bus   ·  "));

        screen.findViewById(R.id.btn_ver_otras_rutas).performClick();
        TestSupport.idle();
        MyFlutterActivity routes = Robolectric.buildActivity(MyFlutterActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        // The sent list read through j().l().sent() must name the given route and the
        // /other_routes path.
        String sent = routes.getFlutterEngine().j().l().sent().toString();
        assertTrue(sent, sent.contains("NAV_WITH_GIVEN_ROUTE") && sent.contains("/other_routes"));
    }

    @Test
    public void aRealTimeLegShowsItsNearestBusesWithTheirEtas() throws Exception {
        searchRoute(FROM_JAVIER_PRADO);
        ArpuItineraryMapActivity screen = openFromItinerary(true, -1);
        TestSupport.standAt(TestSupport.fix(-12.0910, -77.0300));
        MapboxMap map = mapbox(screen);
        // Real-time buses arrive asynchronously, so the test waits until the map has unit markers.
        TestSupport.waitFor(() -> TestSupport.unitMarkers(map).size() > 0);

        // The best bus is the soonest one that the user can still reach walking to the stop.
        List<Leg> legs = ItineraryFetcher.getPlan(app).getPlan().itineraries.get(0).legs;
        // The duration is multiplied by 1000 to compare with getCurrentEta; for example, a 300 s
        // walk gives 300000.
        long walk = legs.get(0).duration * 1000L;
        Unit reachable = null;
        for (Unit unit : screen.realTimeUnits) {
            // Picks the smallest ETA that is not below the walk; with a 300000 walk, ETAs of
            // 120000, 420000 and 600000 pick 420000.
            if (unit.getCurrentEta() >= walk && (reachable == null || unit.getCurrentEta() < reachable.getCurrentEta())) reachable = unit;
        }
        List<Marker> units = TestSupport.unitMarkers(map);
        assertTrue(units.size() > 0 && units.size() <= ArpuItineraryMapActivity.maxUnits);
        List<String> best = new ArrayList<>();
        for (Marker unit : units) {
            if (unit.getIcon().getResourceId() == 2131231345) best.add(unit.getTitle());
            // Each title must contain the bus leg's agencyId followed by a hyphen, and each
            // snippet an ETA.
            assertTrue(unit.getTitle(), unit.getTitle().contains(legs.get(1).agencyId + "-"));
            assertTrue(unit.getSnippet(), unit.getSnippet().contains("ETA:"));
        }
        // Exactly one marker has the highlighted icon when a reachable unit exists, none
        // otherwise, and its title ends with that unit's getPlaUni().
        assertEquals(reachable == null ? 0 : 1, best.size());
        if (reachable != null) assertTrue(best.get(0).endsWith(reachable.getPlaUni()));
    }

    @Test
    public void onAGoogleMapTheAdsNearTheRouteGetTheirMarkers() throws Exception {
        // An 8x8 PNG in the cache directory serves as both icon and image, through a file: URI.
        File icon = new File(app.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> ads = new HashMap<>();
        ads.put("enable", "1");
        ads.put("dist", 150);
        ads.put("icon", Uri.fromFile(icon).toString());
        ads.put("img", Uri.fromFile(icon).toString());
        // One ad by the Estación Central, one far away in Chorrillos.
        ads.put("latLon", Arrays.asList(Arrays.asList(-12.0590, -77.0362), Arrays.asList(-12.1700, -77.0200)));
        ads.put("link", Arrays.asList(Arrays.asList("Ver", "https://example.org/promo")));
        FirebaseDatabase.getInstance().getReference("ads").setValue(ads);
        // Two geomarker ads by the Estación Aramburú, the second one switched off.
        for (int enable = 1; enable >= 0; enable--) {
            Map<String, Object> geomarker = new HashMap<>();
            geomarker.put("icon", Uri.fromFile(icon).toString());
            geomarker.put("img", Uri.fromFile(icon).toString());
            geomarker.put("lat", -12.1010);
            geomarker.put("lon", -77.0275);
            geomarker.put("dist", 200);
            geomarker.put("enable", enable);
            // push() gives each geomarker its own key; only one Place_geo marker is expected, so
            // the one with enable 0 is not drawn.
            FirebaseDatabase.getInstance().getReference("geomarkerAds").push().setValue(geomarker);
        }
        searchRoute(FROM_THE_MUSEUM);
        // Saved after the search but before the map opens, so the screen builds a Google map in
        // the gmap_fragment_tag fragment.
        BaseActivity.saveMapProvider(app, PKMapProvider.GOOGLE_MAP);

        ArpuItineraryMapActivity screen = openFromItinerary(true, -1);
        GoogleMap map = ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentByTag("gmap_fragment_tag")).getMap();
        // Ads are told apart by their marker titles, "Place" for ads and "Place_geo" for geomarker
        // ads.
        TestSupport.waitFor(() -> adMarkers(map, "Place").size() > 0 && adMarkers(map, "Place_geo").size() > 0);
        List<com.google.android.gms.maps.model.Marker> placed = adMarkers(map, "Place");
        assertEquals(1, placed.size());
        assertEquals(1, adMarkers(map, "Place_geo").size());
        assertEquals(-12.0590, placed.get(0).getPosition().latitude, 1e-9);

        // Tapped, the ad opens its picture with its link.
        assertTrue(map.performMarkerClick(placed.get(0)));
        // The tap shows a dialog whose btn1 carries the first link's label.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ver", ((TextView) ad.findViewById(R.id.btn1)).getText().toString());
    }

    private static List<com.google.android.gms.maps.model.Marker> adMarkers(GoogleMap map, String title) {
        List<com.google.android.gms.maps.model.Marker> ads = new ArrayList<>();
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) ads.add(marker);
        }
        return ads;
    }
}
