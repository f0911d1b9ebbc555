/*
 * Checks a server in the background: an optional progress dialog is shown before the check, a
 * blocking HTTP request runs off the main thread, and then the dialog is dismissed, an optional
 * toast is shown and the listener is notified. The activity is held only weakly, and the
 * application context is kept for strings and toasts. Each instance runs once, on the first server
 * passed to execute.
 */
package servertask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import servercallback.ServerStatusListener;

import pe.velsatro.android.R;
import pe.velsatro.android.model.Server;

/**
 * Checks in the background whether a planner server answers at its address, and hands the result
 * to the listener on the main thread. A server counts as valid when an HTTP request to its address
 * gets a response below 400 within the timeouts.
 */
public class ServerValidationTask extends AsyncTask<Server, Void, Boolean> {

    private static final int TIMEOUT_MS = 10000;

    /**
     * The reference is weak so that a long check does not keep a closed activity in memory.
     */
    private final WeakReference<? extends Activity> activityRef;
    private final Context context;
    private final ServerStatusListener listener;
    private final boolean showMessage;
    private final boolean showProgress;
    private final boolean isAutoDetected;

    private ProgressDialog progressDialog;
    /**
     * This is written in doInBackground and read in onPostExecute. It stays null when no server
     * was given, so the listener then gets a null address together with false.
     */
    private String checkedUrl;

    public ServerValidationTask(WeakReference<? extends Activity> activityRef, Context context,
                                ServerStatusListener listener, boolean showMessage,
                                boolean showProgress, boolean isAutoDetected) {
        this.activityRef = activityRef;
        // The application context stays usable for the toast in onPostExecute even when the
        // activity has gone away meanwhile.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.showMessage = showMessage;
        this.showProgress = showProgress;
        this.isAutoDetected = isAutoDetected;
    }

    @Override
    protected void onPreExecute() {
        Activity activity = activityRef.get();
        // A finishing activity gets no dialog, and progressDialog then stays null for
        // onPostExecute.
        if (showProgress && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, "",
                    context.getString(R.string.server_check_in_progress), true);
        }
    }

    @Override
    protected Boolean doInBackground(Server... servers) {
        if (servers.length == 0 || servers[0] == null) {
            return false;
        }
        checkedUrl = servers[0].getBaseURL();
        HttpURLConnection connection = null;
        try {
            // When the address is malformed or unreachable, or a timeout expires, the catch below
            // reports the server as invalid.
            connection = (HttpURLConnection) new URL(checkedUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // getResponseCode returns -1 for a reply that isn't valid HTTP, hence the lower bound.
            // For example, 200 or 301 counts as valid, while 404 or 500 does not.
            return code > 0 && code < 400;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                // The connection is released on every outcome, including the early returns above.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean isValid) {
        if (progressDialog != null && progressDialog.isShowing()) {
            Activity activity = activityRef.get();
            // The dialog is dismissed only while its activity is still alive.
            if (activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
        }
        // An auto-detected server is checked quietly: only a custom address gets the toast.
        if (showMessage && !isAutoDetected) {
            Toast.makeText(context, isValid ? R.string.server_check_ok : R.string.server_check_unreachable,
                    Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            // The listener hears the outcome whatever the message options were, including the
            // invalid outcome when no server was given.
            listener.updateCustomServerState(checkedUrl, showMessage, showProgress, isValid);
        }
    }
}
