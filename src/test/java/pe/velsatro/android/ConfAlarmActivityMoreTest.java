/*
 * Checks that the advanced alarm screen shows stored preferences on its option rows, and that each
 * row click or volume bar move writes its value back. Rows are addressed by their position inside
 * a LinearLayout container, and each row holds an rbOption radio button that the row and radio
 * helpers reach. The preferences are set before the screen is built, because the screen reads them
 * during setup.
 */
package pe.velsatro.android;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AlarmPrefs;
import prefs.ConfigPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfAlarmActivityMoreTest {

    private static View row(ConfAlarmActivityMore screen, int containerId, int index) {
        return ((LinearLayout) screen.findViewById(containerId)).getChildAt(index);
    }

    private static RadioButton radio(ConfAlarmActivityMore screen, int containerId, int index) {
        return row(screen, containerId, index).findViewById(R.id.rbOption);
    }

    /** Stored values show on their rows (a stop time between two rows on the nearest), and each change is saved. */
    @Test
    public void eachRowAndTheVolumeBarSaveTheirValue() {
        Context context = RuntimeEnvironment.getApplication();
        // "5" checks the third stop-time row (index 2), while clicking the fourth row (index 3)
        // stores "10". A value that no row stores is still shown on one of them.
        AlarmPrefs.setStopTime(context, "5");
        // With "0" stored, the second OPVB row is checked, yet clicking the first row stores "2".
        // Stored values and row positions therefore do not follow one simple order.
        AlarmPrefs.setStopOpvb(context, "0");
        ConfigPrefs.setVolume(context, 40);
        ConfAlarmActivityMore screen = Robolectric.buildActivity(ConfAlarmActivityMore.class).setup().get();

        assertTrue(radio(screen, R.id.llContentTimeToStopAlarm, 2).isChecked());
        assertTrue(radio(screen, R.id.llContentStopAlarmOPVB, 1).isChecked());
        // No vibration value is set here, and the first vibration row shows checked. Clicking the
        // second row later turns vibration off.
        assertTrue(radio(screen, R.id.llContentActivateVibration, 0).isChecked());
        SeekBar volume = screen.findViewById(R.id.sBPercentVolum);
        TextView percent = screen.findViewById(R.id.tvPercentValueVolum);
        assertEquals(40, volume.getProgress());
        assertEquals("40%", percent.getText().toString());

        row(screen, R.id.llContentActivateVibration, 1).performClick();
        assertFalse(AlarmPrefs.isVibrationEnabled(context));
        row(screen, R.id.llContentTimeToStopAlarm, 3).performClick();
        assertEquals("10", AlarmPrefs.getStopTime(context));
        // Picking a row moves the check like a radio group: the new row is checked and the one
        // checked before is cleared.
        assertTrue(radio(screen, R.id.llContentTimeToStopAlarm, 3).isChecked());
        assertFalse(radio(screen, R.id.llContentTimeToStopAlarm, 2).isChecked());
        row(screen, R.id.llContentStopAlarmOPVB, 0).performClick();
        assertEquals("2", AlarmPrefs.getStopOpvb(context));

        // Progress runs from 0 to 100, but getVolume returns a fraction. A setting of 75 reads
        // back as 0.75 while the label shows "75%".
        volume.setProgress(75);
        assertEquals(0.75f, ConfigPrefs.getVolume(context), 0.001f);
        assertEquals("75%", percent.getText().toString());

        // Opening the device alarm volume from this button must leave the alarm stream's volume as
        // it was.
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int alarmVolume = audio.getStreamVolume(AudioManager.STREAM_ALARM);
        screen.findViewById(R.id.btnOpenVolumDeviceAlarm).performClick();
        assertEquals(alarmVolume, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
