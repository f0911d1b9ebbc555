/*
 * Reads the last saved location from ConfigPrefs, starts the custom alarm from it to the
 * destination, then opens AlarmaActivadaActivity with the destination as a Place. The alarm is set
 * before the screen opens.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import prefs.ConfigPrefs;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.ui.retencion.AlarmaActivadaActivity;

/**
 * Sets the destination alarm straight from a screen and opens the alarm screen over it.
 */
public class AlarmHelper {

    /**
     * Starts the custom alarm to destination from the last known location. Without one, nothing
     * is set and the user is told.
     */
    public static void createAlarm(Activity activity, LatLng destination, String name) {
        // Only the stored location is read here; no fresh location fix is requested.
        Location lastLocation = ConfigPrefs.getLastLocation(activity);
        if (lastLocation == null) {
            Toast.makeText(activity, "No se encontró ubicación reciente, inténtalo desde el mapa por favor", Toast.LENGTH_LONG).show();
            return;
        }
        ConfigPrefs.startCustomAlarm(activity, lastLocation, destination, name);
        Intent intent = new Intent(activity, AlarmaActivadaActivity.class);
        // The alarm screen reads the destination from EXTRA_PLACE; the Place carries the name and
        // coordinates, with an empty address and place id.
        intent.putExtra("EXTRA_PLACE", new Place(name, "", "", destination.latitude, destination.longitude, "a"));
        activity.startActivity(intent);
    }
}
