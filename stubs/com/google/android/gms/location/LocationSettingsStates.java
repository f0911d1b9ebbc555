// Stand-in for Play services' LocationSettingsStates (com.google.android.gms.location): which location providers a settings check found; the app reads none of them.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    LocationSettingsStates() {
    }
}
