/*
 * Shows a long toast built from either a string or a string resource ID.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user as a toast.
 */
public class ToastUtils {

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(int messageRes, Context context) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }
}
