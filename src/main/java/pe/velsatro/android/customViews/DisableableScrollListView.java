/*
 * A ListView that, while scrolling is off, drops drag moves and measures itself tall enough for
 * every row; setScrollEnabled switches both at once.
 */
package pe.velsatro.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose own scrolling can be switched off, for lists shown in full inside a scrolling
 * parent. Taps on the rows still work while scrolling is off.
 */
public class DisableableScrollListView extends ListView {

    private boolean scrollEnabled = true;

    public DisableableScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /**
     * With scrolling off, drag moves are swallowed here so the list never scrolls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is dropped, so DOWN and UP still reach the rows and taps register;
        // returning true marks the move as handled.
        if (!scrollEnabled && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With scrolling off, the list takes the full height of its rows so none of them is hidden.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!scrollEnabled) {
            // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest
            // size it can hold; AT_MOST lets ListView add up all row heights.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
