// Part of the Play services location stand-in (com.google.android.gms.location): a settings check asks Android's LocationManager. Success when the GPS or network provider is on; RESOLUTION_REQUIRED (its resolution opens the system's location settings) when they exist but are off; SETTINGS_CHANGE_UNAVAILABLE when the device has neither.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.List;

final class LocationSettingsCheck {
    private LocationSettingsCheck() {
    }

    static LocationSettingsResult run(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        boolean gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = gpsPresent && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = networkPresent && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status;
        // Either provider being on counts as success, whatever priorities the requests asked for,
        // since no request reaches this check at all.
        if (gpsUsable || networkUsable) {
            status = Status.RESULT_SUCCESS;
        } else if (!gpsPresent && !networkPresent) {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location provider on this device");
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            PendingIntent resolution = PendingIntent.getActivity(context.getApplicationContext(), 0, settings, PendingIntent.FLAG_IMMUTABLE);
            status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location is off", resolution);
        }
        return new LocationSettingsResult(status);
    }
}
