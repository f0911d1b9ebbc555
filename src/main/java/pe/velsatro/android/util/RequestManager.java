package pe.velsatro.android.util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import pe.velsatro.android.TMApp;

/**
 * The app's one Volley request queue.
 */
public class RequestManager {
    private static RequestManager instance;
    private final RequestQueue requestQueue;

    private RequestManager() {
        requestQueue = Volley.newRequestQueue(TMApp.appContext);
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
