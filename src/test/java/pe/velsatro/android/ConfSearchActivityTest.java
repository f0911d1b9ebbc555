/*
 * Tests for the search settings screen, whose rows for maximum walking distance, traverse modes
 * and optimisation type write to the default shared preferences. The first test checks that the
 * restart button rebuilds the screen from those values. The second checks that the main screen's
 * planner request carries them. Traverse modes are kept as a TraverseModeSet mask under
 * "traverse_mode_set", which storedModes turns back into a set. The second test runs a local
 * HttpServer as a custom planner server and captures the query of its /otp/plan request.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.routing.core.TraverseMode;
import org.quaroria.routing.core.TraverseModeSet;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import pe.velsatro.android.util.UiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfSearchActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Cleared before each test, so the screen starts from its defaults.
        prefs.edit().clear().commit();
    }

    private static View row(ConfSearchActivity screen, int containerId, int index) {
        return ((LinearLayout) screen.findViewById(containerId)).getChildAt(index);
    }

    private static boolean radio(ConfSearchActivity screen, int containerId, int index) {
        return ((RadioButton) row(screen, containerId, index).findViewById(R.id.rbOption)).isChecked();
    }

    private static TraverseModeSet storedModes(SharedPreferences prefs) {
        TraverseModeSet modes = new TraverseModeSet();
        // A missing key yields -1, the int with every bit set.
        modes.setMask(prefs.getInt("traverse_mode_set", -1));
        return modes;
    }

    /** A stored walk distance is snapped to a row; the rows save, and the restarted screen shows what they saved. */
    @Test
    public void drawerOpensTheSearchSettingsWhoseRowsSaveAndSurviveARestart() {
        // The stored 1000 is not one of the rows' values. Opening the screen rewrites the
        // preference to 850 and checks the third row, so the stored value itself changes, not just
        // what is shown.
        prefs.edit().putString("max_walking_distance", "1000").commit();
        Intent toSearch = TestSupport.fromDrawer("Configurar búsqueda");
        assertEquals(ConfSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        ConfSearchActivity screen = Robolectric.buildActivity(ConfSearchActivity.class, toSearch).setup().get();
        assertEquals("850", prefs.getString("max_walking_distance", null));
        assertTrue(radio(screen, R.id.llContentMaxWalkDistances, 2));

        // The fourth distance row stores 1300, the second mode row removes TRAM, and the second
        // optimise row sets optimise mode 0 with the walk speed from
        // default_less_walk_walk_speed_por100 divided by 100.
        row(screen, R.id.llContentMaxWalkDistances, 3).performClick();
        assertEquals("1300", prefs.getString("max_walking_distance", null));
        row(screen, R.id.llContentTraverseModes, 1).performClick();
        assertFalse(storedModes(prefs).contains(TraverseMode.TRAM));
        row(screen, R.id.llContentOptimizeTypes, 1).performClick();
        float lessWalk = context.getResources().getInteger(R.integer.default_less_walk_walk_speed_por100) / 100f;
        assertEquals(lessWalk, UiUtils.getWalkSpeed(context), 0f);
        assertEquals(0, UiUtils.getOptimizeMode(context));

        // Restarting asks for confirmation. The positive button finishes this screen and starts a
        // new one, and that intent builds the restarted instance.
        screen.findViewById(R.id.restartButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(screen).getNextStartedActivity();
        ConfSearchActivity restarted = Robolectric.buildActivity(ConfSearchActivity.class, again).setup().get();
        // The restarted screen shows the saved values: the fourth distance row, TRAM's checkbox
        // unchecked, and the second optimise row.
        assertTrue(radio(restarted, R.id.llContentMaxWalkDistances, 3));
        assertFalse(((CheckBox) row(restarted, R.id.llContentTraverseModes, 1).findViewById(R.id.cbOption)).isChecked());
        assertTrue(radio(restarted, R.id.llContentOptimizeTypes, 1));
    }

    /**
     * In Lima the bus row takes the gondola along, the corridor row bans every selectable corridor,
     * and the main screen's planner request carries what the rows saved.
     */
    @Test
    public void thePlannerRequestOfTheMainScreenCarriesTheSearchSettings() throws Exception {
        // Two corridors are written to the database as selectable modes, giving the corridor row
        // something to ban.
        FirebaseDatabase.getInstance().getReference("config/selectableModes").setValue(Arrays.asList("COR_AZUL", "COR_ROJO"));
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 lets the system choose a free port. The handler records the raw query of the plan
        // request and answers with an empty JSON object.
        HttpServer planner = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        planner.createContext("/otp/plan", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            byte[] body = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        planner.start();
        try {
            // The custom server URL ends in /otp, so the planner's plan request reaches the
            // /otp/plan context above.
            prefs.edit().putBoolean("selected_custom_server", true)
                    .putString("custom_server_url", "http://127.0.0.1:" + planner.getAddress().getPort() + "/otp").commit();
            // The main screen is built once before the settings screen, and idle lets its startup
            // work finish, including reading the selectable corridors.
            Robolectric.buildActivity(MyActivity.class).setup();
            TestSupport.idle();
            ConfSearchActivity screen = Robolectric.buildActivity(ConfSearchActivity.class).setup().get();

            // Clicking the bus row twice removes BUS and then restores it. Restoring it also adds
            // GONDOLA, so both modes follow this one row.
            row(screen, R.id.llContentTraverseModes, 0).performClick();
            assertFalse(storedModes(prefs).contains(TraverseMode.BUS));
            row(screen, R.id.llContentTraverseModes, 0).performClick();
            assertTrue(storedModes(prefs).contains(TraverseMode.BUS));
            assertTrue(storedModes(prefs).contains(TraverseMode.GONDOLA));
            // The corridor row stores the whole selectable set written above as the set later sent
            // as bannedRoutes.
            row(screen, R.id.llContentTraverseModes, 2).performClick();
            assertEquals(new HashSet<>(Arrays.asList("COR_AZUL", "COR_ROJO")), UiUtils.getStoredSet(context));
            // The first distance row and the third optimise row; the request must then show
            // maxWalkDistance=200 and optimize=TRANSFERS.
            row(screen, R.id.llContentMaxWalkDistances, 0).performClick();
            row(screen, R.id.llContentOptimizeTypes, 2).performClick();

            // A deep link with destination and origin coordinates and labels makes the main screen
            // search at once, sending the plan request to the local server.
            Intent search = new Intent(context, MyActivity.class).setData(android.net.Uri.parse(
                    "https://velsatro.pe/ruta?lat=-12.1&lon=-77.03&lab=Destino&lat1=-12.05&lon1=-77.04&lab1=Origen"));
            Robolectric.buildActivity(MyActivity.class, search).setup();
            TestSupport.waitFor(() -> query.get() != null);
            // The raw query is URL-decoded so the comma lists can be matched as text. The order of
            // bannedRoutes is not fixed, so both orders are accepted.
            String sent = java.net.URLDecoder.decode(query.get(), "UTF-8");
            assertTrue(sent, sent.contains("mode=WALK,TRAM,SUBWAY,BUS,GONDOLA&"));
            assertTrue(sent, sent.contains("maxWalkDistance=200&"));
            assertTrue(sent, sent.contains("optimize=TRANSFERS&"));
            assertTrue(sent, sent.contains("bannedRoutes=COR_AZUL,COR_ROJO") || sent.contains("bannedRoutes=COR_ROJO,COR_AZUL"));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            planner.stop(0);
        }
    }
}
