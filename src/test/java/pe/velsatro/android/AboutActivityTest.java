/*
 * Robolectric test that reaches the about screen from the drawer, checks its linked texts and the
 * Play services screen, and then counts taps that launch the hidden screens. Every tap sequence
 * goes through tapTimes, which clicks, drains pending work and returns the next activity the
 * screen started, or null when it started none. All taps land on the same screen instance, so
 * counts from earlier calls carry into later ones.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;
import pe.velsatro.android.ui.hiddenconfig.HiddenConfigActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * The returned intent is taken off the started-activities queue, so a later call only sees
     * activities started after this one.
     */
    private static Intent tapTimes(AboutActivity screen, int viewId, int times) {
        View view = screen.findViewById(viewId);
        for (int i = 0; i < times; i++) view.performClick();
        TestSupport.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Its linked texts, the Play services screen, and the taps that open the test route and the hidden settings. */
    @Test
    public void showsItsLinksAndItsTapsOpenTheHiddenScreens() {
        Intent toAbout = TestSupport.fromDrawer("Acerca de");
        assertEquals(AboutActivity.class.getName(), toAbout.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        // Each of the four texts must use LinkMovementMethod so its links react to taps, and must
        // hold at least one URLSpan whose target starts with https.
        for (int id : new int[]{R.id.appDescription, R.id.privacy_policy, R.id.acknowledgements, R.id.license}) {
            TextView text = screen.findViewById(id);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
            assertTrue(links.length > 0 && links[0].getURL().startsWith("https://"));
        }

        Intent toPlayServices = tapTimes(screen, R.id.playServicesButton, 1);
        assertEquals(AboutPlayServicesActivity.class.getName(), toPlayServices.getComponent().getClassName());
        AboutPlayServicesActivity playServices = Robolectric.buildActivity(AboutPlayServicesActivity.class, toPlayServices).setup().get();
        ViewGroup content = playServices.findViewById(android.R.id.content);
        // The shown text is the first child of the first child of the content view. Only its start
        // is compared with the title string, so more text may follow it.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(shown.getText().toString().startsWith(playServices.getString(R.string.about_play_services_title)));

        // Six license taps start nothing, and one more launches the Flutter screen. The count is
        // therefore kept across calls, and the seventh tap in total reaches it.
        assertNull(tapTimes(screen, R.id.license, 6));
        Intent toFlutter = tapTimes(screen, R.id.license, 1);
        assertEquals(MyFlutterActivity.class.getName(), toFlutter.getComponent().getClassName());
        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class, toFlutter).setup().get();
        TestSupport.idle();
        // The engine's messenger records what was sent to Flutter, and the navigation to the test
        // route must be among those messages.
        BinaryMessenger messenger = flutter.getFlutterEngine().j().l();
        assertTrue(messenger.sent().toString(), messenger.sent().toString().contains("NAV_TO_ROUTE_MAIN_TEST"));

        // Three header taps start nothing, and the fourth opens HiddenConfigActivity.
        assertNull(tapTimes(screen, R.id.licenseHeader, 3));
        assertEquals(HiddenConfigActivity.class.getName(), tapTimes(screen, R.id.licenseHeader, 1).getComponent().getClassName());
    }
}
