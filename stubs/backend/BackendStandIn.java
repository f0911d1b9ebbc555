// Stand-in for the app's HTTP back-ends that can't be had here: the trip planner of the selected server (its plan, route index, pattern and trip geometries, and the Pelias and Google-places geocoders under the same base URL), the real-time nearest-unit service, the service that receives the location files, and the citizen lookup of the Votations item. One local HTTP server answers them all from the Lima network and places of lima.json.
package backend;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * start(context) runs the server once per process on a free port of 127.0.0.1 and points the
 * context's settings at it: the custom planner server (custom_server_url, selected_custom_server)
 * and the preferences nearest_unit_url, location_files_url and citizen_lookup_url that override
 * the string resources of the same names. It also writes the real-time lists that the server
 * holds (config/realTimeAgencies, config/realTimeRoutes) into the in-memory database.
 */
public class BackendStandIn {

    /** A place the geocoders know: a named place of the data or a stop. */
    private static class Entry {
        String id, layer, name, street, district;
        double lat, lon;

        String gid() {
            return "lima:" + layer + ":" + id;
        }

        String label() {
            return name + (district != null ? ", " + district : "") + ", Lima";
        }
    }

    private static BackendStandIn running;

    private final HttpServer server;
    private final Network network;
    private final List<Entry> entries = new ArrayList<>();

    private BackendStandIn(HttpServer server, Network network) {
        this.server = server;
        this.network = network;
        for (Network.PlaceData place : network.data.places) {
            Entry entry = new Entry();
            entry.id = place.id;
            entry.layer = "venue";
            entry.name = place.name;
            entry.street = place.street;
            entry.district = place.district;
            entry.lat = place.lat;
            entry.lon = place.lon;
            entries.add(entry);
        }
        for (Network.Pattern pattern : network.patterns) {
            if (pattern.direction != 0) continue;
            for (Network.Stop stop : pattern.stops) {
                Entry entry = new Entry();
                entry.id = stop.id;
                entry.layer = "stop";
                entry.name = stop.name;
                entry.lat = stop.lat;
                entry.lon = stop.lon;
                entries.add(entry);
            }
        }
    }

