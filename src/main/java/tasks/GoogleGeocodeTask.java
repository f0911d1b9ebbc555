/*
 * Fills the given suggestion in place from a Places details lookup for the first place ID, on a
 * background thread. The same CustomAddress object is always returned, filled in or untouched.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.api.google.PlaceDetails;
import pe.velsatro.android.api.google.PlacesService;
import pe.velsatro.android.model.Server;
import pe.velsatro.android.util.CustomAddress;
import retrofit2.Response;

/**
 * Looks up the details of a picked Google place (execute(placeId)) and fills the suggestion's
 * coordinates and name. The suggestion comes back unchanged when they can't be had.
 */
public class GoogleGeocodeTask extends AsyncTask<String, Integer, CustomAddress> {

    private final CustomAddress address;

    public GoogleGeocodeTask(Context context, CustomAddress address) {
        this.address = address;
    }

    @Override
    protected CustomAddress doInBackground(String... placeIds) {
        Server server = TMApp.getServer();
        // With no server or no place ID, the suggestion is returned as it came.
        if (server == null || placeIds.length == 0) {
            return address;
        }
        try {
            // Only the first place ID is looked up, and the call blocks on the background thread.
            Response<PlaceDetails> response = PlacesService.create(server).details(placeIds[0], "es").execute();
            PlaceDetails details = response.body();
            // The coordinates are written only when the whole chain down to the location is
            // present, so a partial response never leaves the latitude set without the longitude.
            if (response.isSuccessful() && details != null && details.result != null
                    && details.result.geometry != null && details.result.geometry.location != null) {
                address.setLatitude(details.result.geometry.location.lat);
                address.setLongitude(details.result.geometry.location.lng);
                // When the details carry no name, the suggestion keeps the name it had.
                if (details.result.name != null) {
                    address.setName(details.result.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }
}
