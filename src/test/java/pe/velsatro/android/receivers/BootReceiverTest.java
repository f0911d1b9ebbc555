/*
 * Checks that a boot-completed broadcast makes the app register for passive-provider location
 * updates through a PendingIntent: none is registered before, exactly one after.
 */
package pe.velsatro.android.receivers;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pe.velsatro.android.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootAsksForThePassiveLocationUpdatesAgain() {
        Application context = RuntimeEnvironment.getApplication();
        // Granted first, since registering for location updates needs this permission.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(0, shadowOf(manager).getLocationUpdatePendingIntents(LocationManager.PASSIVE_PROVIDER).size());

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // idle() lets the broadcast reach the receiver and its work finish before the
        // registrations are counted.
        TestSupport.idle();

        assertEquals(1, shadowOf(manager).getLocationUpdatePendingIntents(LocationManager.PASSIVE_PROVIDER).size());
    }
}
