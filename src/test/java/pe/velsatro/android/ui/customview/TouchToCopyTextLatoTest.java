/*
 * Checks that tapping the copyable value in the hidden-config data row puts its text on the system
 * clipboard and shows a confirming toast. The row is inflated without a parent, so the view does
 * not need to be attached to a window for this to work.
 */
package pe.velsatro.android.ui.customview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TouchToCopyTextLatoTest {

    @Test
    public void aTapCopiesItsTextAndSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.r7_hidden_config_data_item, null);
        TouchToCopyTextLato value = item.findViewById(R.id.value);
        value.setText("c0ffee-1234");

        value.performClick();
        // Idling runs the queued work, so the clip and the toast both exist before they are read.
        TestSupport.idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the copied text as plain text.
        assertEquals("c0ffee-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
