/*
 * Edit text with the Lato font and a right-hand compound drawable that acts as a button. Each
 * constructor sets the default listener, which clears the text, then calls setupButton to attach
 * the drawable and a touch handler. A touch that ends over the drawable calls the current
 * listener; removeButton and showButton toggle the drawable, and the handler ignores touches while
 * it is removed.
 */
package pe.velsatro.android.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import pe.velsatro.android.R;

public class RightButtonEditText extends AppCompatEditText {

    public interface ButtonPressListener {
        void onPress();
    }

    private Drawable imgButton;
    private ButtonPressListener buttonPressListener;
    /**
     * Set to true after the first button press; nothing in this class resets it.
     */
    boolean buttonClicked = false;

    /**
     * Default press action, installed by both constructors; setOnButtonPressListener replaces it.
     */
    public ButtonPressListener clearCallback = () -> clearText();

    public RightButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonPressListener = clearCallback;
        setupButton();
    }

    public RightButtonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonPressListener = clearCallback;
        setupButton();
    }

    // Fires the listener when a touch ends over the right-hand drawable.
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        // Index 2 of the left/top/right/bottom array is the right drawable; after removeButton it
        // is null, so taps do nothing.
        if (getCompoundDrawables()[2] == null)
            return false;

        if (motionEvent.getAction() != MotionEvent.ACTION_UP)
            return false;

        // Hit zone is the strip to the right of width minus right padding minus drawable width;
        // for example, width 400, padding 16 and drawable 48 fire on x > 336.
        if (motionEvent.getX() > getWidth() - getPaddingRight() -
                imgButton.getIntrinsicWidth()) {
            buttonPressListener.onPress();
            buttonClicked = true;
        }
        // Returns false in every case so the EditText still handles the touch itself, for example
        // focus and cursor placement.
        return false;
    }

    private void clearText() {
        setText("");
    }

    public void removeButton() {
        setCompoundDrawables(null, null, null, null);
    }

    void setupButton() {
        // Font loading from assets is skipped in the layout editor preview.
        if (!isInEditMode()) {
            Typeface lato = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/lato-regular.ttf");
            setTypeface(lato);
        }
        // The drawable is attached here during construction, so a later setImgButton only takes
        // effect at the next showButton call.
        if (imgButton == null)
            imgButton = getContext().getResources().getDrawable(R.drawable.vc_clear_grey);
        if (imgButton != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, imgButton, null);
            setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
        }
    }

    public void showButton() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, imgButton, null);
    }

    public void setImgButton(Drawable imgButton) {
        this.imgButton = imgButton;
    }

    public void setOnButtonPressListener(ButtonPressListener listener) {
        buttonPressListener = listener;
    }
}
