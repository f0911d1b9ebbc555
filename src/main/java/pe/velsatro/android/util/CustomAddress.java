package pe.velsatro.android.util;

import android.location.Address;
import android.text.TextUtils;

import java.util.Locale;

/**
 * A place suggestion: an Address (line 0 the title, line 1 the subtitle) with the id it has at
 * its source (a Google place id, or the geocoder's id) and, for the geocoder's own kinds, whether
 * it is a cycleway or a custom service.
 */
public class CustomAddress extends Address {

    private String name;
    private String googlePlaceId;
    /**
     * GeocoderLocator fills this from the Pelias gid, and serviceId only for features in the
     * "service" layer.
     */
    private String sourceId;
    private String serviceId;
    private boolean cycleway;

    public CustomAddress(Locale locale) {
        super(locale);
    }

    /**
     * The place's own name, or the title line when it has none.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // getMaxAddressLineIndex is -1 when no line was set, so an address with no name and no
        // lines gives null.
        return getMaxAddressLineIndex() >= 0 ? getAddressLine(0) : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isCycleway() {
        return cycleway;
    }

    public void setCycleway(boolean cycleway) {
        this.cycleway = cycleway;
    }

    /**
     * Every address line, joined with ", ".
     */
    public String getAddressText() {
        return joinLines(0);
    }

    /**
     * The line under the title; with allLines, every line after the title joined with ", ".
     * Null when there is none.
     */
    public String getSubtitle(boolean allLines) {
        // An index below 1 means there is at most a title line, so there is no subtitle.
        if (getMaxAddressLineIndex() < 1) {
            return null;
        }
        return allLines ? joinLines(1) : getAddressLine(1);
    }

    private String joinLines(int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i <= getMaxAddressLineIndex(); i++) {
            String line = getAddressLine(i);
            // Empty lines are skipped, so no doubled separators appear: lines "A", "", "C" give
            // "A, C".
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(line);
        }
        return sb.toString();
    }
}
