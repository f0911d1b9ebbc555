/*
 * Checks that the right-button edit text uses the Lato regular font, has a right compound
 * drawable, and clears its text only when that drawable is tapped. TestSupport shows the view on
 * its own in a started activity, which gives it a measured width to tap against.
 */
package pe.velsatro.android.ui.common;

import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RightButtonEditTextTest {

    @Test
    public void isInLatoAndItsRightButtonClearsTheText() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Jr. de la Unión").build();
        RightButtonEditText view = TestSupport.shownAlone(activity, RightButtonEditText.class, attrs);

        // The shadow's font description holds the asset path the typeface was loaded from, so
        // endsWith matches whatever prefix comes before the fonts folder.
        assertTrue(shadowOf(view.getTypeface()).getFontDescription().getFamilyName().endsWith("fonts/lato-regular.ttf"));
        // Index 2 of the compound drawables array is the right-hand one (left, top, right,
        // bottom).
        assertNotNull(view.getCompoundDrawables()[2]);

        // A tap at the middle of the view falls outside the button area, so the text must stay as
        // it was.
        TestSupport.tapAt(view, view.getWidth() / 2f);
        assertEquals("Jr. de la Unión", view.getText().toString());
        // The last pixel left of the right padding lies inside the drawable's span, so this tap
        // clears the text.
        TestSupport.tapAt(view, view.getWidth() - view.getPaddingRight() - 1);
        assertEquals("", view.getText().toString());
    }
}
