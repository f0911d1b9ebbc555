// Part of the stand-in for the app's HTTP back-ends (see BackendStandIn): the city's transit network read from lima.json, and what the trip planner and the real-time bus service compute on it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each route of the data runs both ways: direction 0 as its stops are listed, direction 1 the
 * other way. Buses leave a pattern's first stop every headway from the epoch on and run its shape
 * at the route's speed, so the planner's departures and the real-time units agree.
 */
class Network {

    /** Lima's offset from UTC, as the planner gives it on each leg. */
    static final int TIME_ZONE_OFFSET_MS = -5 * 3600 * 1000;
    private static final double EARTH_RADIUS = 6371008.8;
    /** Units report their position this often. */
    private static final long REPORT_EVERY_MS = 15000;

    /** The data file, as Gson reads it. */
    static class Data {
        String feed;
        List<RouteData> routes;
        List<PlaceData> places;
        List<Citizen> citizens;
    }

    static class RouteData {
        String id, shortName, longName, alias, agencyId, agencyName, mode, color, textColor, plate;
        boolean realTime;
        int fareCents;
        double speedKmh;
        double headwayMinutes;
        List<StopData> stops;
        List<double[]> shape;
    }

    static class StopData {
        String name;
        double lat, lon;
    }

    static class PlaceData {
        String id, name, street, district;
        double lat, lon;
    }

    static class Citizen {
        String dni, pollingPlace, table;
    }

    /** A stop of one pattern: where it is and how far along the pattern's shape. */
    static class Stop {
        String id, name;
        double lat, lon, along;
    }

    /** One direction of a route: its shape, stops and the trip that runs it. */
    class Pattern {
        final RouteData route;
        final int direction;
        final double[][] points;
        final double[] cumulative;
        final List<Stop> stops = new ArrayList<>();

        Pattern(RouteData route, int direction) {
            this.route = route;
            this.direction = direction;
            List<double[]> shape = new ArrayList<>(route.shape);
            List<StopData> stopData = new ArrayList<>(route.stops);
            if (direction == 1) {
                Collections.reverse(shape);
                Collections.reverse(stopData);
            }
            points = shape.toArray(new double[0][]);
            cumulative = new double[points.length];
            for (int i = 1; i < points.length; i++) {
                cumulative[i] = cumulative[i - 1] + distance(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1]);
            }
            for (int i = 0; i < stopData.size(); i++) {
                int listed = direction == 0 ? i + 1 : stopData.size() - i;
                Stop stop = new Stop();
                stop.id = routeId(route) + "-" + String.format(Locale.US, "%02d", listed);
                stop.name = stopData.get(i).name;
                stop.lat = stopData.get(i).lat;
                stop.lon = stopData.get(i).lon;
                stop.along = project(stop.lat, stop.lon)[0];
                stops.add(stop);
            }
        }

        String tripId() {
            return routeId(route) + "_" + direction;
        }

        String patternId() {
            return routeId(route) + ":" + direction + ":01";
        }

        double length() {
            return cumulative[cumulative.length - 1];
        }

        /** Metres per millisecond. */
        double speed() {
            return route.speedKmh / 3600.0;
        }

        long headway() {
            return (long) (route.headwayMinutes * 60000);
        }

        /** {metres along the shape, metres off it} of the point nearest to (lat, lon). */
        double[] project(double lat, double lon) {
            double best = Double.MAX_VALUE;
            double along = 0;
            double scale = Math.cos(Math.toRadians(lat));
            for (int i = 0; i + 1 < points.length; i++) {
                double ax = points[i][1] * scale, ay = points[i][0];
                double dx = points[i + 1][1] * scale - ax, dy = points[i + 1][0] - ay;
                double lengthSquared = dx * dx + dy * dy;
                double t = lengthSquared == 0 ? 0 : ((lon * scale - ax) * dx + (lat - ay) * dy) / lengthSquared;
                t = Math.max(0, Math.min(1, t));
                double off = distance(lat, lon, points[i][0] + t * (points[i + 1][0] - points[i][0]),
                        points[i][1] + t * (points[i + 1][1] - points[i][1]));
                if (off < best) {
                    best = off;
                    along = cumulative[i] + t * (cumulative[i + 1] - cumulative[i]);
                }
            }
            return new double[]{along, best};
        }

