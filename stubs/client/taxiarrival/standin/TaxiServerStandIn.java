// Stand-in for the taxi dispatch back-end behind client.taxiarrival.api.TaxiApi: a local HTTP server that answers the app's requests, and on which a run plays the companies and drivers; it moves the user's trip stored in the Realtime Database as the back-end does.
package client.taxiarrival.standin;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import client.taxiarrival.model.RateDriverRequest;

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.vo.firebase.taxi.DriverAndVehicle;
import pe.velsatro.android.vo.firebase.taxi.Egtt;

import static backend.BackendStandIn.encodePolyline;
import static backend.BackendStandIn.parsePlace;
import static backend.BackendStandIn.parseQuery;
import static backend.BackendStandIn.readBody;
import static backend.BackendStandIn.reply;

/**
 * Start it, put getBaseUrl() in the app's setting (TaxiApiClient.BASE_URL_KEY), and call the
 * dispatch methods (driverChosen, driverAccepted, driverAt, driverArrived, tripStarted,
 * tripFinished, noDriversFound, timedOut, cancelledByCompany) as the companies would act. Each
 * move writes the new state with the one it replaces (lastState) on the stored trip, on the main
 * looper like the database's own events.
 */
public class TaxiServerStandIn {

    private static class Ride {
        final String company;
        final long requestedTime;
        volatile boolean onBoard;
        volatile Float lat;
        volatile Float lon;
        volatile Float rotation;

        Ride(String company, long requestedTime) {
            this.company = company;
            this.requestedTime = requestedTime;
        }
    }

    private final HttpServer server;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final Map<String, Ride> rides = new ConcurrentHashMap<>();
    private final Map<String, RateDriverRequest> ratings = new ConcurrentHashMap<>();
    private volatile boolean answering = true;
    /**
     * Each move reads the trip it changes, so it waits for the one before to be written (main
     * looper only).
     */
    private final ArrayDeque<Runnable> moves = new ArrayDeque<>();
    private boolean moving;

    private TaxiServerStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Listens on a free port of the loopback interface.
     */
    public static TaxiServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TaxiServerStandIn standIn = new TaxiServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * While false, every request's connection is dropped unanswered, as with no network.
     */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /**
     * The rating the user sent for the ride, if any.
     */
    @Nullable
    public RateDriverRequest getRating(String uid) {
        return ratings.get(uid);
    }

    // ---- the companies and drivers ----

