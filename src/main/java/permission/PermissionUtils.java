/*
 * Below API 23 the permission is granted at install. The short-circuit means
 * Settings.canDrawOverlays, which exists only from API 23, is called only on newer systems.
 */
package permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Special permissions the alarm needs.
 */
public class PermissionUtils {

    /** Whether the app may draw over other apps (always so before Android 6). */
    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
