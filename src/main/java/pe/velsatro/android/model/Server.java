/*
 * Pairs a base URL with a region label.
 */
package pe.velsatro.android.model;

import android.content.Context;

import pe.velsatro.android.R;

/**
 * A trip planner server: its base URL and the region it covers.
 */
public class Server {
    private final String baseURL;
    private final String region;

    public Server(String baseURL, Context context) {
        this.baseURL = baseURL;
        // The region comes from the string resource server_region, so every Server built with the
        // same resources gets the same region; the context is not kept.
        this.region = context.getString(R.string.server_region);
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getRegion() {
        return region;
    }
}
