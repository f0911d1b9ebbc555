/*
 * Carries a place's first address line and coordinates between Android components by writing them
 * to a Parcel and rebuilding them from one. A Parcel is read back by position, so writeToParcel
 * and the Parcel constructor must handle the fields in the same order: string, then latitude, then
 * longitude. The no-argument constructor and the setters also let the place be filled field by
 * field.
 */
package pe.velsatro.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place handed between screens (the place picker's "FS_PLACE" result) and stored with map
 * error reports: its first address line and its coordinates.
 */
public class FSPlace implements Parcelable {

    private String firstLine;
    private double lat;
    private double lon;

    /**
     * Leaves firstLine null and both coordinates at 0 until the setters fill them.
     */
    public FSPlace() {
    }

    public FSPlace(String firstLine, double lat, double lon) {
        this.firstLine = firstLine;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods.
     */
    protected FSPlace(Parcel in) {
        firstLine = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a place without a first line comes back with a null first
        // line.
        dest.writeString(firstLine);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<FSPlace> CREATOR = new Creator<FSPlace>() {
        @Override
        public FSPlace createFromParcel(Parcel in) {
            return new FSPlace(in);
        }

        @Override
        public FSPlace[] newArray(int size) {
            return new FSPlace[size];
        }
    };
}
