/*
 * Drives the hidden configuration screen end to end with a signed-in Firebase user. It reads the
 * id rows the screen lists. It then flips switches, picks options and types into inputs, checking
 * that each change lands in HiddenConfigRepository's stores, in ConfigPrefs or in the server's
 * base URL. Finally it taps the three itinerary buttons. The rows helper reads the list by label,
 * and openedMode taps a button and returns the screen mode of the itinerary map it started. A plan
 * response must be saved before those buttons open anything.
 */
package pe.velsatro.android.ui.hiddenconfig;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.installations.FirebaseInstallations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import itinerary.ItineraryFetcher;
import pe.velsatro.android.R;
import pe.velsatro.android.TMApp;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.vo.hiddenconfig.AdMarkerVisibility;
import prefs.ConfigPrefs;
import viewmodel.HiddenConfigRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenConfigActivityTest {

    /**
     * Builds a label-to-value map from every child row of the data container. If a label appears
     * twice, only the last value is kept.
     */
    private static Map<String, String> rows(HiddenConfigActivity screen) {
        LinearLayout container = screen.findViewById(R.id.dataItemsContainer);
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView label = container.getChildAt(i).findViewById(R.id.label);
            TextView value = container.getChildAt(i).findViewById(R.id.value);
            rows.put(label.getText().toString(), value.getText().toString());
        }
        return rows;
    }

    private static String openedMode(HiddenConfigActivity screen, int buttonId) {
        // Pops the next started intent from the shadow, so each call consumes one launch. If the
        // button started nothing, opened is null and the lookup below throws.
        screen.findViewById(buttonId).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArpuItineraryMapActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("BUNDLE_KEY_screenMode");
    }

    /** The ids it lists, the settings it saves through the view model's stores, and what its buttons open. */
    @Test
    public void listsTheIdsSavesTheHiddenSettingsAndOpensTheItineraryScreens() {
        Context context = RuntimeEnvironment.getApplication();
        // The user is signed in before the screen is set up, so the rows list exactly these ids.
        FirebaseAuth.getInstance().signIn("uid-7", "ana@example.com", "Ana", "password");
        HiddenConfigActivity screen = Robolectric.buildActivity(HiddenConfigActivity.class).setup().get();
        // Idling lets the pending token and installation-id work finish before the rows are read.
        TestSupport.idle();

        Map<String, String> rows = rows(screen);
        assertEquals("uid-7", rows.get("FirebaseUserId"));
        assertEquals("ana@example.com", rows.get("UserEmail"));
        assertEquals("Ana", rows.get("DisplayName"));
        assertFalse(rows.get("FirebaseToken").isEmpty());
        // The installation id is compared with the task's own result, because it is generated
        // rather than fixed.
        assertEquals(FirebaseInstallations.getInstance().getId().getResult(), rows.get("Firebase installation ID"));
        assertEquals("6110", rows.get("BuildConfig.VERSION_CODE"));

        HiddenConfigRepository repository = HiddenConfigRepository.getInstance(context);
        // Each click is read straight back from the repository, so the stores must already be
        // written when the click returns.
        screen.findViewById(R.id.enableTaxiSwitch).performClick();
        assertTrue(repository.getTaxiConfigStore().get().enableTaxi);
        screen.findViewById(R.id.enablePanicButtonSwitch).performClick();
        assertTrue(repository.getGeneralConfigStore().get().enablePanicButton);
        screen.findViewById(R.id.forceAllDisabledOption).performClick();
        assertEquals(AdMarkerVisibility.FORCE_ALL_DISABLED, repository.getGeneralConfigStore().get().adMarkersVisibility);
        ((EditText) screen.findViewById(R.id.plannerUrlInput)).setText("http://127.0.0.1:8080/otp");
        assertEquals("http://127.0.0.1:8080/otp", TMApp.getServer().getBaseURL());
        ((EditText) screen.findViewById(R.id.intervalInput)).setText("120");
        assertEquals(120L, ConfigPrefs.getInterval(context));
        // The toast echoes the value that was saved, here 120.
        assertEquals("Changed to 120", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.firstButton).performClick();
        // With no plan response saved yet, the first button shows this toast and starts nothing.
        assertEquals(context.getString(R.string.no_route_search_yet), ShadowToast.getTextOfLatestToast());
        // A plan with one itinerary holding one walking leg is enough for all three buttons to
        // open the map.
        ItineraryFetcher.savePlanResponse(context, "{\"plan\":{\"itineraries\":[{\"legs\":[{\"mode\":\"WALK\"}]}]}}");
        assertEquals("resultados", openedMode(screen, R.id.firstButton));
        assertEquals("whole_route", openedMode(screen, R.id.secondButton));
        assertEquals("walk_guide", openedMode(screen, R.id.thirdButton));
    }
}
