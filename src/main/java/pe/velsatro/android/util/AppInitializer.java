/*
 * Static gateway to Firebase: init sets up the default app, the getters build DatabaseReferences
 * from the root, and writes go straight to those paths. Per-user paths come from userNode, which
 * uses AuthHelper's current uid, so they return null or write nothing while nobody is signed in.
 * Methods that take a uid use it as given. syncData reads three config lists once each and swaps
 * them into volatile fields, which hold the empty list until a read answers.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.vo.firebase.AppReport;
import pe.velsatro.android.vo.firebase.Device;
import pe.velsatro.android.vo.firebase.TransportReport;
import pe.velsatro.android.vo.firebase.taxi.Egtt;

/**
 * Firebase for the app: setting it up, the signed-in user, and the Realtime Database paths the
 * app reads and writes.
 * <ul>
 * <li>users/{uid}: deviceId, lastSession, lastScreen, firstName, lastName, idNumber,
 * favorites/{key} (Place), recentSearches/{key}, stopsCollected/{key}, currentTrip</li>
 * <li>devices/{androidId}: the device report</li>
 * <li>places/{placeKey}/{key}: when a place was picked</li>
 * <li>reports/app/{key}, reports/transport/{key}</li>
 * <li>ads, geomarkerAds: the map's ads</li>
 * <li>config/realTimeAgencies, config/realTimeRoutes, config/selectableModes: lists of ids that
 * syncData keeps in memory</li>
 * </ul>
 */
public class AppInitializer {

    /**
     * volatile so a list stored from a database callback is seen by other threads; each list is
     * replaced whole, never changed in place.
     */
    private static volatile List<String> realTimeAgencies = Collections.emptyList();
    private static volatile List<String> realTimeRoutes = Collections.emptyList();
    private static volatile List<String> selectableModes = Collections.emptyList();

