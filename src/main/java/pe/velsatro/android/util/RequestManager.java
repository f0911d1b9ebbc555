/*
 * Lazily builds one RequestQueue with a disk cache under the app's cache directory and an
 * HttpURLConnection-based network, starts it, and hands the same queue to every caller.
 */
package pe.velsatro.android.util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import pe.velsatro.android.TMApp;

/**
 * The app's one Volley request queue.
 */
public class RequestManager {
    private static RequestManager instance;
    private final RequestQueue requestQueue;

    private RequestManager() {
        // What Volley.newRequestQueue builds on current Android, built here: that class also holds
        // the fallback for Android 2.2 and older (Apache HttpClient), which is no longer on the platform.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(TMApp.appContext.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // The queue is started once here, so callers only add requests to it.
        requestQueue.start();
    }

    /**
     * synchronized, so two threads making the first call at the same time cannot build two queues.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
