/*
 * Checks that the language chooser, reached from the drawer's language entry, marks the device
 * language and that tapping a row changes the locale LocaleHelper holds. The effect is seen in the
 * text of a freshly built alarm settings screen. The rows are addressed by position, and the test
 * reopens the chooser to show that the choice was stored.
 */
package pe.velsatro.android.ui.languageconfig;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zeugmasolutions.localehelper.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pe.velsatro.android.ConfAlarmActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LanguageChooserActivityTest {

    /**
     * Rows are the children of the language container, taken in their fixed order.
     */
    private static View row(LanguageChooserActivity screen, int index) {
        return ((LinearLayout) screen.findViewById(R.id.languageContainer)).getChildAt(index);
    }

    /** The "want alarm" row of a newly opened alarm settings screen, in the app's language. */
    private static String alarmYesRow() {
        // A new alarm screen is built on each call because text is resolved when views are
        // inflated, so only a fresh screen shows a changed locale.
        ConfAlarmActivity alarm = Robolectric.buildActivity(ConfAlarmActivity.class).setup().get();
        LinearLayout rows = alarm.findViewById(R.id.llContentSwitchAlarm);
        return ((RadioButton) rows.getChildAt(0).findViewById(R.id.rbOption)).getText().toString();
    }

    /** Each row switches the app's locale; the Quechua row's code is "uk", whose strings are Quechua. */
    @Test
    public void eachRowSwitchesTheLanguageTheScreensShow() {
        Intent toLanguages = TestSupport.fromDrawer("Idioma");
        assertEquals(LanguageChooserActivity.class.getName(), toLanguages.getComponent().getClassName());
        ActivityController<LanguageChooserActivity> controller = Robolectric.buildActivity(LanguageChooserActivity.class, toLanguages).setup();
        // The host device speaks English: its row is the one marked, and the screens show English.
        assertTrue(((RadioButton) row(controller.get(), 1).findViewById(R.id.rbOption)).isChecked());
        assertEquals("Yes", alarmYesRow());

        // Row 0 is the Spanish row; idling lets the locale change finish before it is read.
        row(controller.get(), 0).performClick();
        TestSupport.idle();
        assertEquals("es", LocaleHelper.INSTANCE.getLocale(RuntimeEnvironment.getApplication()).getLanguage());
        assertEquals("Sí", alarmYesRow());

        // The reopened chooser is built without the drawer intent and still marks row 0, showing
        // that the choice persisted.
        LanguageChooserActivity reopened = Robolectric.buildActivity(LanguageChooserActivity.class).setup().get();
        assertTrue(((RadioButton) row(reopened, 0).findViewById(R.id.rbOption)).isChecked());
        row(reopened, 2).performClick();
        TestSupport.idle();
        assertEquals("uk", LocaleHelper.INSTANCE.getLocale(RuntimeEnvironment.getApplication()).getLanguage());
        assertEquals("Arí", alarmYesRow());
    }
}
