/*
 * Checks the TextClock backport inside a real activity. The format it uses follows the system
 * 12/24-hour setting, and its text follows time-zone broadcasts. With a seconds pattern, it
 * rewrites its text once a second, and only while it is attached. setHours writes the setting,
 * announces it on the setting's URI and idles, so the clock has reacted before the next assertion.
 */
package pe.velsatro.android.customViews.TextClockBackport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextClockTest {

    private static void setHours(Activity activity, String hours) {
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, hours);
        // The notifyChange on the setting's URI is what reaches observers registered for it;
        // idling then delivers that notification.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
        TestSupport.idle();
    }

    @Test
    public void showsTheTimeInTheSystemPatternAndFollowsSettingAndZoneChanges() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        setHours(activity, "24");
        TextClock clock = TestSupport.shownAlone(activity, TextClock.class, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.format12Hour, "h:mm a z")
                .addAttribute(android.R.attr.format24Hour, "HH:mm z").build());
        assertEquals("HH:mm z", clock.getFormat().toString());
        // The z in the pattern adds a zone after the time, which the trailing .+ allows for.
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d .+"));

        setHours(activity, "12");
        assertEquals("h:mm a z", clock.getFormat().toString());
        assertTrue(clock.getText().toString().matches("\\d{1,2}:\\d\\d [AP]M .+"));

        activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo"));
        TestSupport.idle();
        // Asia/Tokyo keeps UTC+9 all year, so the text ends in +0900 whatever the run's date; this
        // shows the clock rebuilt its time from the broadcast zone.
        assertTrue(clock.getText().toString().endsWith(" +0900"));
    }

    @Test
    public void ticksEverySecondWhileAttachedWhenItShowsSeconds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextClock clock = TestSupport.shownAlone(activity, TextClock.class, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.format12Hour, "h:mm:ss")
                .addAttribute(android.R.attr.format24Hour, "H:mm:ss").build());
        int[] updates = {0};
        clock.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { updates[0]++; }
            public void afterTextChanged(Editable s) { }
        });

        // Reset here, so only changes during the next three seconds count.
        updates[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With an h:mm:ss pattern, three seconds of idle time must give exactly three text
        // changes, one per tick.
        assertEquals(3, updates[0]);

        ((ViewGroup) clock.getParent()).removeView(clock);
        updates[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once the clock is removed, neither its ticks nor a time-change broadcast may touch the
        // text.
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        TestSupport.idle();
        assertEquals(0, updates[0]);
    }
}
