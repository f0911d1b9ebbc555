/*
 * Holds the places and the run flag, with equality by value, so two hand-offs of the same search
 * compare equal. The lists are compared in order with sameAddress, which looks only at coordinates
 * and the first address line and ignores all other Address fields.
 */
package pe.velsatro.android.entities;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * A route search handed to the main screen (by a link or extras): its places (destination, then
 * an optional origin) and whether to run it at once (yes, unless a link without a place says no).
 */
public class SearchIntentData {
    public List<Address> addresses = new ArrayList<>();
    public boolean triggerSearch = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchIntentData)) return false;
        SearchIntentData other = (SearchIntentData) o;
        if (triggerSearch != other.triggerSearch) return false;
        // Two null lists are equal; a null list never equals a non-null one.
        if (addresses == null || other.addresses == null) return addresses == other.addresses;
        if (addresses.size() != other.addresses.size()) return false;
        for (int i = 0; i < addresses.size(); i++) {
            if (!sameAddress(addresses.get(i), other.addresses.get(i))) return false;
        }
        return true;
    }

    private static boolean sameAddress(Address a, Address b) {
        if (a == null || b == null) return a == b;
        // An Address with no lines reports -1 here and is then compared as having a null first
        // line.
        String lineA = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        String lineB = b.getMaxAddressLineIndex() >= 0 ? b.getAddressLine(0) : null;
        // Coordinates must match exactly, so 12.0 and 12.0000001 differ. getLatitude and
        // getLongitude throw when the value was never set, so both addresses need coordinates.
        return a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude()
                && (lineA == null ? lineB == null : lineA.equals(lineB));
    }
}
