/*
 * Keeps a passive location history. init registers a broadcast PendingIntent on the passive
 * provider, but only when the setting is on and fine or coarse location is granted, so it must be
 * called again after a grant and after every boot. The last fix is stored as Gson JSON in a
 * private preferences file. History files are named from the creation time in milliseconds, and
 * each listing sorts them by name, so every getter sees them oldest first. Both storage folders
 * are found again on each call; nothing is cached between calls.
 */
package pe.velsatro.android.util;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import pe.velsatro.android.firebaseBeans.Location;
import pe.velsatro.android.receivers.PassiveLocationChangedReceiver;

/**
 * The location history: passive location updates go to PassiveLocationChangedReceiver, which
 * appends the fixes it keeps to files in "locationHistory" (internal storage, else the external
 * Documents folder) and saves the last one here.
 */
public class LocationFileUtils {
    private static final String TAG = "LocationFileUtils";
    private static final String FOLDER = "locationHistory";
    private static final String PREFS = "LocationFileUtils";
    private static final String KEY_LAST_LOCATION = "lastSavedLocation";
    /** Setting (default preferences) that switches the location history off. */
    private static final String KEY_TRACKING_ENABLED = "location_tracking_enabled";
    /**
     * Passed to requestLocationUpdates as the minimum time and distance between delivered fixes:
     * one minute and 40 metres.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 40;

    /** Starts the passive location updates (when tracking is on and location is allowed). */
    public static void init(Context context) {
        // The application context is used so the PendingIntent and the preferences never hold on
        // to an activity.
        Context appContext = context.getApplicationContext();
        // Only the setting is checked here; when it is off, this method registers nothing and
        // never removes an earlier registration.
        if (!isLocationTrackingEnabled(appContext)) return;
        // Either permission is enough; with neither, init returns quietly and nothing retries it
        // on its own.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        Intent intent = new Intent(appContext, PassiveLocationChangedReceiver.class);
        // Request code 0 and the same explicit intent on every call, with FLAG_UPDATE_CURRENT,
        // give back one PendingIntent. A later init therefore replaces the earlier registration
        // rather than adding a second one.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 the mutability flag must be explicit; it is mutable so the system can
        // add the location extras to the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, flags);
        try {
            // SecurityException covers a permission revoked between the check and this call, and
            // IllegalArgumentException a provider the manager rejects; both are only logged.
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, pendingIntent);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "Passive location updates not started", e);
        }
    }

    /** After a reboot the system has dropped the updates: they are asked for again. */
    public static void onBootCompleted(Context context) {
        init(context);
    }

    public static boolean isLocationTrackingEnabled(Context context) {
        // Defaults to true, so tracking is on until the user turns the setting off; it lives in
        // the default preferences, not in PREFS.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getBoolean(KEY_TRACKING_ENABLED, true);
    }

    private static SharedPreferences prefs(Context context) {
        // A separate private file named by PREFS, holding only the last saved fix.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The last fix kept, or null before the first one. */
    public static Location getLastSavedLocation(Context context) {
        String json = prefs(context).getString(KEY_LAST_LOCATION, null);
        // A missing or empty value means no fix was ever saved.
        if (TextUtils.isEmpty(json)) return null;
        try {
            // Any parse failure is caught below and treated like a missing fix, so callers only
            // ever see a Location or null.
            return new Gson().fromJson(json, Location.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveLastLocation(Location location, Context context) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following getLastSavedLocation already sees it.
        prefs(context).edit().putString(KEY_LAST_LOCATION, new Gson().toJson(location)).apply();
    }

    private static File internalFolder(Context context) {
        return new File(context.getFilesDir(), FOLDER);
    }

    private static File externalFolder(Context context) {
        // The Documents directory constant exists only from KitKat on; older systems have no
        // external history folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return null;
        // getExternalFilesDir gives null when external storage is not available, and that null
        // flows on as an empty listing.
        File documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return documents == null ? null : new File(documents, FOLDER);
    }

    private static String[] fileNames(File folder) {
        // A missing folder and a failed list both give an empty array, so every caller can index
        // and count without null checks.
        if (folder == null) return new String[0];
        String[] names = folder.list();
        if (names == null) return new String[0];
        // list has no fixed order. Sorting by name puts locations_1000000000000.txt before
        // locations_1000000060000.txt, which is oldest first while the timestamps keep the same
        // number of digits.
        Arrays.sort(names);
        return names;
    }

    /** The internal history files, oldest first. */
    public static File[] getInternalFiles(Context context) {
        return files(internalFolder(context));
    }

    /** The external history files, oldest first. */
    public static File[] getExternalFiles(Context context) {
        return files(externalFolder(context));
    }

    private static File[] files(File folder) {
        String[] names = fileNames(folder);
        File[] files = new File[names.length];
        // folder is non-null whenever names has entries, because fileNames returns an empty array
        // for a null folder.
        for (int i = 0; i < names.length; i++) files[i] = new File(folder, names[i]);
        return files;
    }

    /** The newest internal history file's name, or null when there is none. */
    public static String getLastLocationFileName(Context context) {
        String[] names = fileNames(internalFolder(context));
        // After the sort the last name is the newest file.
        return names.length == 0 ? null : names[names.length - 1];
    }

    public static int getInternalFileCount(Context context) {
        return fileNames(internalFolder(context)).length;
    }

    public static int getExternalFileCount(Context context) {
        return fileNames(externalFolder(context)).length;
    }

    /** Creates a new empty history file in the folder at path and gives its name. */
    public static String createLocationFile(String path, Context context) {
        // path names the folder, which is created if missing; the file itself is named by
        // createFile.
        return createFile(new File(path));
    }

    /** As createLocationFile, on external storage: null when it can't be written. */
    public static String createExternalLocationFile(String path, Context context) {
        // Returns null before touching the disk when AccessChecker reports external storage not
        // writable.
        if (!AccessChecker.isExternalStorageWritable()) return null;
        return createFile(new File(path));
    }

    private static String createFile(File folder) {
        // An existing folder is used as it is; null only when it was missing and could not be
        // created.
        if (!folder.exists() && !folder.mkdirs()) return null;
        // Two calls within the same millisecond produce the same name.
        String name = "locations_" + System.currentTimeMillis() + ".txt";
        try {
            File file = new File(folder, name);
            // An existing file with that name is not an error: its name is returned and the file
            // is used again.
            if (!file.exists() && !file.createNewFile()) return null;
            return name;
        } catch (IOException e) {
            Log.w(TAG, "Could not create " + name, e);
            return null;
        }
    }
}
