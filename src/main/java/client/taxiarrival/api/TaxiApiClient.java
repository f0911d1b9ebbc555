/*
 * Creates and caches one TaxiApi, and rebuilds it only when the base URL stored in the default
 * preferences changes, so a settings edit takes effect on the next call.
 */
package client.taxiarrival.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the TaxiApi for the back-end whose base URL is set in the app's settings.
 */
public final class TaxiApiClient {
    /**
     * Default-preferences key of the taxi back-end's base URL.
     */
    public static final String BASE_URL_KEY = "taxi_api_base_url";

    /**
     * Both fields change together under the class lock, and cachedApi always belongs to
     * cachedBaseUrl.
     */
    private static String cachedBaseUrl;
    private static TaxiApi cachedApi;

    /**
     * Null while no valid base URL is set.
     */
    public static synchronized TaxiApi get(Context context) {
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(BASE_URL_KEY, null);
        // An empty, missing or unparsable URL gives null, which callers treat as no back-end;
        // HttpUrl.parse accepts only http and https.
        if (TextUtils.isEmpty(baseUrl) || HttpUrl.parse(baseUrl) == null) {
            return null;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        if (!baseUrl.equals(cachedBaseUrl)) {
            cachedApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers are handled on the main thread, where the view models keep their state.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(TaxiApi.class);
            cachedBaseUrl = baseUrl;
        }
        return cachedApi;
    }
}
