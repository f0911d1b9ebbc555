package pe.velsatro.android.ui.common;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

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
        // No layout of the app holds one: it is made as the layout inflater makes a view of a layout.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Jr. de la Unión").build();
        RightButtonEditText view = (RightButtonEditText) LayoutInflater.from(activity)
                .createView(activity, RightButtonEditText.class.getName(), null, attrs);
        FrameLayout content = new FrameLayout(activity);
        content.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(content);
        TestSupport.idle();

        assertTrue(shadowOf(view.getTypeface()).getFontDescription().getFamilyName().endsWith("fonts/lato-regular.ttf"));
        assertNotNull(view.getCompoundDrawables()[2]);

        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
        assertEquals("Jr. de la Unión", view.getText().toString());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() - view.getPaddingRight() - 1, y, 0));
        assertEquals("", view.getText().toString());
    }
}