    /** Sets Firebase up, once. */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // initializeApp runs only when no app exists yet, so init can be called again without a
        // second initialization.
        if (FirebaseApp.getApps(appContext).isEmpty()) {
            FirebaseApp.initializeApp(appContext);
        }
    }

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }

    private static DatabaseReference root() {
        return getDatabase().getReference();
    }

    /** The signed-in user's node, or null when nobody is signed in. */
    private static DatabaseReference userNode() {
        String uid = getUserId();
        // Built anew on each call from the current uid, so signing in or out takes effect on the
        // next call.
        return uid == null ? null : root().child("users").child(uid);
    }

    // ---- the user ----

    public static FirebaseUser getCurrentUser() {
        return AuthHelper.getCurrentUser();
    }

    public static String getUserId() {
        return AuthHelper.getUserId();
    }

    /** The signed-in user's data, or null when nobody is signed in. */
    public static Object getCurrentUserData() {
        // Returns the same FirebaseUser as getCurrentUser, typed as Object.
        return getCurrentUser();
    }

    /** Where the signed-in user's device id is kept; null when nobody is signed in. */
    public static DatabaseReference getUsersReference() {
        DatabaseReference user = userNode();
        return user == null ? null : user.child("deviceId");
    }

    /**
     * Uses the uid as given, with no signed-in check, unlike the methods built on userNode; the
     * same holds for the two methods below.
     */
    public static DatabaseReference getFirstExtraDataRef(String uid) {
        return root().child("users").child(uid).child("firstName");
    }

    public static DatabaseReference getSecondExtraDataRef(String uid) {
        return root().child("users").child(uid).child("lastName");
    }

    public static DatabaseReference getThirdExtraDataRef(String uid) {
        return root().child("users").child(uid).child("idNumber");
    }

    public static void saveFirstName(String firstName) {
        DatabaseReference user = userNode();
        // Written only when a user is signed in; otherwise the name is dropped silently.
        if (user != null) user.child("firstName").setValue(firstName);
    }

    public static void saveLastName(String lastName) {
        DatabaseReference user = userNode();
        if (user != null) user.child("lastName").setValue(lastName);
    }

    /** Marks the start of a session of the signed-in user. */
    public static void startSession(Activity activity) {
        DatabaseReference user = userNode();
        // ServerValue.TIMESTAMP is replaced by the server's time on write, so the device clock
        // plays no part; the activity argument isn't read.
        if (user != null) user.child("lastSession").setValue(ServerValue.TIMESTAMP);
    }

    /** Notes the screen the signed-in user is on. */
    public static void registerActivity(Activity activity) {
        DatabaseReference user = userNode();
        // Only the class's simple name is stored, overwriting the previous screen.
        if (user != null) user.child("lastScreen").setValue(activity.getClass().getSimpleName());
    }

    // ---- device, favourites, searches ----

    /** Saves the device report under devices/{deviceId}. */
    public static void saveDevice(String deviceId, Device device) {
        // A null or empty device id writes nothing.
        if (TextUtils.isEmpty(deviceId)) return;
        root().child("devices").child(deviceId).setValue(device);
    }

    /** The user's favourite places. */
    public static Query getFavorites(String userId) {
        return root().child("users").child(userId).child("favorites");
    }

    /**
     * Saves a favourite of the signed-in user: under key when given, else under a new key.
     * Nothing is saved while nobody is signed in.
     */
    public static void saveFavorite(String name, String address, String placeId, double lat, double lng, String status, String key) {
        DatabaseReference user = userNode();
        if (user == null) return;
        DatabaseReference favorites = user.child("favorites");
        // push creates a new unique, time-ordered key, so a save without a key always adds a
        // favourite, while one with a key overwrites that entry.
        DatabaseReference target = key != null ? favorites.child(key) : favorites.push();
        target.setValue(new Place(name, address, placeId, lat, lng, status));
    }

    /** The signed-in user's recent searches; null when nobody is signed in. */
    public static DatabaseReference getRecentSearchesRef() {
        DatabaseReference user = userNode();
        return user == null ? null : user.child("recentSearches");
    }

    public static DatabaseReference getPlacesRef() {
        return root().child("places");
    }

    /** The place id made usable as a database key ('.', '#', '$', '[', ']' and '/' replaced). */
    public static String getPlaceKey(String placeId) {
        // Realtime Database keys may not contain these characters; for example, "a.b/c" becomes
        // "a_b_c".
        if (placeId == null) return "";
        return placeId.replaceAll("[.#$\\[\\]/]", "_");
    }

    /** The signed-in user's collected stops; null when nobody is signed in. */
    public static DatabaseReference getDatabaseReference() {
        DatabaseReference user = userNode();
        return user == null ? null : user.child("stopsCollected");
    }

    // ---- reports ----

    public static void sendAppReport(String type, String details, Location location) {
        // Boxed so a missing location stores no coordinates rather than 0, 0.
        Double lat = location != null ? location.getLatitude() : null;
        Double lng = location != null ? location.getLongitude() : null;
        // Each report gets its own pushed key, so reports never overwrite one another.
        root().child("reports").child("app").push().setValue(new AppReport(type, lat, lng, details));
    }

    public static void sendTransportReport(String type, Route route, Location location, String details) {
        Double lat = location != null ? location.getLatitude() : null;
        Double lng = location != null ? location.getLongitude() : null;
        String routeId = route != null ? route.getId() : null;
        // The base URL of the server the app currently uses goes with the report; it is null when
        // TMApp has none.
        pe.velsatro.android.model.Server server = TMApp.getServer();
        String serverUrl = server != null ? server.getBaseURL() : null;
        root().child("reports").child("transport").push()
                .setValue(new TransportReport(type, lat, lng, details, routeId, serverUrl));
    }

    // ---- taxi ----

    /** The user's current taxi trip. */
    public static DatabaseReference tripReference(String uid) {
        return root().child("users").child(uid).child("currentTrip");
    }

    /** Saves the trip as the signed-in user's current one (nothing while nobody is signed in). */
    public static void saveTrip(Egtt trip) {
        String uid = getUserId();
        // Overwrites currentTrip with the given trip.
        if (uid != null) tripReference(uid).setValue(trip);
    }

    // ---- the map's ads ----

    public static Query adsReference() {
        return root().child("ads");
    }

    public static Query geomarkerAdsReference() {
        return root().child("geomarkerAds");
    }

    // ---- configuration lists ----

    /** Agencies whose buses report their position (empty until synced). */
    public static Iterable<String> getRealTimeAgencies() {
        return realTimeAgencies;
    }

    /** Routes whose buses report their position (empty until synced; the place picker lists them). */
    public static List<String> getRealTimeRoutes() {
        return realTimeRoutes;
    }

    /** The route ids the search settings' "corridor" row switches on and off together. */
    public static List<String> getSelectableModes() {
        return selectableModes;
    }

    /** Reads the configuration lists from the database again. */
    public static void syncData() {
        DatabaseReference config = root().child("config");
        // Single-value listeners read once; later changes in the database are only picked up by
        // another syncData call.
        config.child("realTimeAgencies").addListenerForSingleValueEvent(new ListListener() {
            @Override
            void onList(List<String> list) {
                // The three reads answer independently, so the lists may be updated in any order.
                realTimeAgencies = list;
            }
        });
        config.child("realTimeRoutes").addListenerForSingleValueEvent(new ListListener() {
            @Override
            void onList(List<String> list) {
                realTimeRoutes = list;
            }
        });
        config.child("selectableModes").addListenerForSingleValueEvent(new ListListener() {
            @Override
            void onList(List<String> list) {
                selectableModes = list;
            }
        });
    }

    /** Reads a node's children as a list of strings (empty when the node is). */
    private abstract static class ListListener implements ValueEventListener {
        abstract void onList(List<String> list);

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A missing node sets the list to empty rather than keeping the old one.
            if (!snapshot.exists()) {
                onList(Collections.<String>emptyList());
                return;
            }
            List<String> list = new ArrayList<>();
            // Children come in the snapshot's order. Null values are skipped and the rest are
            // turned to text with String.valueOf; for example, a stored number 12 becomes "12".
            for (DataSnapshot child : snapshot.getChildren()) {
                Object value = child.getValue();
                if (value != null) list.add(String.valueOf(value));
            }
            // Unmodifiable, so callers of the getters can't change the shared list.
            onList(Collections.unmodifiableList(list));
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // After a cancelled read, the previous list stays in place.
            logging.Logger.error("Config sync cancelled: " + error.getMessage());
        }
    }

    // ---- beans ----

    public static pe.velsatro.android.firebaseBeans.Location toLocationBean(Location location) {
        // location must not be null, since its getters are called directly.
        pe.velsatro.android.firebaseBeans.Location bean = new pe.velsatro.android.firebaseBeans.Location();
        // Accuracy, altitude, bearing and speed are copied only when the location has them;
        // otherwise the bean keeps its own defaults.
        if (location.hasAccuracy()) bean.setAccuracy(location.getAccuracy());
        if (location.hasAltitude()) bean.setAltitude(location.getAltitude());
        if (location.hasBearing()) bean.setBearing(location.getBearing());
        if (location.hasSpeed()) bean.setSpeed(location.getSpeed());
        bean.setLatitude(location.getLatitude());
        bean.setLongitude(location.getLongitude());
        bean.setProvider(location.getProvider());
        bean.setTime(location.getTime());
        return bean;
    }
}
