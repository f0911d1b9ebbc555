package pe.velsatro.android.customViews;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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
        // No layout of the app holds one: it is made as the layout inflater makes a view of a layout.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Av. Arequipa").build();
        TextViewWithRightButton view = (TextViewWithRightButton) LayoutInflater.from(activity)
                .createView(activity, TextViewWithRightButton.class.getName(), null, attrs);
        FrameLayout content = new FrameLayout(activity);
        content.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(content);
        TestSupport.idle();

        RightButtonAutoCompleteTextViewTest.tap(view, view.getWidth() / 2f);
        assertEquals("Av. Arequipa", view.getText().toString());
        RightButtonAutoCompleteTextViewTest.tap(view, view.getWidth() - view.getPaddingRight() - 1);
        assertEquals("", view.getText().toString());
    }
}
