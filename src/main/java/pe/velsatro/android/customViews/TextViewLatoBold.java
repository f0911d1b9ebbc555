/*
 * Shows regular Lato with a synthetic bold applied on top.
 */
package pe.velsatro.android.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import pe.velsatro.android.ui.customview.TextLato;

/**
 * TextView in bold Lato. The assets hold only the regular Lato file, so the bold style is applied
 * to it.
 */
public class TextViewLatoBold extends TextLato {

    public TextViewLatoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView so it reuses the Lato typeface just set; the BOLD style makes
        // Android draw a fake bold when the typeface has none.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
