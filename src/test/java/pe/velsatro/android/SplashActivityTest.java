/*
 * Runs the launch screen under Robolectric with a value set for the advertising_splash
 * remote-config key. It checks which layout stays, that the next activity is still started, and
 * what the analytics log records. The array's first item decides the path: with "1" the ad is
 * shown over a gradient and the logo view is removed, with "0" the logo stays.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import pe.velsatro.android.util.FlutterBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher: its logo or the remote-configured ad, then the hand-over to the Flutter UI. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Logs are cleared for each test, so the view_item search sees only this run's events.
        ShadowLog.clear();
    }

    @Test
    public void adFromRemoteConfigIsShownAndItsViewTimeLoggedBeforeTheHandOver() throws Exception {
        // A real 4×4 PNG in the temporary folder, deleted after the test, so the image the config
        // points to can be read.
        File image = folder.newFile("ad.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        FirebaseRemoteConfig.setServerValue("advertising_splash",
                "[\"1\",\"#0D47A1\",\"#1976D2\",\"#64B5F6\",\"TOP_BOTTOM\",\"" + image.toURI() + "\"]");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.findViewById(R.id.flLogoSplash));
        assertTrue(splash.findViewById(R.id.contentSplash).getBackground() instanceof GradientDrawable);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivAdvertising).getVisibility());

        Intent toFlutter = TestSupport.nextStarted(splash);
        assertEquals(MyFlutterActivity.class.getName(), toFlutter.getComponent().getClassName());
        String viewItem = TestSupport.logs("FirebaseAnalytics", "event view_item {").get(0);
        assertTrue(viewItem, viewItem.contains("item_category=SplashAdvertising") && viewItem.contains("item_name=OnlyImpression"));
        // The regex keeps the number after "value=" in the event; it must be above zero.
        double shownMillis = Double.parseDouble(viewItem.replaceAll(".*value=([0-9.]+).*", "$1"));
        assertTrue(viewItem, shownMillis > 0);
        // The hand-over also leaves a message pending for the Flutter side, with the method
        // SPLASH_NAV_LOGIC.
        assertEquals("SPLASH_NAV_LOGIC", FlutterBridge.pendingMessage.method.name());
    }

    @Test
    public void withoutTheAdTheLogoStaysAndNoViewIsLogged() throws Exception {
        FirebaseRemoteConfig.setServerValue("advertising_splash", "[\"0\"]");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.flLogoSplash));
        assertNotNull(TestSupport.nextStarted(splash));
        assertTrue(TestSupport.logs("FirebaseAnalytics", "event view_item {").isEmpty());
    }

    @Test
    public void anAdWithAColourThatIsNoColourStillHandsOver() throws Exception {
        // A first colour that is not a colour and an empty image URI; the test asks only that the
        // next activity is still started within nextStarted's 5 s.
        FirebaseRemoteConfig.setServerValue("advertising_splash", "[\"1\",\"azul\",\"#1976D2\",\"#64B5F6\",\"TOP_BOTTOM\",\"\"]");
        assertNotNull(TestSupport.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }
}
