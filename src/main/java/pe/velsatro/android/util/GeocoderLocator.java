/*
 * Runs place searches against the selected server's Google Places autocomplete or its Pelias
 * service, and turns each result into a CustomAddress with a title, a subtitle and source ids.
 * search is the single entry point. It maps any IOException or unsuccessful response to null,
 * while an empty list means the geocoder answered with no match. The rest are stateless converters
 * between Place, Location and the Google and Mapbox LatLng types, plus a decoder for encoded
 * polylines that feeds both map libraries.
 */
package pe.velsatro.android.util;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import org.quaroria.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.lorrono.pelias.Pelias;
import pe.lorrono.pelias.gson.Feature;
import pe.lorrono.pelias.gson.Result;
import pe.velsatro.android.api.google.PlacePredictions;
import pe.velsatro.android.api.google.PlacesService;
import pe.velsatro.android.entities.GeocoderSource;
import pe.velsatro.android.model.Server;
import retrofit2.Response;

/**
 * Place search through the selected geocoder (Google places or the Pelias geocoder, both offered
 * by the selected server), and the coordinate conversions and polyline decoding the map screens
 * use.
 */
public class GeocoderLocator {

    /**
     * Upper bound on Pelias results only; Google autocomplete gets no limit here.
     */
    private static final int MAX_RESULTS = 10;
    private static final String LANGUAGE = "es";

    /**
     * volatile, so a source switched on one thread is seen by searches running on others; it
     * starts as Google.
     */
    private static volatile GeocoderSource source = GeocoderSource.GOOGLE;

    public static GeocoderSource getSource() {
        return source;
    }

    public static void setGeocoderSource(GeocoderSource geocoderSource) {
        source = geocoderSource;
    }

    /**
     * Blocking. The places matching query, best first; null when the geocoder could not be asked
     * (no connection, server error). Google results carry only their place id: their coordinates
     * come from GoogleGeocodeTask once one is picked.
     */
    public static ArrayList<CustomAddress> search(Context context, Server server, String query) {
        try {
            // Any source other than PELIAS goes to Google.
            return source == GeocoderSource.PELIAS ? searchPelias(server, query) : searchGoogle(server, query);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ArrayList<CustomAddress> searchGoogle(Server server, String query) throws IOException {
        // execute() blocks the calling thread, so search must not run on the main thread.
        Response<PlacePredictions> response = PlacesService.create(server).autocomplete(query, LANGUAGE).execute();
        PlacePredictions body = response.body();
        if (!response.isSuccessful() || body == null) {
            return null;
        }
        ArrayList<CustomAddress> addresses = new ArrayList<>();
        // A successful reply with no predictions gives an empty list, not null, so callers can
        // tell no match from a failure.
        if (body.predictions == null) {
            return addresses;
        }
        for (PlacePredictions.Prediction prediction : body.predictions) {
            CustomAddress address = new CustomAddress(Locale.getDefault());
            String title = prediction.description;
            String subtitle = null;
            // Without structured formatting, the whole description becomes the title and no
            // subtitle line is set.
            if (prediction.structured_formatting != null && prediction.structured_formatting.main_text != null) {
                title = prediction.structured_formatting.main_text;
                subtitle = prediction.structured_formatting.secondary_text;
            }
            address.setName(title);
            address.setAddressLine(0, title);
            if (subtitle != null) {
                address.setAddressLine(1, subtitle);
            }
            address.setGooglePlaceId(prediction.place_id);
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * The geocoder's layers "cycleway" and "service" mark cycleways and custom services (the
     * feature's id is the service id).
     */
    private static ArrayList<CustomAddress> searchPelias(Server server, String query) throws IOException {
        Response<Result> response = new Pelias(server).getService().getSearch(query, MAX_RESULTS).execute();
        Result body = response.body();
        if (!response.isSuccessful() || body == null) {
            return null;
        }
        ArrayList<CustomAddress> addresses = new ArrayList<>();
        for (Feature feature : body.getFeatures()) {
            Feature.Properties p = feature.properties;
            if (p == null) {
                continue;
            }
            CustomAddress address = new CustomAddress(Locale.getDefault());
            address.setName(p.name);
            address.setAddressLine(0, p.name);
            String subtitle = p.label;
            // Strips the repeated name from the label: name "Plaza" with label "Plaza, Town,
            // Country" gives the subtitle "Town, Country". A label equal to the name adds no
            // subtitle line.
            if (subtitle != null && p.name != null && subtitle.startsWith(p.name + ", ")) {
                subtitle = subtitle.substring(p.name.length() + 2);
            }
            if (subtitle != null && !subtitle.equals(p.name)) {
                address.setAddressLine(1, subtitle);
            }
            // GeoJSON order is longitude, then latitude; fewer than two values leave the
            // coordinates unset.
            if (feature.geometry != null && feature.geometry.coordinates != null && feature.geometry.coordinates.size() >= 2) {
                address.setLongitude(feature.geometry.coordinates.get(0));
                address.setLatitude(feature.geometry.coordinates.get(1));
            }
            address.setSourceId(p.gid);
            address.setCycleway("cycleway".equals(p.layer));
            // For custom services, the feature's id, not its gid, is kept as the service id.
            if ("service".equals(p.layer)) {
                address.setServiceId(p.id);
            }
            addresses.add(address);
        }
        return addresses;
    }

    // Coordinates

    public static LatLng toLatLng(Place place) {
        return new LatLng(place.lat, place.lon);
    }

    public static Location placeToLocation(Place place) {
        Location location = new Location("");
        location.setLatitude(place.lat);
        location.setLongitude(place.lon);
        return location;
    }

    public static com.mapbox.mapboxsdk.geometry.LatLng locationToMapboxLatLng(Location location) {
        return new com.mapbox.mapboxsdk.geometry.LatLng(location.getLatitude(), location.getLongitude());
    }

    // Polylines

    /**
     * Decodes an encoded polyline (5 decimals); null or empty gives an empty list.
     */
    public static List<LatLng> decodePolyline(String encoded) {
        // Null and "" both give an empty list. The string is a run of delta pairs, latitude first,
        // and each delta is added to the running value.
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        int lat = 0;
        int lng = 0;
        int length = encoded.length();
        while (index < length) {
            int[] result = decodeValue(encoded, index);
            lat += result[0];
            index = result[1];
            // A latitude with no longitude after it ends decoding without adding a point.
            if (index >= length) {
                break;
            }
            result = decodeValue(encoded, index);
            lng += result[0];
            index = result[1];
            // Running values are in units of 1e-5 degrees: a running latitude of -1200000 gives
            // -12.0.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    public static List<com.mapbox.mapboxsdk.geometry.LatLng> decodeMapboxPolyline(String encoded) {
        List<com.mapbox.mapboxsdk.geometry.LatLng> points = new ArrayList<>();
        for (LatLng ll : decodePolyline(encoded)) {
            points.add(new com.mapbox.mapboxsdk.geometry.LatLng(ll.latitude, ll.longitude));
        }
        return points;
    }

    /**
     * One signed value starting at index: {value, index after it}.
     */
    private static int[] decodeValue(String encoded, int index) {
        int shift = 0;
        int result = 0;
        int b;
        do {
            // Each character minus 63 gives a 5-bit chunk, lowest bits first, and bit 0x20 says
            // another chunk follows. The loop also stops at the end of the string.
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < encoded.length());
        // The lowest bit carries the sign: "A" decodes to 2 and then 1, and "@" decodes to 1 and
        // then ~0, which is -1.
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
