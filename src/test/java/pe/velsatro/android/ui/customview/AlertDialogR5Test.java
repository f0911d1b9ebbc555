/*
 * Exercises the AlertDialogR5 builder in three ways. First, MyActivity's launch shows a notice to
 * installs upgraded from an older stored version code. Second, the builder is used directly with
 * one button in each Style, to check which container is shown and how the lone button is laid out.
 * Third, it is used with two buttons, to check which label and listener each slot gets. Each
 * builder is shown before its padding, styling or listeners are set, and its views are reached
 * through the public binding.
 */
package pe.velsatro.android.ui.customview;

import android.app.AlertDialog;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogR5Test {

    @Test
    public void myActivityShowsTheMapSwitchNoticeWhichItsButtonCloses() {
        // An install upgraded from a version before the map switch moved.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("last_version", 5000).commit();
        // setup runs the create, start and resume lifecycle, during which the stored last_version
        // is read.
        Robolectric.buildActivity(MyActivity.class).setup();
        // Idling lets posted work run, so the dialog is already showing when the latest dialog is
        // fetched.
        TestSupport.idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The notice has no title, so its title view is hidden rather than left empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.titleText).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.messageText)).getText().toString().contains("Configuración de Búsqueda"));
        // With a single label, the primary button is hidden and the secondary button carries that
        // label.
        assertEquals(View.GONE, dialog.findViewById(R.id.primaryButton).getVisibility());
        assertEquals("Ok", ((TextView) dialog.findViewById(R.id.secondaryButtonLabel)).getText().toString());

        dialog.findViewById(R.id.secondaryButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTaxiScreensLoneButtonIsStyledAndStretchedInBothStyles() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The loop runs once per Style value, so a newly added style is checked without changing
        // the test.
        for (AlertDialogR5.Style style : AlertDialogR5.Style.values()) {
            AlertDialogR5 builder = new AlertDialogR5(activity, R.drawable.sad_face, "¡Viaje cancelado\ncon éxito!",
                    "seguiremos mejorando gracias a tu opinión", "Perfecto", null, style);
            builder.show();
            builder.setTopPadding(20);
            builder.styleSecondaryButton();

            // JeanPi has its own container, in which one TextView is both the button and its
            // label. The other style has separate button and label views.
            boolean jeanPi = style == AlertDialogR5.Style.JeanPi;
            View button = jeanPi ? builder.binding.jeanPiSecondaryButton : builder.binding.secondaryButton;
            TextView label = jeanPi ? builder.binding.jeanPiSecondaryButton : builder.binding.secondaryButtonLabel;
            assertEquals(View.VISIBLE, (jeanPi ? builder.binding.jeanPiContainer : builder.binding.defaultContainer).getVisibility());
            assertEquals(View.GONE, (jeanPi ? builder.binding.defaultContainer : builder.binding.jeanPiContainer).getVisibility());
            assertEquals("Perfecto", label.getText().toString());
            // The lone button stretches to the parent's width, and the divider used between two
            // buttons is hidden.
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);
            assertEquals(Color.WHITE, label.getCurrentTextColor());
            assertEquals(View.GONE, builder.binding.buttonDivider.getVisibility());
            // setTopPadding takes dp. The expected pixels follow the running density, so at
            // density 1.5 the value would be Math.round(30.0) = 30. The check reads
            // defaultContainer even in the JeanPi style.
            assertEquals(Math.round(20 * activity.getResources().getDisplayMetrics().density),
                    builder.binding.defaultContainer.getPaddingTop());
        }
    }

    @Test
    public void twoButtonsGetTheirLabelsAndListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The empty message hides the message view, which is checked below.
        AlertDialogR5 builder = new AlertDialogR5(activity, R.drawable.location, "Título", "", "Sí", "No");
        builder.show();
        // A one-element array lets the lambdas record which listener ran, since lambdas can only
        // capture effectively final locals.
        String[] clicked = {null};
        builder.setPrimaryClickListener(v -> clicked[0] = "primary");
        builder.setSecondaryClickListener(v -> clicked[0] = "secondary");

        assertEquals(View.GONE, builder.binding.messageText.getVisibility());
        // The labels are swapped: the first label given, "Sí", lands on the secondary button, and
        // the second, "No", lands on the primary button.
        assertEquals("No", builder.binding.primaryButtonLabel.getText().toString());
        assertEquals("Sí", builder.binding.secondaryButtonLabel.getText().toString());
        builder.binding.primaryButton.performClick();
        assertEquals("primary", clicked[0]);
        builder.binding.secondaryButton.performClick();
        assertEquals("secondary", clicked[0]);
    }
}
