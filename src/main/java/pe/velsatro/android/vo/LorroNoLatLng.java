/*
 * Holds one coordinate pair rounded to six decimal places, and converts it to and from the LatLng
 * types of the Google Maps and Mapbox libraries. Each constructor rounds the latitude and
 * longitude it is given. The two constructors that take a library object also keep that object,
 * and the matching getter returns it unchanged, so its coordinates may carry more than six
 * decimals. The static helpers convert whole lists in either direction, one element at a time and
 * in order. equals and hashCode use only the stored doubles, so the kept library objects play no
 * part in equality.
 */
package pe.velsatro.android.vo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LorroNoLatLng {
    private double lat, lng;
    private LatLng gLatLon;
    private com.mapbox.mapboxsdk.geometry.LatLng mBLatLon;

    private final int MAX_CANT_DECIMALS = 6;
    /**
     * This is an instance field, and it is set before any constructor body runs, so the rounding
     * below can use it; 10 to the 6th is 1000000.0.
     */
    private final double POW = Math.pow(10, MAX_CANT_DECIMALS);

    public LorroNoLatLng(double latitude, double longitude) {
        // Scales up, rounds to the nearest whole number, then scales back: 12.3456789 becomes
        // 12345678.9, then 12345679, then 12.345679.
        lat = Math.round(latitude*POW)/POW;
        lng = Math.round(longitude*POW)/POW;
    }

    public static List<LatLng> getGLatLngsFromLorronoLatLngs(List<LorroNoLatLng> lorroNoLatLngs) {
        List<LatLng> gLatLngs = new ArrayList<>();
        for (LorroNoLatLng current : lorroNoLatLngs) {
            gLatLngs.add(current.getgLatLon());
        }

        return gLatLngs;
    }

    public static List<com.mapbox.mapboxsdk.geometry.LatLng> getMbLatLngsFromLorronoLatLngs(List<LorroNoLatLng> lorroNoLatLngs) {
        List<com.mapbox.mapboxsdk.geometry.LatLng> mbLatLngs = new ArrayList<>();
        for (LorroNoLatLng current : lorroNoLatLngs) {
            mbLatLngs.add(current.getmBLatLon());
        }

        return mbLatLngs;
    }

    public static List<LorroNoLatLng> getLorroNoLatLngsFromGLatLngs(List<LatLng> gLatLngs) {
        List<LorroNoLatLng> lorroNoLatLngs = new ArrayList<>();
        for (LatLng current : gLatLngs) {
            lorroNoLatLngs.add(new LorroNoLatLng(current));
        }

        return lorroNoLatLngs;
    }

    public static List<LorroNoLatLng> getLorroNoLatLngsFromMbLatLngs(List<com.mapbox.mapboxsdk.geometry.LatLng> mbLatLngs) {
        List<LorroNoLatLng> lorroNoLatLngs = new ArrayList<>();
        for (com.mapbox.mapboxsdk.geometry.LatLng current : mbLatLngs) {
            lorroNoLatLngs.add(new LorroNoLatLng(current));
        }

        return lorroNoLatLngs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LorroNoLatLng)) {
            return false;
        }

        LorroNoLatLng lorroNoLatLng = (LorroNoLatLng)obj;

        // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0. Double.hashCode is
        // built from the same bits, which keeps hashCode consistent with this.
        return Double.doubleToLongBits(lat) == Double.doubleToLongBits(lorroNoLatLng.lat) &&
                Double.doubleToLongBits(lng) == Double.doubleToLongBits(lorroNoLatLng.lng);
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(lat).hashCode() + Double.valueOf(lng).hashCode();
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLon() {
        return getLng();
    }

    public LatLng getgLatLon() {
        // Builds a new LatLng on each call unless a constructor or setter has stored one.
        return gLatLon == null ? new LatLng(lat, lng) : gLatLon;
    }

    public com.mapbox.mapboxsdk.geometry.LatLng getmBLatLon() {
        return mBLatLon == null ? new com.mapbox.mapboxsdk.geometry.LatLng(lat, lng) : mBLatLon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLon(double lon) {
        setLng(lon);
    }

    public void setgLatLon(LatLng gLatLon) {
        this.gLatLon = gLatLon;
    }

    public void setmBLatLon(com.mapbox.mapboxsdk.geometry.LatLng mBLatLon) {
        this.mBLatLon = mBLatLon;
    }

    public LorroNoLatLng(LatLng gLatLng) {
        this(gLatLng.latitude, gLatLng.longitude);
        setgLatLon(gLatLng);
    }

    public LorroNoLatLng(com.mapbox.mapboxsdk.geometry.LatLng mbLatLng) {
        this(mbLatLng.getLatitude(), mbLatLng.getLongitude());
        setmBLatLon(mbLatLng);
    }
}
