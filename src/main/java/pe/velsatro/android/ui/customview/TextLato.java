/*
 * Sets the regular Lato typeface on every instance through initView, except in the layout editor.
 */
package pe.velsatro.android.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the Lato font from the app's assets. Subclasses add their behaviour by overriding
 * initView, which every constructor calls.
 */
public class TextLato extends TextView {

    static final String LATO_REGULAR = "fonts/lato-regular.ttf";

    public TextLato(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs inside the constructor, so an override runs before the subclass's own
        // field initializers and must not rely on them.
        initView();
    }

    public TextLato(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        // The layout editor preview has no access to the app's assets.
        if (!isInEditMode()) {
            // Each view loads the font file from assets again; createFromAsset throws if the file
            // is missing.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), LATO_REGULAR));
        }
    }
}
