/*
 * Tests the form that asks a signed-in account for the data it lacks. setUp clears the users tree,
 * signs in a user without an email and stores only a first name. launch builds the screen and taps
 * past its intro, and fill types the three missing fields. The tests cover a valid submit, which
 * saves to the database and auth and opens the taxi screen; the ID length rules per type; and the
 * refusal of an email already used by another account.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskExtraUserDataActivityTest {

    /**
     * The signed-in user's database node, which setUp writes and each test reads back.
     */
    private DatabaseReference eva;

    @Before
    public void setUp() {
        // Firebase is set up at the start, as the launcher does.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // Removing the whole users tree means each test starts with only the first name written
        // below.
        FirebaseDatabase.getInstance().getReference("users").removeValue();
        // Eva signed in without an email; her first name is already stored.
        FirebaseAuth.getInstance().signIn("uid-eva", null, "Eva Torres", "google.com");
        eva = FirebaseDatabase.getInstance().getReference("users").child("uid-eva");
        eva.child("firstName").setValue("Eva");
        // Idling lets the sign-in and the write settle before any screen reads the account.
        TestSupport.idle();
    }

    /**
     * The continue tap moves past the intro, so the returned screen shows the form.
     */
    private static AskExtraUserDataActivity launch() {
        AskExtraUserDataActivity screen = Robolectric.buildActivity(AskExtraUserDataActivity.class).setup().get();
        TestSupport.idle();
        screen.findViewById(R.id.btnContinue).performClick();
        return screen;
    }

    private static void type(AskExtraUserDataActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        // Idling after each entry lets validation run before the next field is typed or checked.
        TestSupport.idle();
    }

    /** The fields the account lacks: last name, email and ID number. */
    private static void fill(AskExtraUserDataActivity screen, String email, String idNumber) {
        type(screen, R.id.etLastName, "Torres");
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etIdNumber, idNumber);
    }

    private static boolean shown(AskExtraUserDataActivity screen, int view) {
        return screen.findViewById(view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void missingFieldsAreAskedSavedAndTheTaxiScreenOpens() throws Exception {
        AskExtraUserDataActivity screen = launch();
        assertFalse(shown(screen, R.id.nameLayout));
        // The stored first name hides the name field, while last name, email and ID type are still
        // asked for.
        assertTrue(shown(screen, R.id.lastNameLayout) && shown(screen, R.id.etEmail) && shown(screen, R.id.spinnerIdType));

        fill(screen, "eva@example.com", "45678912");
        // The enabled submit button shows only once every field is valid; otherwise a disabled one
        // takes its place.
        assertTrue(shown(screen, R.id.btnSubmit));
        screen.findViewById(R.id.btnSubmit).performClick();

        Intent next = TestSupport.nextStarted(screen);
        assertEquals(TaxiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Torres", TestSupport.read(eva.child("lastName")).getValue());
        assertEquals("45678912", TestSupport.read(eva.child("idNumber")).getValue());
        // The ID type stays at the spinner's first entry, which is saved as "dni".
        assertEquals("dni", TestSupport.read(eva.child("idType")).getValue());
        // The existing first name is kept, not overwritten.
        assertEquals("Eva", TestSupport.read(eva.child("firstName")).getValue());
        // The email goes to the auth account rather than to the database node.
        assertEquals("eva@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Typing the last name logs an input_interaction analytics event for that field.
        assertTrue(loggedInputInteraction("apellido"));
    }

    @Test
    public void dniOfSevenDigitsIsRefusedAndNothingIsSaved() {
        AskExtraUserDataActivity screen = launch();
        // Seven digits is one short for a DNI, so the hint shows and the enabled submit stays
        // hidden.
        fill(screen, "eva@example.com", "4567891");

        assertTrue(shown(screen, R.id.tvIdHint));
        assertFalse(shown(screen, R.id.btnSubmit));
        // Tapping the disabled button writes nothing and starts no screen.
        screen.findViewById(R.id.btnSubmitDisabled).performClick();
        TestSupport.idle();

        assertNull(TestSupport.read(eva.child("idNumber")).getValue());
        assertNull(TestSupport.read(eva.child("lastName")).getValue());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void otherIdTypesTakeFourToTwelveCharacters() {
        AskExtraUserDataActivity screen = launch();
        fill(screen, "eva@example.com", "45678912");
        ((Spinner) screen.findViewById(R.id.spinnerIdType)).setSelection(2);
        TestSupport.idle();
        EditText number = screen.findViewById(R.id.etIdNumber);
        // Another type drops the number typed for the previous one.
        assertEquals("", number.getText().toString());

        // Three characters are too short and four are enough. A 14-character entry is cut to its
        // first 12, which shows a length limit on the field.
        type(screen, R.id.etIdNumber, "AB1");
        assertFalse(shown(screen, R.id.btnSubmit));
        type(screen, R.id.etIdNumber, "AB12");
        assertTrue(shown(screen, R.id.btnSubmit));
        type(screen, R.id.etIdNumber, "AB1234567890XY");
        assertEquals("AB1234567890", number.getText().toString());
    }

    @Test
    public void emailUsedByAnotherAccountIsRefused() {
        // Signing in the other account registers the taken email, and signing the test user back
        // in makes it current again.
        FirebaseAuth.getInstance().signIn("uid-other", "taken@example.com", "Otro", "password");
        FirebaseAuth.getInstance().signIn("uid-eva", null, "Eva Torres", "google.com");
        AskExtraUserDataActivity screen = launch();
        fill(screen, "taken@example.com", "45678912");

        screen.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();

        // On the refusal, neither the last name nor the auth email is written, and no screen
        // opens.
        assertEquals("Email ya existe, intente nuevamente", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.read(eva.child("lastName")).getValue());
        assertNull(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Matches analytics log lines carrying the item name, and requires an input_interaction event
     * among them.
     */
    private static boolean loggedInputInteraction(String itemName) {
        return TestSupport.logs("FirebaseAnalytics", "item_name=" + itemName).stream().anyMatch(msg -> msg.startsWith("event input_interaction "));
    }
}
