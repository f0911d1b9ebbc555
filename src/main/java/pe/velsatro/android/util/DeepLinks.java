/*
 * Builds the https route-search link. Its host and path come from string resources, and the
 * destination and optional origin go in as query parameters.
 */
package pe.velsatro.android.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import pe.velsatro.android.R;
import pe.velsatro.android.TMApp;

/**
 * The app's links.
 */
public class DeepLinks {

    /**
     * The route-search link that MyActivity reads (UiUtils.parseSearchIntent): the destination
     * as lat, lon and lab, and, unless the origin is the current location (null), the origin as
     * lat1, lon1 and lab1.
     */
    public static String buildRouteSearchUrl(LatLng destination, String destinationAddress, LatLng origin, String originAddress) {
        // TMApp.appContext must be set before this runs, because host and path are read from its
        // resources. destination must not be null. Uri.Builder percent-encodes the labels.
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority(TMApp.appContext.getString(R.string.LORRONO_HOST))
                .path(TMApp.appContext.getString(R.string.LORRONO_APP_PATH))
                .appendQueryParameter("lat", String.valueOf(destination.latitude))
                .appendQueryParameter("lon", String.valueOf(destination.longitude));
        if (!TextUtils.isEmpty(destinationAddress)) builder.appendQueryParameter("lab", destinationAddress);
        // Only origin decides whether lat1 and lon1 appear; an originAddress given with a null
        // origin is left out.
        if (origin != null) {
            builder.appendQueryParameter("lat1", String.valueOf(origin.latitude))
                    .appendQueryParameter("lon1", String.valueOf(origin.longitude));
            if (!TextUtils.isEmpty(originAddress)) builder.appendQueryParameter("lab1", originAddress);
        }
        return builder.build().toString();
    }
}
