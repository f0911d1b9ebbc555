/*
 * Checks, under Robolectric with fine location granted, that LocationListenerWithLifecycle turns
 * each LocationStatus into one GPS request with its own interval and quality, and that this
 * request follows the activity's start and stop. Both tests read the live requests off the shadow
 * LocationManager for the GPS provider. Because every check expects at most one request, a status
 * change must replace the previous request rather than add one. DISABLED must leave no request at
 * all.
 */
package pe.velsatro.android.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.location.LocationRequest;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import pe.velsatro.android.util.LocationListenerWithLifecycle.LocationStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationListenerWithLifecycleTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final LocationCallback callback = new LocationCallback() {
    };

    @Before
    public void grantLocation() {
        // Runs before each test, on the application that the activities built below share, so the
        // listener finds the permission already granted.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private List<LocationRequest> gpsRequests() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER);
    }

    /**
     * This holds only when exactly one GPS request is live. For example, after REAL_TIME it
     * expects an interval of 500 ms at high accuracy.
     */
    private void assertAsked(long interval, int quality) {
        List<LocationRequest> requests = gpsRequests();
        assertEquals(1, requests.size());
        assertEquals(interval, requests.get(0).getIntervalMillis());
        assertEquals(quality, requests.get(0).getQuality());
    }

    @Test
    public void eachStatusAsksAtItsIntervalAndPriority() {
        // setup() takes the activity all the way to resumed, so its lifecycle is already started
        // and each updateStatus call below takes effect at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationListenerWithLifecycle listener = new LocationListenerWithLifecycle(activity, activity.getLifecycle());

        listener.updateStatus(LocationStatus.REAL_TIME, callback);
        assertAsked(500, LocationRequest.QUALITY_HIGH_ACCURACY);
        listener.updateStatus(LocationStatus.OTHER, callback);
        assertAsked(800, LocationRequest.QUALITY_HIGH_ACCURACY);
        listener.updateStatus(LocationStatus.LOW_PRIORITY, callback);
        assertAsked(1500, LocationRequest.QUALITY_BALANCED_POWER_ACCURACY);
        // Unlike the other statuses, DISABLED asks at no interval and removes the request instead.
        listener.updateStatus(LocationStatus.DISABLED, callback);
        assertTrue(gpsRequests().isEmpty());
    }

    @Test
    public void updatesFollowTheScreenStartingAndStopping() {
        // Only create() runs here, so the lifecycle stays short of STARTED. The REAL_TIME status
        // is kept, but no request exists until start().
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        LocationListenerWithLifecycle listener = new LocationListenerWithLifecycle(controller.get(), controller.get().getLifecycle());
        listener.updateStatus(LocationStatus.REAL_TIME, callback);
        assertTrue(gpsRequests().isEmpty());

        controller.start();
        assertEquals(1, gpsRequests().size());
        // Stopping the screen drops the request. Starting it again brings the request back with
        // the status set before, without another updateStatus call.
        controller.stop();
        assertTrue(gpsRequests().isEmpty());
        controller.start();
        assertEquals(1, gpsRequests().size());

        listener.updateStatus(LocationStatus.DISABLED, callback);
        // Once the status is DISABLED, a later stop and start of the screen must not bring the
        // request back.
        controller.stop().start();
        assertTrue(gpsRequests().isEmpty());
    }
}
