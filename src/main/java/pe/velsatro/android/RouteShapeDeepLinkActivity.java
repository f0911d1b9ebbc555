/*
 * Turns an incoming link into a launch of RouteShapeActivity and then closes itself.
 * launchRouteShape reads a route id and optional coordinates from the link's query string. When
 * the coordinates are absent, it falls back to the location saved in ConfigPrefs, and it passes
 * whatever it has on as extras. It runs from onCreate and again from onNewIntent; the latter first
 * replaces the stored intent so the new link is the one read.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.ConfigPrefs;

public class RouteShapeDeepLinkActivity extends AppCompatActivity {

    // region Vars
    private TMApp app;
    private FirebaseAnalytics mFirebaseAnalytics;
    // endregion

    // region Functions
    private void showUrlError() {
        Toast.makeText(getApplicationContext(), "Could not parse URL or URL not found", Toast.LENGTH_LONG).show();
    }

    /**
     * On any error it shows a toast and returns without calling finish, which leaves this activity
     * open.
     */
    private void launchRouteShape() {
        Intent myIntent = getIntent();
        if (myIntent == null) {
            showUrlError();
            return;
        }

        Uri url = myIntent.getData();

        if (url == null) {
            showUrlError();
            return;
        }

        // A missing rid gives null, and that null is still put under LAST_ROUTE_ID.
        String uriTid = url.getQueryParameter("rid");
        String uriLat = url.getQueryParameter("lat");
        String uriLon = url.getQueryParameter("lon");

        Location lastKnownLocation = new Location("");
        // Both coordinates must be present to be used. Example: lat=-12.05&lon=-77.04 sets the
        // location. A lat with no lon falls back to the saved location. lat=abc throws
        // NumberFormatException and stops with the error toast.
        if (uriLat != null && uriLon != null) {
            try {
                lastKnownLocation.setLatitude(Double.parseDouble(uriLat));
                lastKnownLocation.setLongitude(Double.parseDouble(uriLon));
            } catch (NumberFormatException e) {
                showUrlError();
                return;
            }
        } else {
            lastKnownLocation = ConfigPrefs.getLastLocation(getApplicationContext());
        }

        Intent RSOneRouteIntent = new Intent(getApplicationContext(), RouteShapeActivity.class);
        RSOneRouteIntent.putExtra("LAST_ROUTE_ID", uriTid);

        // The saved location can be null. In that case no coordinate extras are sent.
        if (lastKnownLocation != null) {
            RSOneRouteIntent.putExtra("LAST_LOCATION_LAT", lastKnownLocation.getLatitude());
            RSOneRouteIntent.putExtra("LAST_LOCATION_LON", lastKnownLocation.getLongitude());
        }

        startActivity(RSOneRouteIntent);

        finish();
    }
    // endregion

    // region Override Methods
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (TMApp) getApplication();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        launchRouteShape();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and launchRouteShape
        // would read the old link.
        setIntent(intent);
        launchRouteShape();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    // endregion
}
