/*
 * Robolectric tests that open LogInActivity with intents carrying the "NextActivity", "AvoidLogin"
 * and "BackPressAllowed" extras, then check three things: which activity it starts next, whether
 * it finishes, and who the Firebase user is. Before each test, setUp initializes Firebase and
 * signs out, so every test begins with no current user. The first test follows the whole path: the
 * main screen's favorites click, then the sign-in screen, then the result coming back to login.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.firebase.ui.auth.AuthUISignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import pe.velsatro.android.util.AppInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test reads started intents from the activity's shadow, so tests must not share activity
 * instances.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @Before
    public void setUp() {
        // Firebase is set up at the start, as the launcher does.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Signing out here is what lets the tests assert a null current user after a skip or a
        // cancelled sign-in.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds the intent with the three extras the screen reads, then runs the activity through its
     * startup lifecycle before returning it.
     */
    private static LogInActivity launch(String next, boolean avoidLogin, boolean backPressAllowed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class)
                .putExtra("NextActivity", next)
                .putExtra("AvoidLogin", avoidLogin)
                .putExtra("BackPressAllowed", backPressAllowed);
        return Robolectric.buildActivity(LogInActivity.class, intent).setup().get();
    }

    @Test
    public void signInFromTheDrawerGoesOnToFavorites() throws Exception {
        // The favorites click comes from a signed-out main screen, and the intent it starts is the
        // one used to open login.
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.idle();
        main.onClickFavorites(null);
        Intent toLogin = TestSupport.nextStarted(main);
        ActivityController<LogInActivity> screen = Robolectric.buildActivity(LogInActivity.class, toLogin).setup();
        LogInActivity login = screen.get();
        // When opened from the drawer, the screen keeps its skip button hidden.
        assertEquals(View.GONE, login.findViewById(R.id.btnGoToApp).getVisibility());

        login.findViewById(R.id.btnGoToLogIn).performClick();
        Intent toSignIn = shadowOf(login).getNextStartedActivity();
        // Login is paused and stopped while the sign-in activity is in front, as it would be when
        // covered on a device.
        screen.pause().stop();
        // Presets the user that the sign-in activity returns as its result.
        AuthUISignInActivity.setSignInUser("uid-ana", "ana@example.com", "Ana Quispe");
        Activity signIn = Robolectric.buildActivity(AuthUISignInActivity.class, toSignIn).setup().get();
        // As on a device, the screen starts again before the result reaches it.
        screen.restart();
        // Hands the sign-in activity's own result code and intent back to login, as its activity
        // result.
        shadowOf(login).receiveResult(toSignIn, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        TestSupport.idle();

        assertEquals("uid-ana", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertFalse(TestSupport.logs("FirebaseAnalytics", "event app_instance_info ").isEmpty());
        // Favorites must be the first started activity, and the next line checks that nothing else
        // was queued after it.
        assertEquals(FavoritesActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void skipLinkShowsTheLoaderAndGoesOnWithoutSigningIn() {
        LogInActivity login = launch("MyActivity", true, false);
        View skip = login.findViewById(R.id.btnGoToApp);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();

        // The skip shows a dialog whose layout holds the loader view.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvLoader) != null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(MyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signedInUserSkipsTheScreenToTheScreenNextActivityNames() {
        // A user signed in before launch makes the screen forward at once instead of asking for
        // login.
        FirebaseAuth.getInstance().signIn("uid-ana", "ana@example.com", "Ana Quispe", "password");
        // Each key is also the assertion message, so a wrong route names the extra value that
        // failed.
        Map<String, String> routes = new LinkedHashMap<>();
        routes.put("NEXT_ACTIVITY_REPORTR7", "pe.velsatro.android.ui.report.ReportActivity");
        routes.put("NEXT_ACTIVITY_REPORT_CARD_R7", "pe.velsatro.android.ui.report.card.ReportCardActivity");
        routes.put("ReportApp", ReportAppActivity.class.getName());
        routes.put("ReportTransport", ReportTransportActivity.class.getName());
        routes.put("Favorites", FavoritesActivity.class.getName());
        routes.put("MyActivity", MyActivity.class.getName());
        routes.put("Contribute", ContributeActivity.class.getName());
        for (Map.Entry<String, String> route : routes.entrySet()) {
            LogInActivity login = launch(route.getKey(), false, false);
            assertEquals(route.getKey(), route.getValue(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertTrue(login.isFinishing());
        }
        // A name outside the table starts nothing, and the latest dialog must not be left showing.
        LogInActivity unknown = launch("Elsewhere", false, false);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelledSignInStaysOnTheScreen() {
        LogInActivity login = launch("Favorites", false, true);
        login.findViewById(R.id.btnGoToSignIn).performClick();
        Intent toSignIn = shadowOf(login).getNextStartedActivity();

        // A cancelled sign-in with no data must leave the user signed out and the screen open.
        shadowOf(login).receiveResult(toSignIn, Activity.RESULT_CANCELED, null);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backClosesTheScreenOnlyWithBackPressAllowed() {
        // Without BackPressAllowed, back is ignored and the screen keeps running.
        LogInActivity kept = launch("Favorites", false, false);
        kept.onBackPressed();
        assertFalse(kept.isFinishing());

        LogInActivity closed = launch("Favorites", false, true);
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
    }
}
