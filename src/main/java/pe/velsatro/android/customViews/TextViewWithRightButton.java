/*
 * Text view with a tappable drawable on its right edge, wired like the autocomplete variant but
 * with a different selector drawable and no suggestion handling. initButton, run by both
 * constructors, loads the drawable and places it. It also installs a touch listener that calls the
 * current listener when a finger lifts over the drawable. The default listener empties the text.
 */
package pe.velsatro.android.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import pe.velsatro.android.R;
import pe.velsatro.android.util.UiUtils;

public class TextViewWithRightButton extends TextView {

    boolean buttonPressed = false;

    /**
     * This is also the initial value of listener, so passing it back to setOnButtonPressListener
     * restores the clearing behavior.
     */
    public ButtonPressListener defaultListener = new ButtonPressListener() {
        @Override
        public void onPress() {
            setText("");
        }
    };

    private ButtonPressListener listener = defaultListener;

    private Drawable imgButton;

    public TextViewWithRightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    public TextViewWithRightButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton();
    }

    public void removeDrawables(){
        setCompoundDrawables(null,null,null,null);
    }

    /**
     * Set up the button inside the TextView and also set place for the implementation to the default {@link ButtonPressListener}
     */
    void initButton(){
        // If loading returns null, the view shows no button and gets no touch listener.
        imgButton = UiUtils.loadDrawable(getContext(), R.drawable.btn_close_green_svg_selector, 2131230990,  getClass().getName() + ":init");

        if(imgButton!=null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, imgButton, null);
            // press listener
            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final TextViewWithRightButton et = TextViewWithRightButton.this;

                    if (et.getCompoundDrawables()[2] == null)
                        return false;

                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;

                    // Only a strip as wide as the drawable's intrinsic width, just inside the
                    // right padding, counts; touches elsewhere are left to normal text handling.
                    if (event.getX() > et.getWidth() - et.getPaddingRight() - imgButton.getIntrinsicWidth()) {
                        listener.onPress();
                        buttonPressed = true;
                    }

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

    /**
     * Only stores the drawable; it appears on the next showButton call, and the hit test then uses
     * its width.
     */
    public void setImgButton(Drawable imgButton) {
        this.imgButton = imgButton;
    }

    public void setOnButtonPressListener(ButtonPressListener listener) {
        this.listener = listener;
    }

    /**
     * The listener to be set for the button behavior
     */
    public interface ButtonPressListener {
        public void onPress();
    }
}
