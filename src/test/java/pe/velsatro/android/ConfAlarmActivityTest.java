/*
 * Tests for the alarm settings screen: opening it from the drawer, its radio-style rows for
 * on/off, distance and alarm style, the checks that must all pass before the alarm can be turned
 * on, and the screen's behaviour when TMApp.alarmAvailable is false. setUp marks the alarm as
 * available and clears the default shared preferences. Each test therefore sees the screen's
 * defaults plus only what it stores itself before building the screen.
 */
package pe.velsatro.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import itinerary.ItineraryFetcher;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.util.UiUtils;
import prefs.ConfigPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfAlarmActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Set before any screen is built. The last test sets it to false to take the unavailable
        // branch.
        TMApp.alarmAvailable = true;
        // commit writes synchronously, so the cleared preferences are already in place when the
        // screen reads them during setup.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    private static View row(ConfAlarmActivity screen, int containerId, int index) {
        return ((LinearLayout) screen.findViewById(containerId)).getChildAt(index);
    }

    /**
     * Rows are addressed by position in their container, so reordering the layout changes what
     * each index means in these tests.
     */
    private static boolean checked(ConfAlarmActivity screen, int containerId, int index) {
        return ((RadioButton) row(screen, containerId, index).findViewById(R.id.rbOption)).isChecked();
    }

    @Test
    public void drawerOpensTheAlarmSettingsWhoseRowsSaveTheirChoices() {
        ConfigPrefs.setAlarmEnabled(context, true);
        // Leg 1 is stored with the alarm on, and turning the alarm off later must reset it to -1.
        ConfigPrefs.setTransitLegForAlarm(1, context);
        Intent toAlarm = TestSupport.fromDrawer("Alarma");
        assertEquals(ConfAlarmActivity.class.getName(), toAlarm.getComponent().getClassName());
        ConfAlarmActivity screen = Robolectric.buildActivity(ConfAlarmActivity.class, toAlarm).setup().get();

        assertTrue(checked(screen, R.id.llContentSwitchAlarm, 0));
        // With no radius stored, the second distance row starts checked. The fourth row is
        // labelled "800 m", and clicking the third stores 600, which moves the check from index 1
        // to index 2.
        assertTrue(checked(screen, R.id.llContentMetersBeforeAlarm, 1));
        assertEquals("800 m", ((RadioButton) row(screen, R.id.llContentMetersBeforeAlarm, 3).findViewById(R.id.rbOption)).getText().toString());

        row(screen, R.id.llContentMetersBeforeAlarm, 2).performClick();
        assertEquals(600, ConfigPrefs.getAlarmRadius(context));
        assertTrue(checked(screen, R.id.llContentMetersBeforeAlarm, 2));
        assertFalse(checked(screen, R.id.llContentMetersBeforeAlarm, 1));

        ConfigPrefs.setVolume(context, 30);
        // The first style row loads default advanced settings: the volume of 30 stored just before
        // becomes 1, and a toast confirms it. The second row stores sound type 1 and opens
        // ConfAlarmActivityMore.
        row(screen, R.id.llContentAlarmStyle, 0).performClick();
        assertEquals(1f, ConfigPrefs.getVolume(context), 0f);
        assertEquals(context.getString(R.string.Default_advanced_settings_loaded), ShadowToast.getTextOfLatestToast());
        row(screen, R.id.llContentAlarmStyle, 1).performClick();
        assertEquals(1, UiUtils.getAlarmSoundType(context));
        assertEquals(ConfAlarmActivityMore.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Turning the alarm off clears its flag, logs an alarm_ended analytics event, resets the
        // next leg to -1 and checks the "off" row.
        row(screen, R.id.llContentSwitchAlarm, 1).performClick();
        assertFalse(ConfigPrefs.isAlarmEnabled(context));
        assertFalse(TestSupport.logs("FirebaseAnalytics", "event alarm_ended").isEmpty());
        assertEquals(-1, (int) ConfigPrefs.getNextLegIndexForAlarm(context));
        assertTrue(checked(screen, R.id.llContentSwitchAlarm, 1));
    }

    /** Each check stops the "on" row until it passes, in order; then the alarm is set on the plan's ride. */
    @Test
    public void turningTheAlarmOnChecksPowerSavePermissionsAndLocationInOrder() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(power).setIsPowerSaveMode(true);
        shadowOf(location).setLocationEnabled(false);
        // The saved plan has a walking leg followed by a bus leg. Once the alarm is enabled, it is
        // set on index 1, the bus leg.
        ItineraryFetcher.savePlanResponse(context, "{\"plan\":{\"itineraries\":[{\"legs\":["
                + "{\"mode\":\"WALK\"},{\"mode\":\"BUS\",\"to\":{\"name\":\"Paradero Central\"}}]}]}}");
        new NavigationState().storeInPreferences(context);
        TestSupport.standAt(TestSupport.fix(-12.05, -77.04));
        ConfAlarmActivity screen = Robolectric.buildActivity(ConfAlarmActivity.class).setup().get();
        View on = row(screen, R.id.llContentSwitchAlarm, 0);

        // Each click is refused by the first check that still fails, in this order: power save
        // mode, coarse location permission, background location permission, then location
        // services. The test clears them one at a time and reads the toast after each.
        on.performClick();
        assertEquals(context.getString(R.string.sorry_alarm_cant_work_properly_in_power_save_mode), ShadowToast.getTextOfLatestToast());
        shadowOf(power).setIsPowerSaveMode(false);
        on.performClick();
        assertEquals(context.getString(R.string.location_permission_is_needed_for_noTeQuedesJato), ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        on.performClick();
        // This message is compared as a literal text rather than a string resource.
        assertEquals("Se necesita acceso a tu ubicación en todo momento", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        on.performClick();
        assertEquals(context.getString(R.string.location_on_is_needed_for_noTeQuedesJato), ShadowToast.getTextOfLatestToast());
        // After four refused clicks, the alarm is still off and the "off" row remains checked.
        assertFalse(ConfigPrefs.isAlarmEnabled(context));
        assertTrue(checked(screen, R.id.llContentSwitchAlarm, 1));

        shadowOf(location).setLocationEnabled(true);
        // With every check passing, the alarm is stored on, the "on" row is checked and the next
        // leg index is 1.
        on.performClick();
        assertTrue(ConfigPrefs.isAlarmEnabled(context));
        assertTrue(checked(screen, R.id.llContentSwitchAlarm, 0));
        assertEquals(1, (int) ConfigPrefs.getNextLegIndexForAlarm(context));
    }

    @Test
    public void aDeviceWithoutTheAlarmIsToldSoAndTheScreenCloses() {
        // With the flag false, the screen shows the not-available toast and finishes during setup,
        // before any row is used.
        TMApp.alarmAvailable = false;
        ConfAlarmActivity screen = Robolectric.buildActivity(ConfAlarmActivity.class).setup().get();
        assertEquals(context.getString(R.string.alarm_not_available_in_your_device), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
