/*
 * Tests the login gate that decides where a user goes after sign-in. Remote Config values, set per
 * test, drive the button text, the intro texts of the extra-data form and the welcome slider
 * pages. Database contents under users decide whether a signed-in account goes to the taxi screen
 * or to the extra-data form. setUp initialises Firebase, signs out and clears users, so each test
 * picks who is signed in and what is stored. Screens are built after server values are set, since
 * they read those values when they are created.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.auth.AuthUISignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.taxi.TaxiActivity;
import pe.velsatro.android.util.AppInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckUsuExtraDataActivityTest {

    @Before
    public void setUp() {
        // Firebase is set up at the start, as the launcher does.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Signing out and clearing users stops state from leaking between tests.
        FirebaseAuth.getInstance().signOut();
        users().removeValue();
        TestSupport.idle();
    }

    /**
     * Every account node lives under this reference.
     */
    static DatabaseReference users() {
        return FirebaseDatabase.getInstance().getReference("users");
    }


    private static CheckUsuExtraDataActivity launch() {
        return Robolectric.buildActivity(CheckUsuExtraDataActivity.class).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSignInTextsHaveDefaultsUntilServedValuesReplaceThem() {
        FirebaseAuth.getInstance().signIn("uid-eva", null, "Eva Torres", "google.com");
        // The login button's text for a signed-in user, and the intro over the extra-data form.
        CheckUsuExtraDataActivity login = launch();
        AskExtraUserDataActivity extra = Robolectric.buildActivity(AskExtraUserDataActivity.class).setup().get();
        TestSupport.idle();
        // Before any served value exists, only non-empty defaults are checked, since their wording
        // comes from resources.
        assertFalse(text(login, R.id.loginButton).isEmpty());
        assertFalse(text(extra, R.id.tvTitle).isEmpty());
        assertFalse(text(extra, R.id.btnContinue).isEmpty());

        FirebaseRemoteConfig.setServerValue("r5_login_button_text_con_user_id", "Seguir");
        FirebaseRemoteConfig.setServerValue("r5_extra_data_intro_screen", "{\"title\":\"Hola\",\"buttonText\":\"Vamos\"}");
        // New screens are built because the served values are read when a screen is created.
        login = launch();
        extra = Robolectric.buildActivity(AskExtraUserDataActivity.class).setup().get();
        TestSupport.idle();
        assertEquals("Seguir", text(login, R.id.loginButton));
        assertEquals("Hola", text(extra, R.id.tvTitle));
        assertEquals("Vamos", text(extra, R.id.btnContinue));
    }

    @Test
    public void signInWithCompleteAccountOpensTheTaxiScreen() throws Exception {
        FirebaseRemoteConfig.setServerValue("r5_login_type_sin_user_id", "slider");
        FirebaseRemoteConfig.setServerValue("r5_login_slider_bienvenida", "{\"enable\":true,\"title\":\"Bienvenido\"}");
        FirebaseRemoteConfig.setServerValue("r5_login_slider_taxis", "{\"enable\":true,\"title\":\"Taxis\"}");
        // Of the three slider pages, this one is disabled, so the slider shows only the two
        // enabled pages.
        FirebaseRemoteConfig.setServerValue("r5_login_slider_reportes", "{\"enable\":false,\"title\":\"Reportes\"}");
        DatabaseReference ana = users().child("uid-ana");
        // A phone number, first and last name and ID number together make the account complete.
        ana.child("accountKit").child("phone").child("number").setValue("+51987654321");
        ana.child("firstName").setValue("Ana");
        ana.child("lastName").setValue("Quispe");
        ana.child("idNumber").setValue("45678912");
        CheckUsuExtraDataActivity screen = launch();
        TestSupport.idle();
        ViewPager slider = screen.findViewById(R.id.viewPager);
        assertEquals(2, slider.getAdapter().getCount());

        screen.findViewById(R.id.loginButton).performClick();
        // The login button starts the sign-in activity. The test builds that activity from the
        // intent and hands its result back, as the system would.
        Intent toSignIn = shadowOf(screen).getNextStartedActivity();
        AuthUISignInActivity.setSignInUser("uid-ana", "ana@example.com", "Ana Quispe");
        Activity signIn = Robolectric.buildActivity(AuthUISignInActivity.class, toSignIn).setup().get();
        shadowOf(screen).receiveResult(toSignIn, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        Intent next = TestSupport.nextStarted(screen);
        assertEquals(TaxiActivity.class.getName(), next.getComponent().getClassName());
        // After a complete sign-in, a currentTrip node is written for the account and the gate
        // finishes itself.
        assertNotNull(TestSupport.read(ana.child("currentTrip")).getValue());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSliderWithoutAnyPageStillOpens() {
        FirebaseRemoteConfig.setServerValue("r5_login_type_sin_user_id", "slider");
        // Null values leave the slider with zero pages, and the screen still builds.
        FirebaseRemoteConfig.setServerValue("r5_login_slider_bienvenida", null);
        FirebaseRemoteConfig.setServerValue("r5_login_slider_taxis", null);
        CheckUsuExtraDataActivity screen = launch();
        TestSupport.idle();
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void signedInUserWithMissingDataGoesOnOnceAfterTheLoginButton() throws Exception {
        // This account has a phone and a first name but no last name or ID number.
        FirebaseAuth.getInstance().signIn("uid-luis", "luis@example.com", "Luis Rojas", "password");
        DatabaseReference luis = users().child("uid-luis");
        luis.child("accountKit").child("phone").child("number").setValue("+51912345678");
        luis.child("firstName").setValue("Luis");
        CheckUsuExtraDataActivity screen = launch();
        TestSupport.idle();
        // The first time after the update the checks only hide the loader.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.loginButton).performClick();
        TestSupport.idle();

        assertEquals(AskExtraUserDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The second poll is null, so the form was opened only once.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void phoneUsedByAnotherAccountShowsItsToastAndSignsOut() {
        FirebaseAuth.getInstance().signIn("uid-rosa", "rosa@example.com", "Rosa Huamán", "password");
        CheckUsuExtraDataActivity screen = launch();
        TestSupport.idle();

        // The phone registration's answer, as the server writes it.
        users().child("uid-rosa").child("phoneRegistration").child("status").setValue("PHONE_ALREADY_REGISTERED_BY_OTHER_ACCOUNT");
        TestSupport.idle();

        assertTrue(ShadowToast.showedToast("Este número ya ha sido usado por otra cuenta."));
        // The refused account is signed out and stays on this screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
