/*
 * Adds nothing to TextLato: it has only the attributes constructor and no initView override, so it
 * shows regular Lato.
 */
package pe.velsatro.android.customViews;

import android.content.Context;
import android.util.AttributeSet;

import pe.velsatro.android.ui.customview.TextLato;

/**
 * TextView in light Lato. The assets hold only the regular Lato file, so it shows in that weight.
 */
public class TextViewLatoLight extends TextLato {

    public TextViewLatoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
