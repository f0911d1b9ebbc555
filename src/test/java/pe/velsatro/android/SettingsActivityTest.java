/*
 * Drives the settings screen under Robolectric the way a user does: rows are tapped in the
 * preference list, dialogs are answered through their buttons, and the effects are read back from
 * the default shared preferences, the app's server and the activity's result intent. Each test
 * starts from cleared preferences. The custom-server steps wait on the URL row's summary, which
 * the app sets only once its server check has answered.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit rather than apply writes at once, so the clear is done before the activity is
        // built; the tests then read unset keys through their default values.
        prefs.edit().clear().commit();
    }

    /** Taps the preference's row, as the user does, which opens its dialog. */
    private static void tap(SettingsActivity screen, Preference preference) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by identity against the adapter's items, so the preference must be
            // on the current screen; an absent or hidden one ends in the AssertionError below.
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("not on screen: " + preference.getKey());
    }

    /** Types the URL into the custom server dialog, confirms, and waits for the server check to answer. */
    private static String enterServerUrl(SettingsActivity screen, String url) throws InterruptedException {
        EditTextPreference urlPreference = (EditTextPreference) screen.findPreference("custom_server_url");
        CharSequence before = urlPreference.getSummary();
        tap(screen, urlPreference);
        urlPreference.getEditText().setText(url);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test uses != on the summary object, so any newly set summary ends the wait, even one
        // with the same text; if none appears within 8 s, waitFor fails the test.
        TestSupport.waitFor(() -> urlPreference.getSummary() != before);
        return String.valueOf(urlPreference.getSummary());
    }

    /** The preferences, the optimisation list, a reachable custom server, the server-list date and the extras it returns. */
    @Test
    public void showsThePreferencesAndAcceptsAReachableCustomServer() throws Exception {
        // A fixed millisecond time stored as the last server-list download gives the refresh row a
        // date to show; only the summary's leading description is checked.
        long downloaded = 1700000000000L;
        context.getSharedPreferences("ServerListStore", Context.MODE_PRIVATE).edit().putLong("downloadTime", downloaded).commit();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, new Intent(context, SettingsActivity.class)).setup().get();
        assertTrue(screen.findPreference("refresh_server_list").getSummary().toString()
                .startsWith(context.getString(R.string.settings_menu_server_list_download_date_description)));

        ListPreference optimization = (ListPreference) screen.findPreference("optimization");
        assertEquals(3, optimization.getEntries().length);
        // With the preferences cleared no index is stored, so the summary shows the quick option.
        assertEquals(context.getString(R.string.left_panel_optimization_quick), optimization.getSummary().toString());
        tap(screen, optimization);
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Picks the third entry; below, 2 is read back as the stored optimizationIndex and the
        // summary turns to the fewest-transfers text.
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        // The list dialog closes itself through a post on its window that the host leaves
        // waiting; closing it here lets the preference take the choice as the system would.
        optimization.getDialog().dismiss();
        TestSupport.idle();
        assertEquals(2, prefs.getInt("optimizationIndex", 0));
        assertEquals(context.getString(R.string.left_panel_optimization_fewest_transfers), optimization.getSummary().toString());

        // The entered URL is the base URL of the server from BackendStandIn.start with "planner"
        // appended, and it is later compared whole with the app server's base URL.
        String url = BackendStandIn.start(context).getBaseUrl() + "planner";
        assertEquals(context.getString(R.string.settings_menu_custom_server_url_description), enterServerUrl(screen, url));
        // A default of false makes these two checks pass only if the app stored true after the
        // check succeeded.
        assertTrue(prefs.getBoolean("custom_server_url_is_valid", false));
        assertTrue(prefs.getBoolean("selected_custom_server", false));
        assertEquals(url, TMApp.getServer().getBaseURL());

        // Refresh is tapped last, after both the optimisation and the server have changed, so the
        // result must be RESULT_OK with all three flags set and the screen finishing.
        tap(screen, screen.findPreference("refresh_server_list"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("ChangedParameters", false));
        assertTrue(result.getBooleanExtra("ChangedSelectedCustomServer", false));
        assertTrue(result.getBooleanExtra("RefreshServer", false));
    }

    /** A text that is no URL is refused at once; a URL where nothing answers fails the server check. */
    @Test
    public void aBadOrUnreachableServerUrlShowsItsErrorSummary() throws Exception {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EditTextPreference urlPreference = (EditTextPreference) screen.findPreference("custom_server_url");

        tap(screen, urlPreference);
        urlPreference.getEditText().setText("no es una dirección");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the looper is run, with no wait, because the malformed text gets its toast and
        // error summary on the main thread.
        TestSupport.idle();
        String badUrl = context.getString(R.string.settings_menu_custom_server_url_description_error_url);
        assertEquals(badUrl, ShadowToast.getTextOfLatestToast());
        assertEquals(badUrl, urlPreference.getSummary().toString());
        // The rejected text is not kept as the value, which stays null after the cleared start.
        assertEquals(null, urlPreference.getText());

        // closedPort gives a port with nothing listening, so the server check fails and the
        // summary becomes the unreachable error.
        assertEquals(context.getString(R.string.settings_menu_custom_server_url_description_error_unreachable),
                enterServerUrl(screen, "http://127.0.0.1:" + TestSupport.closedPort() + "/otp"));
        // The defaults here are true, so each check passes only if false was actually stored, not
        // merely left unset.
        assertFalse(prefs.getBoolean("custom_server_url_is_valid", true));
        assertFalse(prefs.getBoolean("selected_custom_server", true));
        assertFalse(screen.findPreference("selected_custom_server").isEnabled());
    }
}