        /** The point of the shape that lies along metres from its start. */
        double[] pointAt(double along) {
            for (int i = 0; i + 1 < points.length; i++) {
                if (along <= cumulative[i + 1] || i + 2 == points.length) {
                    double span = cumulative[i + 1] - cumulative[i];
                    double t = span == 0 ? 0 : Math.max(0, Math.min(1, (along - cumulative[i]) / span));
                    return new double[]{points[i][0] + t * (points[i + 1][0] - points[i][0]),
                            points[i][1] + t * (points[i + 1][1] - points[i][1])};
                }
            }
            return points[0];
        }

        /** The shape between two distances along it. */
        List<double[]> slice(double from, double to) {
            List<double[]> out = new ArrayList<>();
            out.add(pointAt(from));
            for (int i = 0; i < points.length; i++) {
                if (cumulative[i] > from && cumulative[i] < to) out.add(points[i]);
            }
            out.add(pointAt(to));
            return out;
        }

        /** When the first bus at or after time passes the point along metres from the start. */
        long nextPassing(double along, long time) {
            long offset = (long) (along / speed());
            long k = (long) Math.ceil((time - offset) / (double) headway());
            return k * headway() + offset;
        }
    }

    final Data data;
    final List<Pattern> patterns = new ArrayList<>();

    Network(Data data) {
        this.data = data;
        for (RouteData route : data.routes) {
            patterns.add(new Pattern(route, 0));
            patterns.add(new Pattern(route, 1));
        }
    }

    String routeId(RouteData route) {
        return data.feed + ":" + route.id;
    }

    Pattern patternOfTrip(String tripId) {
        for (Pattern pattern : patterns) {
            if (pattern.tripId().equals(tripId)) return pattern;
        }
        return null;
    }

    // ---- the trip planner ----

    /**
     * The plan from one place to the other, leaving at time: one walk when the places are within
     * the walking limit, else for each pattern not left out the ride that arrives first with
     * walks within the limit at both ends, soonest first.
     */
    JsonObject plan(Map<String, String> query, long time) {
        double[] from = BackendStandIn.parsePlace(query.get("fromPlace"));
        double[] to = BackendStandIn.parsePlace(query.get("toPlace"));
        String fromName = placeName(query.get("fromPlace"), from, "Origen");
        String toName = placeName(query.get("toPlace"), to, "Destino");
        double maxWalk = number(query.get("maxWalkDistance"), 800);
        double walkSpeed = number(query.get("walkSpeed"), 1.33) / 1000.0;
        int wanted = (int) number(query.get("numItineraries"), 3);
        Set<String> modes = new HashSet<>();
        for (String mode : (query.containsKey("mode") ? query.get("mode") : "TRANSIT,WALK").split(",")) modes.add(mode.trim());
        Set<String> banned = new HashSet<>();
        if (query.get("bannedRoutes") != null) {
            for (String id : query.get("bannedRoutes").split(",")) banned.add(id.trim().replace("__", ":").replace("_", ":"));
        }

        List<JsonObject> itineraries = new ArrayList<>();
        double direct = distance(from[0], from[1], to[0], to[1]);
        if (direct <= maxWalk) {
            JsonArray legs = new JsonArray();
            legs.add(walkLeg(fromName, from, null, toName, to, null, time, walkSpeed));
            itineraries.add(itinerary(legs, 0));
        } else {
            // Each itinerary boards a single pattern once, so a trip that needs a change of bus
            // gets no plan here and the transfers count always comes out as zero, unlike
            // OpenTripPlanner, whose plans can chain several rides with transfers between them.
            for (Pattern pattern : patterns) {
                RouteData route = pattern.route;
                if (!modes.contains(route.mode) && !modes.contains("TRANSIT")) continue;
                if (banned.contains(routeId(route)) || banned.contains(route.id)) continue;
                JsonObject itinerary = ride(pattern, fromName, from, toName, to, time, maxWalk, walkSpeed);
                if (itinerary != null) itineraries.add(itinerary);
            }
            itineraries.sort((a, b) -> Long.compare(a.get("endTime").getAsLong(), b.get("endTime").getAsLong()));
            while (itineraries.size() > wanted) itineraries.remove(itineraries.size() - 1);
        }

        JsonObject plan = new JsonObject();
        plan.addProperty("date", time);
        plan.add("from", place(fromName, from, null));
        plan.add("to", place(toName, to, null));
        JsonArray list = new JsonArray();
        for (JsonObject itinerary : itineraries) list.add(itinerary);
        plan.add("itineraries", list);
        JsonObject response = new JsonObject();
        JsonObject parameters = new JsonObject();
        for (Map.Entry<String, String> entry : query.entrySet()) parameters.addProperty(entry.getKey(), entry.getValue());
        response.add("requestParameters", parameters);
        response.add("plan", plan);
        if (itineraries.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("id", 404);
            error.addProperty("msg", "PATH_NOT_FOUND");
            error.addProperty("message", "No se encontró un viaje entre estos lugares con la distancia a pie y los modos pedidos.");
            error.addProperty("noPath", true);
            response.add("error", error);
        }
        return response;
    }

    private JsonObject ride(Pattern pattern, String fromName, double[] from, String toName, double[] to,
                            long time, double maxWalk, double walkSpeed) {
        long bestArrival = Long.MAX_VALUE;
        int bestBoard = -1, bestAlight = -1;
        for (int i = 0; i < pattern.stops.size(); i++) {
            Stop board = pattern.stops.get(i);
            double walkIn = distance(from[0], from[1], board.lat, board.lon);
            if (walkIn > maxWalk) continue;
            long departure = pattern.nextPassing(board.along, time + (long) (walkIn / walkSpeed));
            for (int j = i + 1; j < pattern.stops.size(); j++) {
                Stop alight = pattern.stops.get(j);
                double walkOut = distance(alight.lat, alight.lon, to[0], to[1]);
                if (walkOut > maxWalk) continue;
                long arrival = departure + (long) ((alight.along - board.along) / pattern.speed()) + (long) (walkOut / walkSpeed);
                if (arrival < bestArrival) {
                    bestArrival = arrival;
                    bestBoard = i;
                    bestAlight = j;
                }
            }
        }
        if (bestBoard < 0) return null;
        Stop board = pattern.stops.get(bestBoard);
        Stop alight = pattern.stops.get(bestAlight);
        double[] boardPoint = {board.lat, board.lon};
        double[] alightPoint = {alight.lat, alight.lon};
        JsonArray legs = new JsonArray();
        JsonObject walkIn = walkLeg(fromName, from, null, board.name, boardPoint, board.id, time, walkSpeed);
        long departure = pattern.nextPassing(board.along, walkIn.get("endTime").getAsLong());
        if (walkIn.get("distance").getAsDouble() >= 1) legs.add(walkIn);
        long arrival = departure + (long) ((alight.along - board.along) / pattern.speed());
        legs.add(transitLeg(pattern, board, alight, departure, arrival));
        JsonObject walkOut = walkLeg(alight.name, alightPoint, alight.id, toName, to, null, arrival, walkSpeed);
        if (walkOut.get("distance").getAsDouble() >= 1) legs.add(walkOut);
        return itinerary(legs, pattern.route.fareCents);
    }

    private JsonObject walkLeg(String fromName, double[] from, String fromStop, String toName, double[] to, String toStop,
                               long start, double walkSpeed) {
        double metres = distance(from[0], from[1], to[0], to[1]);
        long end = start + (long) (metres / walkSpeed);
        JsonObject leg = leg("WALK", place(fromName, from, fromStop), place(toName, to, toStop), start, end, metres);
        List<double[]> line = new ArrayList<>();
        line.add(from);
        line.add(to);
        leg.add("legGeometry", geometry(line));
        leg.addProperty("transitLeg", false);
        return leg;
    }

    private JsonObject transitLeg(Pattern pattern, Stop board, Stop alight, long start, long end) {
        RouteData route = pattern.route;
        JsonObject leg = leg(route.mode, place(board.name, new double[]{board.lat, board.lon}, board.id),
                place(alight.name, new double[]{alight.lat, alight.lon}, alight.id), start, end, alight.along - board.along);
        leg.add("legGeometry", geometry(pattern.slice(board.along, alight.along)));
        leg.addProperty("transitLeg", true);
        leg.addProperty("agencyId", route.agencyId);
        leg.addProperty("agencyName", route.agencyName);
        leg.addProperty("routeId", routeId(route));
        leg.addProperty("route", route.shortName);
        leg.addProperty("routeShortName", route.shortName);
        leg.addProperty("routeLongName", route.longName);
        leg.addProperty("routeDesc", routeDesc(route));
        leg.addProperty("routeColor", route.color);
        leg.addProperty("routeTextColor", route.textColor);
        leg.addProperty("tripId", pattern.tripId());
        leg.addProperty("headsign", pattern.stops.get(pattern.stops.size() - 1).name);
        leg.addProperty("realTime", route.realTime);
        return leg;
    }

    private static JsonObject leg(String mode, JsonObject from, JsonObject to, long start, long end, double metres) {
        JsonObject leg = new JsonObject();
        leg.addProperty("mode", mode);
        from.addProperty("departure", start);
        to.addProperty("arrival", end);
        leg.add("from", from);
        leg.add("to", to);
        leg.addProperty("startTime", start);
        leg.addProperty("endTime", end);
        leg.addProperty("duration", (end - start) / 1000);
        leg.addProperty("distance", Math.round(metres * 10) / 10.0);
        leg.addProperty("agencyTimeZoneOffset", TIME_ZONE_OFFSET_MS);
        leg.addProperty("realTime", false);
        // Departure and arrival delays are always zero here, even on a leg whose route sets
        // realTime, whereas OpenTripPlanner fills them in from the real-time updates it has.
        leg.addProperty("departureDelay", 0);
        leg.addProperty("arrivalDelay", 0);
        return leg;
    }

    private static JsonObject itinerary(JsonArray legs, int fareCents) {
        JsonObject first = legs.get(0).getAsJsonObject();
        JsonObject last = legs.get(legs.size() - 1).getAsJsonObject();
        long start = first.get("startTime").getAsLong();
        long end = last.get("endTime").getAsLong();
        long walkTime = 0, transitTime = 0;
        double walkDistance = 0;
        int rides = 0;
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            if ("WALK".equals(leg.get("mode").getAsString())) {
                walkTime += leg.get("duration").getAsLong();
                walkDistance += leg.get("distance").getAsDouble();
            } else {
                transitTime += leg.get("duration").getAsLong();
                rides++;
            }
        }
        JsonObject itinerary = new JsonObject();
        itinerary.addProperty("duration", (end - start) / 1000);
        itinerary.addProperty("startTime", start);
        itinerary.addProperty("endTime", end);
        itinerary.addProperty("walkTime", walkTime);
        itinerary.addProperty("transitTime", transitTime);
        itinerary.addProperty("waitingTime", Math.max(0, (end - start) / 1000 - walkTime - transitTime));
        itinerary.addProperty("walkDistance", Math.round(walkDistance * 10) / 10.0);
        itinerary.addProperty("walkLimitExceeded", false);
        itinerary.addProperty("transfers", Math.max(0, rides - 1));
        itinerary.addProperty("priceInCents", fareCents);
        itinerary.addProperty("isApproximatePrice", false);
        itinerary.add("legs", legs);
        return itinerary;
    }

    private static JsonObject place(String name, double[] point, String stopId) {
        JsonObject place = new JsonObject();
        place.addProperty("name", name);
        place.addProperty("lat", point[0]);
        place.addProperty("lon", point[1]);
        if (stopId != null) place.addProperty("stopId", stopId);
        place.addProperty("vertexType", stopId != null ? "TRANSIT" : "NORMAL");
        return place;
    }

    static JsonObject geometry(List<double[]> line) {
        JsonObject geometry = new JsonObject();
        geometry.addProperty("points", BackendStandIn.encodePolyline(line));
        geometry.addProperty("length", line.size());
        return geometry;
    }

    /** The route's details as the app reads a route's desc (alias, agency, colours). */
    static String routeDesc(RouteData route) {
        JsonObject desc = new JsonObject();
        desc.addProperty("alias", route.alias);
        desc.addProperty("agency_name", route.agencyName);
        desc.addProperty("colores_franjas_hexa", "#" + route.color);
        desc.addProperty("colores_fondo_hexa", "#" + route.textColor);
        return desc.toString();
    }

    /** "Name::lat,lon" gives its name; else the nearest named place or stop within 150 m, else the fallback. */
    private String placeName(String param, double[] point, String fallback) {
        if (param != null && param.contains("::")) return param.substring(0, param.indexOf("::"));
        String nearest = fallback;
        double best = 150;
        for (PlaceData place : data.places) {
            double d = distance(point[0], point[1], place.lat, place.lon);
            if (d <= best) {
                best = d;
                nearest = place.name;
            }
        }
        for (Pattern pattern : patterns) {
            for (Stop stop : pattern.stops) {
                double d = distance(point[0], point[1], stop.lat, stop.lon);
                if (d < best) {
                    best = d;
                    nearest = stop.name;
                }
            }
        }
        return nearest;
    }

    private static double number(String value, double fallback) {
        if (value == null || value.trim().isEmpty()) return fallback;
        return Double.parseDouble(value.trim());
    }

    // ---- the real-time units ----

    /**
     * The buses running the asked trips now, as last reported, each with its ETA to the stop
     * nearest to (stopLat, stopLon) on its pattern; those that passed the stop over a minute ago
     * are left out.
     */
    JsonArray units(String[] tripIds, double stopLat, double stopLon, long now) {
        long report = now / REPORT_EVERY_MS * REPORT_EVERY_MS;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JsonArray units = new JsonArray();
        for (String tripId : tripIds) {
            Pattern pattern = patternOfTrip(tripId.trim());
            if (pattern == null) continue;
            double stopAlong = pattern.project(stopLat, stopLon)[0];
            double speed = pattern.speed();
            long running = (long) (pattern.length() / speed);
            for (long k = (report - running) / pattern.headway(); k * pattern.headway() <= report; k++) {
                long left = k * pattern.headway();
                if (left > report || report - left > running) continue;
                double along = (report - left) * speed;
                double etaSeconds = (stopAlong - along) / speed / 1000.0;
                if (etaSeconds < -60) continue;
                double[] position = pattern.pointAt(along);
                double[] instant = pattern.pointAt(Math.max(0, along - REPORT_EVERY_MS * speed));
                long spanMs = Math.min(120000, report - left);
                double[] older = pattern.pointAt(along - spanMs * speed);
                JsonObject unit = new JsonObject();
                unit.addProperty("plaUni", String.format(Locale.US, "%s-%03d", pattern.route.plate, 100 + (k * 7 + pattern.direction * 450) % 900));
                unit.addProperty("idVia", pattern.tripId());
                unit.addProperty("lat", position[0]);
                unit.addProperty("lon", position[1]);
                unit.addProperty("distance", Math.round(Math.abs(stopAlong - along)));
                unit.addProperty("estUni", "A");
                unit.addProperty("oLat", older[0]);
                unit.addProperty("oLon", older[1]);
                unit.addProperty("dulUni", Math.round(spanMs * speed));
                unit.addProperty("tulUni", spanMs / 1000);
                unit.addProperty("muuUni", format.format(new Date(report)));
                unit.addProperty("eta", Math.round(etaSeconds));
                unit.addProperty("iLat", instant[0]);
                unit.addProperty("iLon", instant[1]);
                unit.addProperty("velUni", pattern.route.speedKmh);
                unit.addProperty("time", String.valueOf(report / 1000));
                units.add(unit);
            }
        }
        return units;
    }

    // ---- geometry ----

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
