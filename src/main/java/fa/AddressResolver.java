/*
 * A LiveData that first goes to loading and then to the first address the platform geocoder finds
 * for a point, or to an error; each call does the lookup on a new thread.
 */
package fa;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import pe.velsatro.android.vo.Resource;

/**
 * The address of a point, looked up with the platform geocoder off the main thread.
 */
public class AddressResolver extends LiveData<Resource<Address>> {

    public void fetchAddress(double lat, double lon, Context context) {
        // setValue must run on the main thread, so fetchAddress has to be called there; the worker
        // thread uses postValue instead.
        setValue(Resource.loading(null));
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(appContext, Locale.getDefault()).getFromLocation(lat, lon, 1);
                // No match and a geocoder failure both end as an error with no data;
                // IllegalArgumentException comes from a latitude or longitude out of range.
                if (addresses == null || addresses.isEmpty()) {
                    postValue(Resource.error(null));
                } else {
                    postValue(Resource.success(addresses.get(0)));
                }
            } catch (IOException | IllegalArgumentException e) {
                postValue(Resource.error(null));
            }
        }).start();
    }
}
