// Stand-in for Play services' LocationSettingsResponse (com.google.android.gms.location): the result of a SettingsClient check that found location on.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
