/*
 * Tests for the contribute screen: adding a stop where the user stands, and sharing a bus
 * position. With a user signed in, both write under that user's node in the Firebase database;
 * without one, they start LogInActivity. setUp signs out, removes "users", empties the shared
 * route id, caches one route for the route picker and grants both location permissions. The fix
 * helper feeds a location with a chosen time through TestSupport.standAt.
 */
package pe.velsatro.android;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pe.velsatro.android.ui.report.ReportScreens;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.vo.firebase.StopCollected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContributeActivityTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signOut();
        // Reset here; the last two tests set it to true before building the screen directly.
        TMApp.x = false;
        FirebaseDatabase.getInstance().getReference("users").removeValue();
        // An empty id is what the sharing tests expect whenever no route is being shared.
        UiUtils.saveSharedRouteId(app, "");
        ReportScreens.cacheOneRoute();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void fix(double lat, double lng, long time) {
        Location location = TestSupport.fix(lat, lng);
        // The time is set on the fix before it is fed in, so each test decides how old the screen
        // sees it to be.
        location.setTime(time);
        TestSupport.standAt(location);
    }

    /**
     * Opens the main screen, clicks the drawer's "Contribuir" item and builds ContributeActivity
     * from the intent that click started, failing if anything else was started.
     */
    private ContributeActivity openFromTheDrawer() throws Exception {
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.drawerItem(main, "Contribuir").performClick();
        Intent next = TestSupport.nextStarted(main);
        assertEquals(ContributeActivity.class.getName(), next.getComponent().getClassName());
        ContributeActivity contribute = Robolectric.buildActivity(ContributeActivity.class, next).setup().get();
        TestSupport.idle();
        return contribute;
    }

    private void addStop(ContributeActivity contribute, String name) {
        // A fix a minute old, at another position, is the current one when the button is pressed.
        fix(-12.10, -77.10, System.currentTimeMillis() - 60_000);
        contribute.findViewById(R.id.btnAddStopHere).performClick();
        // The fix that comes right after the tap is closer to it than the old one.
        fix(-12.0464, -77.0428, System.currentTimeMillis());
        // Advancing the main looper one second lets the screen take the newer fix and show the
        // name dialog. The stop is pushed only after a name is entered and submit is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etNombreParadero)).setText(name);
        dialog.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
    }

    @Test
    public void addStopHerePushesTheNamedStopAtTheFixClosestToTheTap() throws Exception {
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        ContributeActivity contribute = openFromTheDrawer();

        addStop(contribute, "Paradero Plaza");

        // The pushed stop has the newer fix's coordinates, not those of the minute-old fix, along
        // with the typed alias and a positive timestamp.
        DataSnapshot stops = TestSupport.read("users/u1/stopsCollected");
        StopCollected stop = stops.getChildren().iterator().next().getValue(StopCollected.class);
        assertEquals("Paradero Plaza", stop.getAlias());
        assertEquals(-12.0464, stop.getLat(), 1e-9);
        assertEquals(-77.0428, stop.getLng(), 1e-9);
        assertTrue(stop.getTimestamp() > 0);
        assertEquals(app.getString(R.string.toastThanksForSaveStop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFixLostAfterTheTapStillOffersTheStopAtTheTapsFix() throws Exception {
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        ContributeActivity contribute = openFromTheDrawer();
        fix(-12.0464, -77.0428, System.currentTimeMillis());
        contribute.findViewById(R.id.btnAddStopHere).performClick();
        // Denying the permission right after the tap means no newer fix arrives. After five
        // seconds the dialog still appears, and the stop keeps the fix from the tap.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etNombreParadero)).setText("Paradero Plaza");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
        StopCollected stop = TestSupport.read("users/u1/stopsCollected").getChildren().iterator().next().getValue(StopCollected.class);
        assertEquals(-12.0464, stop.getLat(), 1e-9);
    }

    @Test
    public void withoutAUserAddingAStopOrSharingAsksToSignIn() throws Exception {
        TMApp.x = true;
        // Built directly rather than from the drawer, with nobody signed in after setUp.
        ContributeActivity contribute = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        TestSupport.idle();

        // Nothing is written under "users"; a toast asks for login and LogInActivity is started
        // instead.
        addStop(contribute, "Paradero Plaza");
        assertFalse(TestSupport.read("users").exists());
        assertEquals(app.getString(R.string.login_is_required_to_contribute), ShadowToast.getTextOfLatestToast());
        assertEquals(LogInActivity.class.getName(), TestSupport.nextStarted(contribute).getComponent().getClassName());

        // Sharing also asks for a login and leaves the shared route id empty.
        contribute.findViewById(R.id.btnShareBusPosition).performClick();
        assertEquals(LogInActivity.class.getName(), TestSupport.nextStarted(contribute).getComponent().getClassName());
        assertEquals("", UiUtils.getSharedRouteId(app));
    }

    @Test
    public void shareBusPositionSavesThePickedRouteAndASecondTapStops() throws Exception {
        TMApp.x = true;
        FirebaseAuth.getInstance().signIn("u1", "ana@example.com", "Ana", "password");
        ContributeActivity contribute = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        TestSupport.idle();
        TextView label = contribute.findViewById(R.id.tvSharingBusPosition);
        // With a user signed in, the share button is visible before anything is tapped.
        assertEquals(android.view.View.VISIBLE, contribute.findViewById(R.id.btnShareBusPosition).getVisibility());

        contribute.findViewById(R.id.btnShareBusPosition).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Connecting before a route is picked saves nothing.
        dialog.findViewById(R.id.btnConnect).performClick();
        assertEquals(app.getString(R.string.pleaseFirstCompleteRouteName), ShadowToast.getTextOfLatestToast());
        assertEquals("", UiUtils.getSharedRouteId(app));

        AutoCompleteTextView busName = dialog.findViewById(R.id.etBusName);
        // pickRoute selects "120" from the suggestions. The id later stored is "1:120", so a
        // picked route is saved, not the typed text.
        ReportScreens.pickRoute(busName, "120");
        // Nor when the picked route's name is then edited.
        busName.setText("12");
        dialog.findViewById(R.id.btnConnect).performClick();
        assertEquals("", UiUtils.getSharedRouteId(app));
        ReportScreens.pickRoute(busName, "120");
        dialog.findViewById(R.id.btnConnect).performClick();
        TestSupport.idle();
        // After a valid pick and connect, the shared route id is stored and the label offers to
        // stop sharing.
        assertEquals("1:120", UiUtils.getSharedRouteId(app));
        assertEquals(app.getString(R.string.stopShareBusPosition), label.getText().toString());

        // A second tap on the share button while sharing clears the id and restores the label.
        contribute.findViewById(R.id.btnShareBusPosition).performClick();
        assertEquals("", UiUtils.getSharedRouteId(app));
        assertEquals(app.getString(R.string.shareBusPosition), label.getText().toString());
    }
}
