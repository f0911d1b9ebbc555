/*
 * Checks that TextViewWithRightButton, built from an attribute set and shown alone in an activity,
 * keeps its text on a tap in the middle and empties it on a tap at the last pixel before its right
 * padding.
 */
package pe.velsatro.android.customViews;

import android.app.Activity;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextViewWithRightButtonTest {

    @Test
    public void theRightButtonClearsTheText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The text comes in through the android:text attribute, the same way a layout would give
        // it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Av. Arequipa").build();
        TextViewWithRightButton view = TestSupport.shownAlone(activity, TextViewWithRightButton.class, attrs);

        TestSupport.tapAt(view, view.getWidth() / 2f);
        assertEquals("Av. Arequipa", view.getText().toString());
        TestSupport.tapAt(view, view.getWidth() - view.getPaddingRight() - 1);
        assertEquals("", view.getText().toString());
    }
}