    /** Starts the server (once per process) and points the context's settings at it. */
    public static synchronized BackendStandIn start(Context context) throws IOException {
        if (running == null) {
            Network.Data data;
            try (Reader reader = new InputStreamReader(BackendStandIn.class.getResourceAsStream("lima.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Network.Data.class);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            BackendStandIn standIn = new BackendStandIn(server, new Network(data));
            server.createContext("/", standIn::handle);
            server.start();
            running = standIn;
        }
        String base = running.getBaseUrl();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("selected_custom_server", true)
                .putString("custom_server_url", base + "planner")
                .putString("nearest_unit_url", base + "nearest-unit")
                .putString("location_files_url", base + "location-files")
                .putString("citizen_lookup_url", base + "citizen-lookup")
                .commit();
        // The server's lists of what reports its position: the real-time routes' agencies and ids.
        List<String> agencies = new ArrayList<>();
        List<String> routes = new ArrayList<>();
        for (Network.RouteData route : running.network.data.routes) {
            if (!route.realTime) continue;
            if (!agencies.contains(route.agencyId)) agencies.add(route.agencyId);
            routes.add(running.network.routeId(route).replace(":", "__"));
        }
        FirebaseDatabase.getInstance().getReference("config/realTimeAgencies").setValue(agencies);
        FirebaseDatabase.getInstance().getReference("config/realTimeRoutes").setValue(routes);
        return running;
    }

    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    // ---- the requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            long now = System.currentTimeMillis();
            if (path.equals("planner")) {
                // The app checks only that the server answers.
                reply(exchange, 200, message("default"));
            } else if (path.startsWith("planner/")) {
                planner(exchange, path.substring("planner/".length()).split("/"), query, now);
            } else if (path.equals("nearest-unit")) {
                JsonObject answer = new JsonObject();
                if (query.get("sLat") == null || query.get("sLon") == null) {
                    answer.addProperty("status", "INVALID_REQUEST");
                } else {
                    String ids = query.get("idVia") != null ? query.get("idVia") : "";
                    answer.addProperty("status", "OK");
                    answer.add("results", network.units(ids.isEmpty() ? new String[0] : ids.split(","),
                            Double.parseDouble(query.get("sLat")), Double.parseDouble(query.get("sLon")), now));
                }
                reply(exchange, 200, answer);
            } else if (path.equals("location-files") && "POST".equals(exchange.getRequestMethod())) {
                JsonObject answer = new JsonObject();
                answer.addProperty("file", exchange.getRequestHeaders().getFirst("X-File-Name"));
                answer.addProperty("rows", body.isEmpty() ? 0 : body.split("\n").length);
                reply(exchange, 200, answer);
            } else if (path.equals("citizen-lookup")) {
                reply(exchange, 200, citizen(query.get("IdDni")));
            } else {
                reply(exchange, 404, message("No encontrado: " + path));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, message(String.valueOf(e.getMessage())));
        }
    }

    private void planner(HttpExchange exchange, String[] path, Map<String, String> query, long now) throws IOException {
        String at = String.join("/", path);
        if (at.equals("plan")) {
            reply(exchange, 200, network.plan(query, now));
        } else if (at.equals("index/routes")) {
            JsonArray routes = new JsonArray();
            for (Network.RouteData route : network.data.routes) {
                JsonObject json = new JsonObject();
                json.addProperty("id", network.routeId(route));
                json.addProperty("shortName", route.shortName);
                json.addProperty("longName", route.longName);
                json.addProperty("mode", route.mode);
                json.addProperty("color", route.color);
                json.addProperty("agencyName", route.agencyName);
                json.addProperty("desc", Network.routeDesc(route));
                routes.add(json);
            }
            reply(exchange, 200, routes);
        } else if (path.length == 4 && at.startsWith("index/routes/") && path[3].equals("runningPatternGeometries")) {
            JsonArray patterns = new JsonArray();
            for (Network.Pattern pattern : network.patterns) {
                if (!network.routeId(pattern.route).equals(path[2])) continue;
                Network.Stop first = pattern.stops.get(0);
                Network.Stop last = pattern.stops.get(pattern.stops.size() - 1);
                JsonObject json = Network.geometry(java.util.Arrays.asList(pattern.points));
                json.addProperty("id", pattern.patternId());
                json.addProperty("desc", pattern.route.shortName + " to " + last.name + " (" + last.id + ") from "
                        + first.name + " (" + first.id + ")");
                JsonArray stops = new JsonArray();
                for (Network.Stop stop : pattern.stops) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", stop.id);
                    s.addProperty("name", stop.name);
                    s.addProperty("lat", stop.lat);
                    s.addProperty("lon", stop.lon);
                    stops.add(s);
                }
                json.add("stops", stops);
                json.addProperty("tripId", pattern.tripId());
                patterns.add(json);
            }
            if (patterns.size() == 0) reply(exchange, 404, message("Ruta desconocida: " + path[2]));
            else reply(exchange, 200, patterns);
        } else if (path.length == 4 && at.startsWith("index/trips/") && path[3].equals("geometry")) {
            Network.Pattern pattern = network.patternOfTrip(path[2]);
            if (pattern == null) reply(exchange, 404, message("Viaje desconocido: " + path[2]));
            else reply(exchange, 200, Network.geometry(java.util.Arrays.asList(pattern.points)));
        } else if (at.equals("pelias/v1/search") || at.equals("pelias/v1/reverse")) {
            pelias(exchange, at.endsWith("reverse"), query);
        } else if (at.equals("maps/api/place/autocomplete/json")) {
            JsonArray predictions = new JsonArray();
            for (Entry entry : search(query.get("input"))) {
                JsonObject formatting = new JsonObject();
                formatting.addProperty("main_text", entry.name);
                formatting.addProperty("secondary_text", entry.label().substring(entry.name.length() + 2));
                // Predictions carry only description, place_id and structured_formatting. Google's
                // autocomplete also sends matched_substrings, terms and types.
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", entry.label());
                prediction.addProperty("place_id", entry.gid());
                prediction.add("structured_formatting", formatting);
                predictions.add(prediction);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", query.get("input") == null || query.get("input").trim().isEmpty() ? "INVALID_REQUEST"
                    : predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
            answer.add("predictions", predictions);
            reply(exchange, 200, answer);
        } else if (at.equals("maps/api/place/details/json")) {
            JsonObject answer = new JsonObject();
            for (Entry entry : entries) {
                if (!entry.gid().equals(query.get("placeid"))) continue;
                JsonObject location = new JsonObject();
                location.addProperty("lat", entry.lat);
                location.addProperty("lng", entry.lon);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("name", entry.name);
                result.addProperty("formatted_address", (entry.street != null ? entry.street + ", " : "") + entry.label().substring(entry.name.length() + 2) + ", Perú");
                result.add("geometry", geometry);
                answer.add("result", result);
            }
            // A missing placeid gives NOT_FOUND here, whereas Google's details service answers
            // INVALID_REQUEST. Google's result also holds many more fields than name,
            // formatted_address and geometry.
            answer.addProperty("status", answer.has("result") ? "OK" : "NOT_FOUND");
            reply(exchange, 200, answer);
        } else {
            reply(exchange, 404, message("No encontrado: " + at));
        }
    }

    // ---- geocoders ----

    private void pelias(HttpExchange exchange, boolean reverse, Map<String, String> query) throws IOException {
        int size = query.get("size") != null ? Integer.parseInt(query.get("size")) : 10;
        List<Entry> found;
        if (reverse) {
            double lat = Double.parseDouble(query.get("point.lat"));
            double lon = Double.parseDouble(query.get("point.lon"));
            found = new ArrayList<>();
            for (Entry entry : entries) {
                if (Network.distance(lat, lon, entry.lat, entry.lon) <= 1000) found.add(entry);
            }
            found.sort((a, b) -> Double.compare(Network.distance(lat, lon, a.lat, a.lon), Network.distance(lat, lon, b.lat, b.lon)));
        } else {
            if (query.get("text") == null || query.get("text").trim().isEmpty()) {
                reply(exchange, 400, message("invalid param 'text': text length, must be >0"));
                return;
            }
            found = search(query.get("text"));
        }
        JsonArray features = new JsonArray();
        for (Entry entry : found.subList(0, Math.min(size, found.size()))) {
            JsonArray coordinates = new JsonArray();
            coordinates.add(entry.lon);
            coordinates.add(entry.lat);
            JsonObject geometry = new JsonObject();
            geometry.add("coordinates", coordinates);
            JsonObject properties = new JsonObject();
            properties.addProperty("id", entry.id);
            properties.addProperty("gid", entry.gid());
            properties.addProperty("layer", entry.layer);
            properties.addProperty("name", entry.name);
            properties.addProperty("label", entry.label());
            // Features hold only the coordinates and these five properties. Pelias also marks each
            // one as type Feature with a Point geometry, wraps them all in a FeatureCollection
            // with geocoding metadata, and adds properties such as source and confidence.
            JsonObject feature = new JsonObject();
            feature.add("geometry", geometry);
            feature.add("properties", properties);
            features.add(feature);
        }
        JsonObject answer = new JsonObject();
        answer.add("features", features);
        reply(exchange, 200, answer);
    }

    /**
     * The places and stops whose name, street or district hold every word of text (accents and
     * case aside): names that start with the text first, then names holding every word, then the
     * rest.
     */
    private List<Entry> search(String text) {
        List<Entry> found = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) return found;
        final String wanted = plain(text).trim();
        String[] words = wanted.split("[^\\p{Alnum}]+");
        final Map<Entry, Integer> rank = new HashMap<>();
        for (Entry entry : entries) {
            String name = plain(entry.name);
            String all = name + " " + plain(String.valueOf(entry.street)) + " " + plain(String.valueOf(entry.district));
            boolean inName = true, inAll = true;
            for (String word : words) {
                inName &= name.contains(word);
                inAll &= all.contains(word);
            }
            if (!inAll) continue;
            boolean seen = false;
            for (Entry other : found) seen |= other.name.equals(entry.name);
            if (seen) continue;
            found.add(entry);
            rank.put(entry, name.startsWith(wanted) ? 0 : inName ? 1 : 2);
        }
        found.sort((a, b) -> rank.get(a) - rank.get(b));
        return found;
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---- the citizen lookup ----

    /** The polling place of a known identity number; an empty array for any other. */
    private JsonArray citizen(String dni) {
        JsonArray answer = new JsonArray();
        for (Network.Citizen citizen : network.data.citizens) {
            if (!citizen.dni.equals(dni == null ? null : dni.trim())) continue;
            for (Network.PlaceData place : network.data.places) {
                if (!place.id.equals(citizen.pollingPlace)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Dni", citizen.dni);
                row.addProperty("LocalVotacion", place.name);
                row.addProperty("Direccion", place.street);
                row.addProperty("Distrito", place.district);
                row.addProperty("Mesa", citizen.table);
                row.addProperty("Coordx", place.lat);
                row.addProperty("Coordy", place.lon);
                answer.add(row);
            }
        }
        return answer;
    }

    // ---- plumbing ----

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    /** The plumbing that the taxi dispatch stand-in shares: a JSON answer, a request's body, query and place, and the polyline encoding. */
    public static void reply(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** "lat,lon" or "name::lat,lon". */
    public static double[] parsePlace(String place) {
        String point = place.contains("::") ? place.substring(place.indexOf("::") + 2) : place;
        String[] parts = point.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The encoded polyline format (five-decimal deltas in 5-bit chunks offset by 63). */
    public static String encodePolyline(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lon = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lon - lastLon, encoded);
            lastLat = lat;
            lastLon = lon;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            encoded.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        encoded.append((char) (v + 63));
    }
}
