/*
 * Autocomplete text field that draws a drawable at its right edge and treats a finger lift over
 * that drawable as a button press, which by default clears the text. Both constructors call
 * initButton, which loads the drawable, shows it and installs the touch listener. removeDrawables
 * hides the button and showButton shows it again. setOnButtonPressListener swaps the press action.
 * Picking a suggestion writes nothing into the field unless setReplaceText(true) was called.
 */
package pe.velsatro.android.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import pe.velsatro.android.R;
import pe.velsatro.android.util.UiUtils;

public class RightButtonAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Set when a press lands on the button; nothing in this class clears it.
     */
    boolean buttonPressed = false;

    public ButtonPressListener defaultListener = new ButtonPressListener() {
        @Override
        public void onPress() {
            setText("");
        }
    };

    public Drawable closeDrawable;

    private ButtonPressListener listener = defaultListener;

    /**
     * Replaced by initButton, which both constructors call.
     */
    private Drawable imgButton = closeDrawable;

    private boolean replaceTextEnabled = false;

    public RightButtonAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    public RightButtonAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton();
    }

    public void removeDrawables(){
        setCompoundDrawables(null,null,null,null);
    }

    /**
     * Set up the button inside the EditText and also set place for the implementation to the default {@link ButtonPressListener}
     */
    void initButton(){
        imgButton = UiUtils.loadDrawable(getContext(), R.drawable.btn_close_black_selector, 2131230990,  getClass().getName() + ":init");

        if(imgButton!=null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, imgButton, null);
            // press listener
            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final RightButtonAutoCompleteTextView et = RightButtonAutoCompleteTextView.this;

                    // Index 2 is the right drawable; after removeDrawables it is null, and touches
                    // pass straight through.
                    if (et.getCompoundDrawables()[2] == null)
                        return false;

                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;

                    // Hit test example: with width 400, right padding 16 and a drawable 48 wide,
                    // only x above 336 counts as a press.
                    if (event.getX() > et.getWidth() - et.getPaddingRight() - imgButton.getIntrinsicWidth()) {
                        listener.onPress();
                        buttonPressed = true;
                    }

                    // Returning false leaves the touch to normal text handling, so focus and
                    // cursor placement still work.
                    return false;
                }
            });
        }
    }

    /**
     * Show the button
     */
    public void showButton() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, imgButton, null);
    }

    @Override
    protected void replaceText(CharSequence text) {
        // AutoCompleteTextView calls this when a suggestion is chosen; with the flag off, which is
        // the default, the text stays as typed.
        if(replaceTextEnabled) {
            super.replaceText(text);
        }
    }

    public void setImgButton(Drawable imgButton) {
        this.imgButton = imgButton;
    }

    public void setOnButtonPressListener(ButtonPressListener listener) {
        this.listener = listener;
    }

    public void setReplaceText(boolean replaceText) {
        replaceTextEnabled = replaceText;
    }

    /**
     * The listener to be set for the button behavior
     */
    public interface ButtonPressListener {
        public void onPress();
    }

}
