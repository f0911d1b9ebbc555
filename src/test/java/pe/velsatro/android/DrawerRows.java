package pe.velsatro.android;

import android.content.Intent;
import android.view.View;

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
        View row = TestSupport.drawerItem(main, rowText);
        row.performClick();
        TestSupport.idle();
        return shadowOf(main).getNextStartedActivity();
    }

}
