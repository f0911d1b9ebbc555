/*
 * Shared fixtures for the report-screen tests, running against the in-test Firebase, Robolectric
 * shadows and TestSupport. A test usually calls signedInWithAFix first, then open or
 * openFromTheHub to reach a screen. It feeds the screen a route through cacheOneRoute with
 * pickRoute, or through routeSearchResult. It ends with refused for a rejected submit, or with
 * sent to read back the single stored report. refused asserts that the reports node does not
 * exist, so it relies on signedInWithAFix having cleared that node.
 */
package pe.velsatro.android.ui.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

import pe.velsatro.android.TestSupport;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.util.RouteCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the contribute and report tests share: the main screen's drawer, a signed-in user with a known fix, the hub, and reading the reports back. */
public final class ReportScreens {
    /**
     * Fixed coordinates of the simulated fix; tests compare the lat and lng stored in reports
     * against these constants.
     */
    public static final double LAT = -12.0464;
    public static final double LNG = -77.0428;

    private ReportScreens() {
    }

    /** Signs a user in, gives the device a fix and clears the reports. */
    public static void signedInWithAFix() {
        // Clearing first keeps reports from an earlier test out of the way, since refused expects
        // none and sent expects exactly one.
        FirebaseDatabase.getInstance().getReference("reports").removeValue();
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        // Granting the permission lets screens that read the location treat it as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.standAt(TestSupport.fix(LAT, LNG));
    }

    /** The screen that the hub's button opens. */
    public static <T extends Activity> T openFromTheHub(int button, Class<T> screen) throws Exception {
        return open(ReportActivity.class, button, screen);
    }

    /** The screen that the button of the screen first opened opens. */
    public static <T extends Activity> T open(Class<? extends Activity> first, int button, Class<T> screen) throws Exception {
        Activity hub = Robolectric.buildActivity(first).setup().get();
        hub.findViewById(button).performClick();
        Intent next = TestSupport.nextStarted(hub);
        // This fails when the click started a different screen than expected, before anything is
        // built from the intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent carries over any extras the first screen put in it.
        T report = Robolectric.buildActivity(screen, next).setup().get();
        // Idling runs work the screen posted while starting, before the test touches it.
        TestSupport.idle();
        return report;
    }

    /** The route service's answer, cached on the device: one route, 120. */
    public static void cacheOneRoute() {
        RouteCache.save(new Gson().fromJson("[{\"id\":\"120\",\"shortName\":\"120\",\"longName\":\"Callao - Centro\"}]", Route[].class),
                RuntimeEnvironment.getApplication());
    }

    /** Picks the first suggestion for the typed text, as a tap on the field's dropdown does. */
    public static void pickRoute(AutoCompleteTextView field, String typed) throws InterruptedException {
        ((Filterable) field.getAdapter()).getFilter().filter(typed);
        // Filtering does not finish within the filter call, so this polls until the adapter has at
        // least one item. Item 0 is then the first match.
        TestSupport.waitFor(() -> field.getAdapter().getCount() > 0);
        // The listener is called directly with position 0. Because the parent and view are null
        // and the id is 0, the listener must work from the position alone.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** The route search's answer (route 120), as the report screens' route field receives it. */
    public static Intent routeSearchResult() {
        // The tests expect the stored route id to be the ROUTE_ID value "1:120", not the short
        // name.
        return new Intent().putExtra("ROUTE_ID", "1:120").putExtra("ROUTE_SHORT_NAME", "120")
                .putExtra("ROUTE_LONG_NAME", "Callao - Centro").putExtra("ROUTE_ALIAS_NAME", "El Chino");
    }

    /** Submitting showed the screen's own message and wrote nothing. */
    public static void refused(Activity screen, int submitButton, String message) {
        screen.findViewById(submitButton).performClick();
        TestSupport.idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The whole reports node must be absent, so this holds only if nothing was written since
        // signedInWithAFix cleared it.
        assertFalse(TestSupport.read("reports").exists());
        // A refused submit must leave the screen open.
        assertFalse(screen.isFinishing());
    }

    /** The one report of that kind, as written with the server's timestamp, after which the screen closed. */
    public static <T> T sent(Activity screen, Class<T> kind) {
        assertTrue(screen.isFinishing());
        Iterator<DataSnapshot> reports = TestSupport.read("reports/" + kind.getSimpleName()).getChildren().iterator();
        // next throws if no report of this kind was written. The hasNext check then fails if a
        // second report exists.
        DataSnapshot report = reports.next();
        assertFalse(reports.hasNext());
        // Only the type of the timestamp is checked, not its value.
        assertTrue(report.child("timestamp").getValue() instanceof Long);
        assertEquals("u1", report.child("uid").getValue());
        // The stored child is mapped onto kind, so that class must deserialize every field the
        // tests assert on.
        return report.getValue(kind);
    }
}
