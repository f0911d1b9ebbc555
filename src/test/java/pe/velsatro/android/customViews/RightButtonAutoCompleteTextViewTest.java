/*
 * Checks the place picker's input as inflated from the app's own layout. A tap in the middle
 * leaves its text, while a tap at its right edge empties it. A committed suggestion changes the
 * text only after setReplaceText(true).
 */
package pe.velsatro.android.customViews;

import android.view.inputmethod.CompletionInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RightButtonAutoCompleteTextViewTest {

    /** The place picker's input, from the app's layout, on a screen. */
    private static RightButtonAutoCompleteTextView input() {
        // A bare AppCompatActivity is enough to host the layout; TestSupport.idle() runs before
        // the lookup because the taps below are placed from getWidth().
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.ret_custom_place_picker);
        TestSupport.idle();
        return activity.findViewById(R.id.etInput);
    }

    @Test
    public void theRightButtonClearsTheText() {
        RightButtonAutoCompleteTextView input = input();
        input.setText("Plaza San Martín");

        TestSupport.tapAt(input, input.getWidth() / 2f);
        assertEquals("Plaza San Martín", input.getText().toString());
        // getWidth() - getPaddingRight() - 1 is the last pixel before the right padding begins;
        // for example, a width of 300 with a padding of 40 gives x = 259.
        TestSupport.tapAt(input, input.getWidth() - input.getPaddingRight() - 1);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aSuggestionReplacesTheTextOnlyWithReplaceTextOn() {
        RightButtonAutoCompleteTextView input = input();
        input.setAdapter(new ArrayAdapter<>(input.getContext(), android.R.layout.simple_list_item_1,
                new String[]{"Plaza San Martín"}));
        input.setText("Pla");

        input.showDropDown();
        // CompletionInfo(0, 0, ...) commits the first adapter item; with replace-text still off,
        // the typed "Pla" stays.
        input.onCommitCompletion(new CompletionInfo(0, 0, "Plaza San Martín"));
        assertEquals("Pla", input.getText().toString());

        input.setReplaceText(true);
        input.showDropDown();
        input.onCommitCompletion(new CompletionInfo(0, 0, "Plaza San Martín"));
        assertEquals("Plaza San Martín", input.getText().toString());
    }
}