    public void driverChosen(String uid) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("driverChosenTime", System.currentTimeMillis());
        move(uid, Egtt.State.DRIVER_CHOSEN, fields);
    }

    /**
     * company: the TaxiCompany name of the accepting company; null for the one the ride was
     * requested from.
     */
    public void driverAccepted(String uid, @Nullable String company, @Nullable String companyPhone,
                               DriverAndVehicle driver, int pickupEtaSeconds) {
        Ride ride = rides.get(uid);
        long now = System.currentTimeMillis();
        Map<String, Object> fields = new HashMap<>();
        fields.put("firstCompanyWhoseDriverAccepted", company != null ? company : ride == null ? null : ride.company);
        fields.put("firstCompanyWhoseDriverAcceptedPhoneNumber", companyPhone);
        fields.put("driverAndVehicle", driver);
        fields.put("driverOnItsWayTime", now);
        fields.put("pickupPointEta", eta(now, pickupEtaSeconds));
        move(uid, Egtt.State.GOING_TO_PICKUP_POINT, fields);
    }

    /**
     * The position the driver's device reports; the app reads it through TaxiApi.
     */
    public void driverAt(String uid, double lat, double lon, float rotation) {
        Ride ride = rides.get(uid);
        if (ride == null) {
            return;
        }
        ride.lat = (float) lat;
        ride.lon = (float) lon;
        ride.rotation = rotation;
    }

    /**
     * arrivalTime: when the driver reached the pickup point (ms, the server's clock).
     */
    public void driverArrived(String uid, long arrivalTime) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("driverArrivalTime", arrivalTime);
        move(uid, Egtt.State.DRIVER_WAITING, fields);
    }

    public void tripStarted(String uid, int destinationEtaSeconds) {
        Ride ride = rides.get(uid);
        if (ride != null) {
            ride.onBoard = true;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("destinationEta", eta(System.currentTimeMillis(), destinationEtaSeconds));
        move(uid, Egtt.State.GOING_TO_DESTINATION, fields);
    }

    /**
     * Prices in cents; the total includes the waiting, toll and parking fees.
     */
    public void tripFinished(String uid, Long totalCents, Long waitingCents, Long tollCents, Long parkingCents) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("finalPriceInCents", totalCents);
        fields.put("finalPriceEspera", waitingCents);
        fields.put("finalPricePeaje", tollCents);
        fields.put("finalPriceParqueo", parkingCents);
        move(uid, Egtt.State.TRIP_IS_FINISHED, fields);
    }

    public void noDriversFound(String uid) {
        rides.remove(uid);
        move(uid, Egtt.State.NO_NEARBY_DRIVERS_FOUND, new HashMap<>());
    }

    public void timedOut(String uid) {
        rides.remove(uid);
        move(uid, Egtt.State.CANCELLED_FOR_TIMEOUT, new HashMap<>());
    }

    public void cancelledByCompany(String uid) {
        rides.remove(uid);
        move(uid, Egtt.State.CANCELLED_BY_COMPANY, new HashMap<>());
    }

    // ---- what the app calls ----

    private void handle(HttpExchange exchange) throws IOException {
        if (!answering) {
            exchange.close();
            return;
        }
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());

            if ("GET".equals(method) && path.length == 1 && "route".equals(path[0])) {
                route(exchange, query.get("fromPlace"), query.get("toPlace"));
            } else if (path.length >= 2 && "rides".equals(path[0])) {
                String uid = path[1];
                String action = path.length > 2 ? path[2] : "";
                if ("POST".equals(method) && action.isEmpty()) {
                    requestRide(exchange, uid, query.get("company"));
                } else if ("POST".equals(method) && "cancel".equals(action)) {
                    cancelRide(exchange, uid, query.get("reason"), query.get("description"));
                } else if ("POST".equals(method) && "rating".equals(action)) {
                    ratings.put(uid, gson.fromJson(body, RateDriverRequest.class));
                    reply(exchange, 200, result(0, "OK"));
                } else if ("GET".equals(method) && "driver-position".equals(action)) {
                    driverPosition(exchange, uid);
                } else {
                    reply(exchange, 404, result(1, "No encontrado"));
                }
            } else {
                reply(exchange, 404, result(1, "No encontrado"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, result(1, String.valueOf(e.getMessage())));
        }
    }

    private void requestRide(HttpExchange exchange, String uid, String company) throws IOException {
        long now = System.currentTimeMillis();
        rides.put(uid, new Ride(company, now));
        ratings.remove(uid);
        Map<String, Object> fields = new HashMap<>();
        fields.put("rideRequestedTime", now);
        move(uid, Egtt.State.SERVICE_REQUESTED, fields);

        JsonObject answer = result(0, "OK");
        answer.addProperty("status", "OK");
        answer.addProperty("rideRequestedTime", now);
        reply(exchange, 200, answer);
    }

    /**
     * A ride is cancelled until the passenger is on board; after that the company refuses.
     */
    private void cancelRide(HttpExchange exchange, String uid, String reason, String description) throws IOException {
        Egtt.CancelReason cancelReason = Egtt.CancelReason.valueOf(reason);
        Ride ride = rides.get(uid);
        if (ride == null) {
            reply(exchange, 404, result(1, "No hay un viaje que cancelar"));
            return;
        }
        if (ride.onBoard) {
            reply(exchange, 409, result(2, "El viaje ya empezó"));
            return;
        }
        rides.remove(uid);
        Map<String, Object> fields = new HashMap<>();
        fields.put("cancelReason", cancelReason.name());
        fields.put("cancelDescription", description);
        move(uid, Egtt.State.TRIP_IS_CANCELED, fields);
        reply(exchange, 200, result(0, "OK"));
    }

    private void driverPosition(HttpExchange exchange, String uid) throws IOException {
        Ride ride = rides.get(uid);
        if (ride == null || ride.lat == null || ride.lon == null) {
            reply(exchange, 404, result(1, "Sin posición"));
            return;
        }
        JsonObject position = new JsonObject();
        position.addProperty("driverId", uid + "_" + ride.requestedTime);
        position.addProperty("lat", ride.lat);
        position.addProperty("lon", ride.lon);
        position.addProperty("rotation", ride.rotation);
        reply(exchange, 200, position);
    }

    /**
     * A plan with one driving leg, straight from one place to the other.
     */
    private void route(HttpExchange exchange, String fromPlace, String toPlace) throws IOException {
        double[] from = parsePlace(fromPlace);
        double[] to = parsePlace(toPlace);
        float[] distance = new float[1];
        Location.distanceBetween(from[0], from[1], to[0], to[1], distance);

        JsonObject geometry = new JsonObject();
        geometry.addProperty("points", encodePolyline(Arrays.asList(from, to)));
        geometry.addProperty("length", 2);
        JsonObject leg = new JsonObject();
        leg.addProperty("mode", "CAR");
        leg.addProperty("distance", distance[0]);
        leg.add("legGeometry", geometry);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject itinerary = new JsonObject();
        itinerary.add("legs", legs);
        JsonArray itineraries = new JsonArray();
        itineraries.add(itinerary);
        JsonObject plan = new JsonObject();
        plan.add("itineraries", itineraries);
        JsonObject answer = new JsonObject();
        answer.add("plan", plan);
        reply(exchange, 200, answer);
    }

    // ---- the stored trip ----

    private void move(String uid, Egtt.State state, Map<String, Object> fields) {
        mainHandler.post(() -> {
            moves.add(() -> write(uid, state, fields));
            if (!moving) {
                nextMove();
            }
        });
    }

    private void nextMove() {
        Runnable next = moves.poll();
        moving = next != null;
        if (next != null) {
            next.run();
        }
    }

    private void write(String uid, Egtt.State state, Map<String, Object> fields) {
        DatabaseReference trip = AppInitializer.tripReference(uid);
        trip.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Object stored = snapshot.getValue();
                // A trip the user removed meanwhile is not brought back.
                if (stored instanceof Map) {
                    Map<String, Object> moved = new HashMap<>((Map<String, Object>) stored);
                    moved.putAll(fields);
                    moved.put("lastState", moved.get("state"));
                    moved.put("state", state.name());
                    trip.setValue(moved);
                }
                nextMove();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                nextMove();
            }
        });
    }

    private static Map<String, Object> eta(long time, int seconds) {
        Map<String, Object> eta = new HashMap<>();
        eta.put("time", time);
        eta.put("eta", seconds);
        return eta;
    }

    // ---- HTTP plumbing ----

    private static JsonObject result(int id, String text) {
        JsonObject result = new JsonObject();
        result.addProperty("idResultado", id);
        result.addProperty("resultado", text);
        return result;
    }
}
