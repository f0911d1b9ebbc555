/*
 * Checks MainActivity's picture-in-picture handling. Each mode change stores the new state in
 * isInPiPMode and sends onPiPModeChanged on the "pe.velsatro.lorrono_flutter/pip" channel, which
 * the engine records in order. buildPipParams builds 4:3 params with auto-enter on.
 */
package pe.velsatro.android;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.util.Rational;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pictureInPictureChangesSetTheFlagAndTellFlutter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Configuration configuration = activity.getResources().getConfiguration();

        activity.onPictureInPictureModeChanged(true, configuration);
        assertTrue(activity.isInPiPMode);
        activity.onPictureInPictureModeChanged(false, configuration);
        assertFalse(activity.isInPiPMode);

        // Both changes must reach Flutter in call order, each carrying the mode it switched to.
        assertEquals(Arrays.asList(
                        "pe.velsatro.lorrono_flutter/pip onPiPModeChanged {isInPiPMode=true}",
                        "pe.velsatro.lorrono_flutter/pip onPiPModeChanged {isInPiPMode=false}"),
                activity.getFlutterEngine().j().l().sent());
    }

    @Test
    public void pipParamsAreFourToThreeAndEnterByThemselves() {
        // buildPipParams is static, so no activity is needed to check the params.
        PictureInPictureParams params = MainActivity.buildPipParams();
        assertEquals(new Rational(4, 3), params.getAspectRatio());
        assertTrue(params.isAutoEnterEnabled());
    }
}
