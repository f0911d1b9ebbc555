/*
 * Checks the screen MyActivity opens for an active alarm. An alarm place is stored before each
 * test, and setting up MyActivity then starts AlarmaActivadaActivity for a result; each test
 * builds the alarm screen from that intent. The tests cover the map it draws: place marker, radius
 * ring, live location and camera. They also cover the finish with RESULT_MAP_CODE when the stored
 * alarm is cleared outside the screen, and the back button that turns the alarm off.
 */
package pe.velsatro.android.ui.retencion;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pe.velsatro.android.CustomPlacePicker;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.firebaseBeans.Place;
import prefs.ConfigPrefs;
import prefs.CustomAlarmPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmaActivadaActivityTest {
    /**
     * This is the same Application the activities use, so prefs written here are what they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeAlarmPlace() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test expects MyActivity to have started the alarm screen, and that rests on this
        // stored place.
        ConfigPrefs.setAlarmPlace(context, new Place("Plaza San Martín", "", "", -12.0513, -77.0345, "a"));
    }

    private AlarmaActivadaActivity openFromMyActivity() {
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Pins 48237 as the request code under which MyActivity starts the alarm screen and
        // receives its result.
        assertEquals(48237, started.requestCode);
        assertEquals(AlarmaActivadaActivity.class.getName(), started.intent.getComponent().getClassName());
        AlarmaActivadaActivity alarm = Robolectric.buildActivity(AlarmaActivadaActivity.class, started.intent).setup().get();
        TestSupport.idle();
        return alarm;
    }

    /** Where Play services can't run, the app draws on Mapbox (the provider is AUTO on a new install). */
    private static MapboxMap map(Activity activity) {
        // The fragment is found by the tag mapFragmentTag. A cast failure here means a different
        // fragment type was added under that tag.
        return ((SupportMapFragment) ((AlarmaActivadaActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("mapFragmentTag")).getMap();
    }

    @Test
    public void showsThePlaceItsRadiusAndTheLiveLocation() {
        AlarmaActivadaActivity alarm = openFromMyActivity();
        MapboxMap map = map(alarm);
        // Before any fix, only the place's marker exists.
        assertEquals(1, map.getMarkers().size());
        assertEquals(-12.0513, map.getMarkers().get(0).getPosition().getLatitude(), 1e-6);
        // The alarm-radius circle, as a ring of points at the radius around the place.
        LatLng edge = map.getPolygons().get(0).getPoints().get(0);
        // distanceBetween writes the distance into index 0 of this array.
        float[] metres = new float[1];
        Location.distanceBetween(-12.0513, -77.0345, edge.getLatitude(), edge.getLongitude(), metres);
        // The 5 m tolerance allows for rounding in the ring's points.
        assertEquals(ConfigPrefs.getAlarmRadius(context), metres[0], 5f);

        // Before the first fix the my-location button only warns.
        alarm.findViewById(R.id.btnMyLocation).performClick();
        TestSupport.idle();
        assertEquals("No hay ubicación aún", ShadowToast.getTextOfLatestToast());

        // After the fix arrives, the marker count rises from 1 to 3, and the marker at index 2
        // sits at the fix's latitude.
        TestSupport.standAt(TestSupport.fix(-12.06, -77.04));
        List<Marker> markers = map.getMarkers();
        assertEquals(3, markers.size());
        assertEquals(-12.06, markers.get(2).getPosition().getLatitude(), 1e-6);

        alarm.findViewById(R.id.btnMyLocation).performClick();
        TestSupport.idle();
        // Only the last recorded camera move is checked: it must centre on the fix at zoom 16.
        List<CameraPosition> moves = map.getCameraMoves();
        assertEquals(-77.04, moves.get(moves.size() - 1).target.getLongitude(), 1e-6);
        assertEquals(16.0, moves.get(moves.size() - 1).zoom, 0.0);
    }

    @Test
    public void finishesWithItsResultWhenTheAlarmPlaceIsCleared() {
        AlarmaActivadaActivity alarm = openFromMyActivity();
        // The alarm is cleared through prefs, not through the screen. After idling, the screen has
        // reacted and finished.
        CustomAlarmPrefs.clearCustomAlarm(context);
        TestSupport.idle();
        assertTrue(alarm.isFinishing());
        assertEquals(CustomPlacePicker.RESULT_MAP_CODE, shadowOf(alarm).getResultCode());
    }

    @Test
    public void backDisablesTheAlarm() {
        AlarmaActivadaActivity alarm = openFromMyActivity();
        alarm.findViewById(R.id.btnBack).performClick();
        TestSupport.idle();
        // TestSupport.logs must hold a FirebaseAnalytics entry with btn_back, which shows the tap
        // was logged.
        assertFalse(TestSupport.logs("FirebaseAnalytics", "btn_back").isEmpty());
        // The back tap also removes the stored alarm place.
        assertNull(ConfigPrefs.getAlarmPlace(context));
        assertEquals("Al retroceder, acabas de desactivar la alarma 🚨", ShadowToast.getTextOfLatestToast());
        assertTrue(alarm.isFinishing());
        assertEquals(CustomPlacePicker.RESULT_MAP_CODE, shadowOf(alarm).getResultCode());
    }
}
