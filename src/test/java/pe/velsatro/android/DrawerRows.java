package pe.velsatro.android;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The settings tests' way in: the row of MyActivity's drawer menu that the user taps. */
public final class DrawerRows {

    private DrawerRows() {
    }

    /** Taps the drawer row that shows the text and returns the intent MyActivity starts. */
    public static Intent tap(String rowText) {
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        TestSupport.idle();
        View row = find(main.getWindow().getDecorView(), rowText);
        row.performClick();
        TestSupport.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The first view under root that is a TextView with the text, or a group holding one. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
