/*
 * Holds a place (two text lines, latitude and longitude, an id and a source string) as a bean the
 * mappers can read and write. Excluded helpers join its lines through Place, convert it to a
 * Google Maps LatLng or a LorroNoLatLng, or fill its lines from an Android Address.
 */
package pe.velsatro.android.vo.firebase.taxi;

import android.location.Address;

import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.Exclude;

import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.room.Place;


public class PlaceForLastParameters {
    public String getFirstLine() {
        return firstLine;
    }
    public Double getLat() {
        return lat;
    }
    public Double getLon() {
        return lon;
    }
    public String getId() {
        return id;
    }
    public String getSecondLine() {
        return secondLine;
    }
    public String getSource() {
        return source;
    }
    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }
    public void setLat(Double lat) {
        this.lat = lat;
    }
    public void setLon(Double lon) {
        this.lon = lon;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }
    public void setSource(String source) {
        this.source = source;
    }
    private String firstLine;
    private Double lat;
    private Double lon;
    private String id;
    private String secondLine;
    private String source;

    @Exclude @com.google.firebase.database.Exclude
    public String getBothLinesSafe() {
        // Passes the two stored lines, as they are and possibly null, to Place.getBothLinesSafe,
        // which builds the result.
        return Place.getBothLinesSafe(getFirstLine(), getSecondLine());
    }
    @Exclude @com.google.firebase.database.Exclude
    public LatLng getGoogleLatLong() {
        // lat and lon must both be set, because a null is unboxed here and throws. The same holds
        // for getLorroNoLatLong().
        return new LatLng(lat, lon);
    }
    @Exclude @com.google.firebase.database.Exclude
    public LorroNoLatLng getLorroNoLatLong() {
        return new LorroNoLatLng(lat, lon);
    }
    @Exclude @com.google.firebase.database.Exclude
    public void fillLinesFromAddress(Address address) {
        // Place first turns the address into one line and then splits that line into two. Both
        // line fields are overwritten, while the coordinates, id and source stay as they were.
        Pair<String, String> lines = Place.getTwoLinesFromOne(Place.getOneLineFromAddress(address));
        setFirstLine(lines.first); setSecondLine(lines.second);
    }
}
