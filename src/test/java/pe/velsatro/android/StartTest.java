package pe.velsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;
import q6.i_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Waits for the splash timer thread and the main looper until the activity starts another. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int waited = 0; waited < 5000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void splashHandsOverToFlutterWhichOpensTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toFlutter = nextStarted(splash);
        assertEquals(MyFlutterActivity.class.getName(), toFlutter.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MyFlutterActivity flutter = Robolectric.buildActivity(MyFlutterActivity.class, toFlutter).setup().get();
        BinaryMessenger messenger = flutter.getFlutterEngine().j().l();
        assertTrue(messenger.sent().get(0).contains("SPLASH_NAV_LOGIC"));

        final Object[] reply = new Object[1];
        messenger.call("pe.velsatro.android/arpu", "open_my_activity", null, new i_2.d_2() {
            public void a(Object result) { reply[0] = result; }
            public void b(String code, String message, Object details) { reply[0] = code; }
            public void c() { reply[0] = "not implemented"; }
        });
        Intent toMain = shadowOf(flutter).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(flutter.isFinishing());

        MyActivity main = Robolectric.buildActivity(MyActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("mainFragment"));
    }
}
