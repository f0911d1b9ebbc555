/*
 * Caches, in one process-wide instance, when the server list was downloaded, read from a private
 * preferences file.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored list of trip planner servers: load() reads what is stored, getDownloadTime() tells
 * when the list was downloaded (null: never), close() lets go of it.
 */
public class ServerListStore {
    private static final String PREFS = "ServerListStore";
    private static final String KEY_DOWNLOAD_TIME = "downloadTime";
    private static ServerListStore instance;

    private final Context context;
    private Long downloadTime;

    private ServerListStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ServerListStore getInstance(Context context) {
        if (instance == null) instance = new ServerListStore(context);
        return instance;
    }

    public synchronized void load() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The contains check tells "never downloaded" (null) apart from a stored value. Without
        // it, getLong would report 0.
        downloadTime = prefs.contains(KEY_DOWNLOAD_TIME) ? prefs.getLong(KEY_DOWNLOAD_TIME, 0L) : null;
    }

    public synchronized Long getDownloadTime() {
        return downloadTime;
    }

    public synchronized void close() {
        // This clears only the in-memory copy. getDownloadTime returns null until load() runs
        // again.
        downloadTime = null;
    }
}
