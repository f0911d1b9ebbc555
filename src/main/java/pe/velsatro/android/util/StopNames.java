/*
 * A single static formatter that gives names made only of spaces the localized not-available
 * string as well, so callers always have text to show.
 */
package pe.velsatro.android.util;

import android.content.res.Resources;
import android.text.TextUtils;

import pe.velsatro.android.R;

/**
 * Stop and place names as the map shows them.
 */
public class StopNames {

    /**
     * The trimmed name, or "not available" when the planner gave none.
     */
    public static String format(String name, Resources resources) {
        if (name == null || TextUtils.isEmpty(name.trim())) {
            return resources.getString(R.string.not_available);
        }
        return name.trim();
    }
}
