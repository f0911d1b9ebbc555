/*
 * Drives the report hub and its app and transport report screens under Robolectric. It checks
 * refusals for incomplete forms, the single record written under reports/app or reports/transport,
 * and the redirect to sign-in when nobody is signed in. setUp uses ReportScreens to sign in with a
 * location fix and cache one route, so the screens have a user, a last location and a route to
 * pick. onlyChild reads the written data back and requires exactly one record.
 */
package pe.velsatro.android;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.vo.firebase.AppReport;
import pe.velsatro.android.vo.firebase.TransportReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The legacy report hub and its app and transport reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Used to read the string resources that the toasts and refusals are compared with.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ReportScreens.signedInWithAFix();
        ReportScreens.cacheOneRoute();
    }

    private static DataSnapshot onlyChild(String path) {
        Iterator<DataSnapshot> children = TestSupport.read(path).getChildren().iterator();
        // next() throws when nothing was written, and the hasNext check rejects a second record,
        // so exactly one report must exist.
        DataSnapshot child = children.next();
        assertFalse(children.hasNext());
        return child;
    }

    /** Taps the option that shows the label. */
    private static void choose(ViewGroup options, String label) {
        // Every child option in whose views TestSupport.findText finds the label is clicked;
        // options without it are left alone.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (TestSupport.findText(options.getChildAt(i), label) != null) options.getChildAt(i).performClick();
        }
    }

    @Test
    public void appReportSendsItsCategoryDetailsAndLastLocationThenThanksAndCloses() throws Exception {
        // ReportScreens.open presses the hub's button and returns the report screen it started.
        ReportAppActivity screen = ReportScreens.open(ReportActivity.class, R.id.btnReportApp, ReportAppActivity.class);

        // No category yet: the check refuses and nothing is written.
        ReportScreens.refused(screen, R.id.btnSubmitReport, app.getString(R.string.please_choose_an_option));

        // Choosing this option must produce the type CRASHED in the stored report.
        choose(screen.findViewById(R.id.llReportAppOpts), "The app closes by itself");
        ((TextView) screen.findViewById(R.id.etProblemDetails)).setText("Se cierra al buscar");
        screen.findViewById(R.id.btnSubmitReport).performClick();
        // Runs pending work so the write and the thank-you toast finish before the data is read.
        TestSupport.idle();

        AppReport report = onlyChild("reports/app").getValue(AppReport.class);
        assertEquals("CRASHED", report.getType());
        assertEquals("Se cierra al buscar", report.getDetails());
        // The report's position is the fix from setUp, not one taken at submit time.
        assertEquals(ReportScreens.LAT, report.getLat(), 1e-9);
        assertEquals(ReportScreens.LNG, report.getLng(), 1e-9);
        // The timestamp is stored as a Long.
        assertTrue(report.getTimestamp() instanceof Long);
        assertEquals(app.getString(R.string.thanks_for_report), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void transportReportNeedsACategoryAndAPickedRouteThenSendsTheRouteId() throws Exception {
        ReportTransportActivity screen = ReportScreens.open(ReportActivity.class, R.id.btnReportTransport, ReportTransportActivity.class);

        // Dirty bus must be stored as type CLEANING.
        choose(screen.findViewById(R.id.llReportOpts), "Dirty bus");
        AutoCompleteTextView busName = screen.findViewById(R.id.etBusName);
        busName.setText("120");
        // Typed text that matches a route name is refused until a route is picked from the
        // suggestions.
        ReportScreens.refused(screen, R.id.btnSubmitReport, app.getString(R.string.please_choose_route_name));
        // A picked route whose name is then edited is no longer the route shown.
        ReportScreens.pickRoute(busName, "120");
        busName.setText("12");
        ReportScreens.refused(screen, R.id.btnSubmitReport, app.getString(R.string.please_choose_route_name));

        // Picking the route again after the edit makes the form valid.
        ReportScreens.pickRoute(busName, "120");
        ((TextView) screen.findViewById(R.id.etProblemDetails)).setText("Bus sucio");
        screen.findViewById(R.id.btnSubmitReport).performClick();
        TestSupport.idle();

        TransportReport report = onlyChild("reports/transport").getValue(TransportReport.class);
        assertEquals("CLEANING", report.getType());
        // The stored route id is the picked route's id, 120.
        assertEquals("120", report.getRouteId());
        assertEquals("Bus sucio", report.getDetails());
        assertTrue(report.getTimestamp() instanceof Long);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAUserTheHubSendsEachReportToSignInNamingIt() throws Exception {
        // Signing out makes the hub send each report button to sign-in instead of its screen.
        FirebaseAuth.getInstance().signOut();
        ReportActivity hub = Robolectric.buildActivity(ReportActivity.class).setup().get();
        int[] buttons = {R.id.btnReportApp, R.id.btnReportTransport};
        String[] next = {"ReportApp", "ReportTransport"};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            Intent login = TestSupport.nextStarted(hub);
            assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(next[i], login.getStringExtra("NextActivity"));
            // The defaults are the opposite of the expected values, so a missing extra fails the
            // check.
            assertFalse(login.getBooleanExtra("AvoidLogin", true));
            assertTrue(login.getBooleanExtra("BackPressAllowed", false));
        }
    }
}
