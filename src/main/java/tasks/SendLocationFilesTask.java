/*
 * Uploads the location history files, the internal ones first and then the external ones, and
 * deletes each file once the service accepts it. A start time stored in preferences marks a run in
 * progress, is written before the background work and is cleared when the run ends or is
 * cancelled. That marker lets isRunning answer across instances and processes. A run stops at the
 * first I/O error and leaves the remaining files for a later run.
 */
package tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pe.velsatro.android.R;
import pe.velsatro.android.util.LocationFileUtils;

/**
 * Sends the location history files, one POST each (the file's rows as the body), to the service
 * whose base URL is the preference location_files_url (else the string resource of that name),
 * with the user's session token when there is one; a file the service accepted is deleted.
 */
public class SendLocationFilesTask extends AsyncTask<Void, Void, Integer> {
    private static final String TAG = "SendLocationFilesTask";
    private static final String PREFS = "sendLocationTask";
    private static final String KEY_RUNNING_SINCE = "runningSince";
    /** A run that started longer ago than this (and never ended) no longer counts as running. */
    private static final long MAX_RUN_MS = 10 * 60 * 1000;

    private final Context context;
    private final String token;

    public SendLocationFilesTask(Context context, String token) {
        this.context = context.getApplicationContext();
        this.token = token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether a sending run is going on (in this process or an earlier one not long ago). */
    public static boolean isRunning(Context context) {
        long since = prefs(context).getLong(KEY_RUNNING_SINCE, 0L);
        // For example, a marker written 11 minutes ago gives 660000 ms, which is not under 600000,
        // so a run from a killed process stops blocking new ones. A value of 0 means nothing is
        // running.
        return since > 0 && System.currentTimeMillis() - since < MAX_RUN_MS;
    }

    @Override
    protected void onPreExecute() {
        // commit writes synchronously, so the marker is already on disk before the background work
        // starts and isRunning sees it at once.
        prefs(context).edit().putLong(KEY_RUNNING_SINCE, System.currentTimeMillis()).commit();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int sent = 0;
        // The preference takes precedence, and the string resource is used only when no preference
        // is set.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("location_files_url", context.getString(R.string.location_files_url));
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        for (File[] files : new File[][]{LocationFileUtils.getInternalFiles(context), LocationFileUtils.getExternalFiles(context)}) {
            for (File file : files) {
                // A cancelled run returns what it has sent so far, and onCancelled then clears the
                // marker.
                if (isCancelled()) return sent;
                // Empty files are skipped and kept, not sent or deleted.
                if (file.length() == 0) continue;
                try {
                    if (post(baseUrl, file, deviceId)) {
                        // A file that couldn't be deleted still counts as sent, and a later run
                        // will send it again.
                        if (!file.delete()) Log.w(TAG, "Sent but not deleted: " + file);
                        sent++;
                    }
                } catch (IOException e) {
                    Log.w(TAG, "Could not send " + file.getName(), e);
                    // A network failure ends the whole run, on the assumption that later files
                    // would fail too. Files not yet reached stay for the next run.
                    return sent;
                }
            }
        }
        return sent;
    }

    private boolean post(String baseUrl, File file, String deviceId) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            connection.setRequestProperty("X-File-Name", file.getName());
            // The device ID and token headers are sent only when a value exists.
            if (!TextUtils.isEmpty(deviceId)) connection.setRequestProperty("X-Device-Id", deviceId);
            if (!TextUtils.isEmpty(token)) connection.setRequestProperty("Authorization", "Bearer " + token);
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                in.close();
                // The output stream must be closed before getResponseCode so the request body is
                // complete.
                out.close();
            }
            int code = connection.getResponseCode();
            Log.d(TAG, file.getName() + " -> HTTP " + code);
            // Only a 2xx reply counts as accepted. Any other code keeps the file and moves on to
            // the next one, without throwing.
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Integer sent) {
        // Clearing the marker on both normal completion and cancellation lets the next run start
        // right away.
        prefs(context).edit().remove(KEY_RUNNING_SINCE).apply();
    }

    @Override
    protected void onCancelled(Integer sent) {
        prefs(context).edit().remove(KEY_RUNNING_SINCE).apply();
    }
}
