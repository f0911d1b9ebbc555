/*
 * Static checks of connectivity, through the application context kept in TMApp, and of the
 * external storage state; each call asks the system afresh.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import pe.velsatro.android.TMApp;

/**
 * What the device gives access to right now: a network connection, writable external storage.
 */
public class AccessChecker {

    /** Whether a network connection is up. */
    public static boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) TMApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no connection.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts; read-only mounts and every other state give false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
