/*
 * Static helpers with no shared state.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Small helpers around activities, their views and the texts they log.
 */
public class ActivityUtils {

    /** The text cut to at most maxLength characters; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) return text;
        // maxLength must not be negative, or substring throws; for example, "abcdef" with 4 gives
        // "abcd".
        return text.substring(0, maxLength);
    }

    /** Whether the activity can still show things: not finishing and not destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) return false;
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); on older versions a non-finishing
        // activity counts as alive.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    /** A never-ending turn of the view about its centre, one turn a second, set on the view. */
    public static RotateAnimation createRotateAnimation(View view) {
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        // The view keeps this as its animation; the returned object lets the caller start or
        // cancel it.
        view.setAnimation(rotation);
        return rotation;
    }
}
