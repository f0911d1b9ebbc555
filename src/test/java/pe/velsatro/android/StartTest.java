/*
 * Follows the whole launch chain in one run: the splash starts the Flutter activity and finishes,
 * the Flutter side's open_my_activity call starts MyActivity and finishes the Flutter activity,
 * and MyActivity ends up holding its main fragment. Each activity is built from the intent the one
 * before it started.
 */
package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToFlutterWhichOpensTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toFlutter = TestSupport.nextStarted(splash);
        assertEquals(MyFlutterActivity.class.getName(), toFlutter.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class, toFlutter).setup().get();
        BinaryMessenger messenger = flutter.getFlutterEngine().j().l();
        assertTrue(messenger.sent().get(0).contains("SPLASH_NAV_LOGIC"));

        TestSupport.callFlutter(flutter, "open_my_activity", null);
        Intent toMain = shadowOf(flutter).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(flutter.isFinishing());

        MyActivity main = Robolectric.buildActivity(MyActivity.class, toMain).setup().get();
        // Fragment transactions are committed through the main looper, so it is run before the tag
        // lookup.
        TestSupport.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("mainFragment"));
    }
}
