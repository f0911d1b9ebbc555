/*
 * Keeps the two ends of a route search as Address objects, with the text shown for each, and keeps
 * the fields, markers and drawn route in line with them. Pickers are started on the activity, so
 * their results reach MyActivity first. A search sends a plan request through Volley and stores
 * the answer with ItineraryFetcher. It then fetches real-time units on a worker thread and, back
 * on the main thread, hands everything to MyActivity. Steps asked for before the activity or the
 * map exists are stored and run later.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.quaroria.api.model.Itinerary;
import org.quaroria.api.ws.Response;
import org.quaroria.routing.core.TraverseMode;
import org.quaroria.routing.core.TraverseModeSet;

import itinerary.ItineraryFetcher;
import logging.Logger;
import pe.velsatro.android.CustomPlacePicker;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.MyFlutterActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TMApp;
import pe.velsatro.android.entities.SearchIntentData;
import pe.velsatro.android.model.NavigationParameters;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.model.Server;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.util.FeedbackUtil;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.NearUnitsRealTimeUtils;
import pe.velsatro.android.util.RequestManager;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;
import pe.velsatro.android.vo.maps.Polyline;
import pe.velsatro.android.vo.maps.SupportMapFragment;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;
import prefs.ConfigPrefs;
import prefs.ItineraryPrefs;
import realtime.RealTimeDataSource;

/**
 * MyActivity's main fragment: the map, the origin and destination of the route search, and the
 * search itself. A search asks the trip planner of TMApp's server for a plan (its "plan" service,
 * with the search settings), keeps the answer where ItineraryFetcher reads it, hands the
 * itineraries to MyActivity and opens the results. The origin is the user's location unless a
 * place was picked for it. Its statics serve the other map screens: the route screen's panels,
 * the location tracker and the walk guide's navigation parameters.
 */
public class LocationHolder extends Fragment {

    /** The panels of the route screen's bottom part. */
    public static class Panels {
        public static final int ITINERARY_DETAILS = 0;
        public static final int BUS_EXPANDED = 1;
        public static final int OTHER_BUSES = 2;
    }

    /** Where the user is, as far as the app knows. */
    public static class Tracker {
        public Location getLastLocation() {
            return ConfigPrefs.getLastLocation(TMApp.appContext);
        }
    }

    /**
     * One shared instance; Tracker keeps no state, and reading through TMApp.appContext lets it
     * work while no fragment is attached.
     */
    public static final Tracker tracker = new Tracker();

    /** How near the walk guide's tracking counts a position as on a path or at a stop. */
    public static final NavigationParameters defaultNavigationParameters = new NavigationParameters(100.0, 30.0, 50.0);
    private static final String MAP_TAG = "mainMap";
    private static final int REQUEST_CONTACT = 1;
    /**
     * Request codes are passed to the activity's startActivityForResult, so the results reach
     * MyActivity's onActivityResult rather than this fragment.
     */
    private static final int REQUEST_PLACE_FROM_EDIT_TEXT = 5;
    private static final int REQUEST_FLUTTER_SEARCH = 6;
    /**
     * Camera centre used at zoom 12 when no last location is stored.
     */
    private static final LatLng DEFAULT_CENTER = new LatLng(-12.0464, -77.0428);
    /** The feedback of a kind is asked for once, after it came up this many times. */
    private static final int FEEDBACK_AFTER = 5;

    public DrawerLayout drawerLayout;
    public final AtomicBoolean pickupOptionShown = new AtomicBoolean(false);
    /** The point picked on the map as where the trip starts; null while none is. */
    public LatLng pickupPoint;

    /**
     * A null origin means the search starts at the user's last stored location; a null destination
     * makes the search button open the Flutter search instead.
     */
    private Address origin;
    private Address destination;
    /**
     * Texts shown in the fields; usually taken from the address, but a contact number or the
     * location hint can stand there with no address behind it.
     */
    private String originText;
    private String destinationText;
    /**
     * Which end a picker result or map long press applies to; set by openPlacePicker and reset
     * after each use.
     */
    private boolean editingOrigin;
    /**
     * Set when a search was asked for without an activity; onActivityStarted runs it.
     */
    private boolean searchPending;

    private EditText etOrigin;
    private EditText etDestination;
    private TextView tvStatus;

    private SupportMapFragment mapFragment;
    private Map map;
    /**
     * A zoom asked for before the map was ready; onMapReady applies it in place of centring on the
     * user, and a later request replaces an earlier one.
     */
    private LatLng pendingZoom;
    private float pendingZoomLevel;
    private Marker originMarker;
    private Marker destinationMarker;
    /**
     * Polylines of the drawn itinerary, kept so clearRoute can take them off the map before a
     * redraw or when the destination is cleared.
     */
    private final List<Polyline> routeLines = new ArrayList<>();
    /**
     * Bound to the main looper so work from the units thread and deferred drawing run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.core_location_holder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the activity's layout; it can be null, which the menu button and
        // handleBackPressed check.
        drawerLayout = requireActivity().findViewById(R.id.drawerLayout);
        etOrigin = view.findViewById(R.id.etOrigin);
        etDestination = view.findViewById(R.id.etDestination);
        tvStatus = view.findViewById(R.id.tvSearchStatus);
        view.findViewById(R.id.btnMainMenu).setOnClickListener(v -> {
            if (drawerLayout != null) drawerLayout.openDrawer(Gravity.LEFT);
        });
        etOrigin.setOnClickListener(v -> openPlacePicker(true));
        etDestination.setOnClickListener(v -> openPlacePicker(false));
        // Returning true from pickContact consumes the long press, so the click listener doesn't
        // also open the picker.
        etDestination.setOnLongClickListener(v -> pickContact());
        view.findViewById(R.id.btnSearchRoutes).setOnClickListener(v -> {
            if (destination == null) openFlutterSearch();
            else runItinerarySearch();
        });
        // Ends may have been set while no view existed, since setEnd only stores them, so the
        // stored texts are shown now.
        showTexts();

        mapFragment = new SupportMapFragment(requireContext());
        // commitAllowingStateLoss doesn't throw if the activity's state was already saved; the map
        // then arrives later through getMapAsync, and until onMapReady every map step is skipped
        // or deferred.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.mainMapContainer, mapFragment.getFragment(), MAP_TAG)
                .commitAllowingStateLoss();
        mapFragment.getMapAsync(this::onMapReady);
    }

    private void onMapReady(Map readyMap) {
        map = readyMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        // A long press sets the origin only while the origin field is being edited, and then also
        // records it as pickupPoint; otherwise it sets the destination. editingOrigin is reset
        // afterwards, so the next long press sets the destination.
        map.setOnMapLongClickListener(point -> {
            Address address = UiUtils.buildAddress(point.getLat(), point.getLon(), getString(R.string.location_holder_map_point), requireContext());
            if (editingOrigin) {
                pickupPoint = new LatLng(point.getLat(), point.getLon());
                setEnd(true, address);
            } else {
                setEnd(false, address);
            }
            editingOrigin = false;
            showTexts();
        });
        // Example: zoomTo(p, 16) called before the map existed puts the camera at p with zoom 16
        // and skips the last-location centring.
        if (pendingZoom != null) {
            map.moveCamera(new LorroNoLatLng(pendingZoom), pendingZoomLevel);
            pendingZoom = null;
        } else {
            Location location = ConfigPrefs.getLastLocation(requireContext());
            LatLng center = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : DEFAULT_CENTER;
            // Zoom 15 around the stored location, or 12 around DEFAULT_CENTER when there is none.
            map.moveCamera(new LorroNoLatLng(center), location != null ? 15f : 12f);
        }
        showMarkers();
        drawSelectedItinerary();
    }

    // ---- what MyActivity tells the fragment ----

    /** MyActivity is on screen: a search asked for before the fragment was ready runs now. */
    public void onActivityStarted() {
        showTexts();
        if (searchPending) {
            searchPending = false;
            runItinerarySearch();
        }
    }

    /** A route search from a link or extras: destination first, then an optional origin. */
    public void applySearchIntent(SearchIntentData data) {
        // Example: addresses [A] make A the destination and reset the origin to the user's
        // location; [A, B] make B the origin. Null or empty data changes nothing.
        if (data == null || data.addresses == null || data.addresses.isEmpty()) return;
        setEnd(false, data.addresses.get(0));
        setEnd(true, data.addresses.size() > 1 ? data.addresses.get(1) : null);
        showTexts();
        if (data.triggerSearch) {
            // isAdded is false before the fragment is attached; the search is then kept for
            // onActivityStarted.
            if (isAdded()) runItinerarySearch();
            else searchPending = true;
        }
    }

    /** A contact's number was picked for one end: it shows there until a place is picked for it. */
    public void setContactNumber(String number, boolean forOrigin) {
        // The address is cleared so the search sees no place for this end; nothing is redrawn
        // here, and the number shows at the next showTexts.
        if (forOrigin) {
            origin = null;
            originText = number;
        } else {
            destination = null;
            destinationText = number;
        }
    }

    /** Shows text in the origin's or the destination's field (asMyLocation: the user's location). */
    public void updateSearchText(boolean forOrigin, String text, boolean asMyLocation) {
        // asMyLocation replaces the text with the origin hint string; the stored address stays as
        // it is.
        String shown = asMyLocation ? getString(R.string.location_holder_origin_hint) : text;
        if (forOrigin) originText = shown;
        else destinationText = shown;
        showTexts();
    }

    /** Shows the search's ends again, in the fields and on the map. */
    public void refreshSearch() {
        showTexts();
        showMarkers();
    }

    /** A place picked from a search field: it becomes that field's end, and the search runs. */
    public void setPlaceFromEditText(Address address, String favoriteKey) {
        // editingOrigin, set when the picker was opened, decides the end. Picking only an origin
        // while there is no destination updates the fields without searching.
        setEnd(editingOrigin, address);
        showTexts();
        showMarkers();
        if (destination != null) runItinerarySearch();
    }

    /** A place picked to go to, without searching yet. */
    public void setPlaceForRoute(Address address, String favoriteKey) {
        setEnd(false, address);
        showTexts();
        showMarkers();
        zoomTo(new LatLng(address.getLatitude(), address.getLongitude()), 16f);
    }

    /** The picker came back without a place: the edited end is the user's location again. */
    public void onNoPlaceSelected(boolean fromEditText) {
        // Only a cancelled origin edit resets anything; a cancelled destination pick keeps the
        // previous destination.
        if (fromEditText && editingOrigin) {
            setEnd(true, null);
            showTexts();
            showMarkers();
        }
    }

    /** The place picker is closed (whatever it gave). */
    public void handlePickerResult() {
        editingOrigin = false;
    }

    /** The place picker is closed with its cycleways choice: the map goes back to the user. */
    public void handleAlternatePickerResult() {
        editingOrigin = false;
        Location location = ConfigPrefs.getLastLocation(requireContext());
        if (location != null) zoomTo(new LatLng(location.getLatitude(), location.getLongitude()), 15f);
    }

    /** A service (e.g. one the place picker found) was chosen: its name shows in the status. */
    public void showService(String serviceId, String label) {
        Logger.log("LocationHolder", "service " + serviceId + ": " + label);
        showStatus(label);
    }

    /**
     * Counts the moments of a kind at which feedback could be asked; the FEEDBACK_AFTER-th one
     * asks for a review of the app (once per kind).
     */
    public void requestFeedback(FeedbackUtil.Type type) {
        Activity activity = getActivity();
        if (activity == null) return;
        SharedPreferences prefs = activity.getSharedPreferences("FeedbackRequests", Context.MODE_PRIVATE);
        // Counts are kept per type name in their own preferences file. Example: calls one to four
        // only count, the fifth asks for the review, and from the sixth on the count is past 5 and
        // never matches again.
        int count = prefs.getInt(type.name(), 0) + 1;
        prefs.edit().putInt(type.name(), count).apply();
        if (count == FEEDBACK_AFTER) {
            FeedbackUtil.requestInAppReview(activity);
        }
    }

    /** Back closes the menu, then clears a destination; false when there was nothing to close. */
    public boolean handleBackPressed() {
        // The open menu is closed first; only a second back press clears the destination.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            return true;
        }
        // A contact number counts as a destination too, since it sets only destinationText. The
        // origin is kept, and returning false leaves the back press to the caller.
        if (destination != null || destinationText != null) {
            setEnd(false, null);
            clearRoute();
            showTexts();
            showMarkers();
            return true;
        }
        return false;
    }

    /** From the trip notification: back to the followed itinerary's map, on the current leg. */
    public void resumeTrip(String tripId) {
        Activity activity = getActivity();
        if (activity == null) return;
        // The trip id is stored even when no plan is saved and nothing opens.
        if (activity instanceof MyActivity && tripId != null) ((MyActivity) activity).setTripId(tripId);
        if (ItineraryFetcher.getPlan(activity) == null) return;
        NavigationState state = NavigationState.getFromPreferences(activity);
        Intent intent = new Intent(activity, ArpuItineraryMapActivity.class);
        intent.putExtra("BUNDLE_KEY_ITINERARY_INDEX", (int) ItineraryPrefs.getItineraryIndex(activity));
        intent.putExtra("BUNDLE_KEY_screenMode", ArpuItineraryMapActivity.ScreenMode.walk_guide.toString());
        // A negative current leg is clamped to 0, and no saved state also gives leg 0; e.g.
        // getCurrentLeg of -1 opens leg 0.
        intent.putExtra("BUNDLE_KEY_leg_index", state != null ? Math.max(0, state.getCurrentLeg()) : 0);
        startActivity(intent);
    }

    public void zoomTo(LatLng point, float zoom) {
        if (map != null) {
            map.animateCamera(new LorroNoLatLng(point), zoom);
        } else {
            pendingZoom = point;
            pendingZoomLevel = zoom;
        }
    }

    public void setRealTimeAvailable(boolean available, long firstRealTimeDeparture) {
        // When real time isn't available the status is left as it is.
        if (available) showStatus(getString(R.string.location_holder_real_time));
    }

    /** MyActivity selected an itinerary; its legs are drawn once MyActivity has decoded them. */
    public void onItinerarySelected() {
        // Posting runs the drawing on the main thread after the current message, whichever thread
        // calls this.
        mainHandler.post(this::drawSelectedItinerary);
    }

    // ---- the route search ----

    /**
     * Asks the trip planner for itineraries from the origin (the user's location when none is
     * picked) to the destination, with the search settings; see the class comment.
     */
    public void runItinerarySearch() {
        final Activity activity = getActivity();
        if (activity == null) {
            // Kept for onActivityStarted, which retries the whole search.
            searchPending = true;
            return;
        }
        if (destination == null) {
            showStatus(getString(R.string.location_holder_no_destination));
            return;
        }
        final LatLng from;
        // A picked origin wins; otherwise the last stored location is used, and without one the
        // search stops with a status message.
        if (origin != null) {
            from = new LatLng(origin.getLatitude(), origin.getLongitude());
        } else {
            Location location = ConfigPrefs.getLastLocation(activity);
            if (location == null) {
                showStatus(getString(R.string.location_holder_no_location));
                return;
            }
            from = new LatLng(location.getLatitude(), location.getLongitude());
        }
        final LatLng to = new LatLng(destination.getLatitude(), destination.getLongitude());
        Server server = TMApp.getServer();
        // With no server configured it returns quietly: the status doesn't change and
        // routeRequested isn't set yet.
        if (server == null) return;

        final MyActivity myActivity = activity instanceof MyActivity ? (MyActivity) activity : null;
        // routeRequested stays true until onItinerariesReady, the error listener or an empty
        // answer resets it.
        if (myActivity != null) myActivity.routeRequested = true;
        showStatus(getString(R.string.location_holder_searching));
        String url = buildPlanUrl(activity, server, from, to);
        Logger.log("LocationHolder", "plan: " + url);
        // The start as a Location, used later for the real-time lookup whether it came from a
        // picked origin or the user's position.
        final Location fromLocation = new Location("search");
        fromLocation.setLatitude(from.latitude);
        fromLocation.setLongitude(from.longitude);
        // Volley calls the listener and the error listener on the main thread; both keep the
        // activity captured here.
        StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, url,
                json -> onPlanReceived(activity, myActivity, json, fromLocation),
                error -> {
                    if (myActivity != null) myActivity.routeRequested = false;
                    Logger.error("Plan request failed: " + error);
                    showStatus(activity.getString(R.string.location_holder_planner_error));
                });
        RequestManager.getInstance().getRequestQueue().add(request);
    }

    private static String buildPlanUrl(Context context, Server server, LatLng from, LatLng to) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored mask, or the app default, becomes mode names in the enum's declared order,
        // comma separated; e.g. two modes give their two names joined by a comma, the one declared
        // first leading, and an empty set gives an empty mode parameter.
        TraverseModeSet modes = new TraverseModeSet();
        modes.setMask(prefs.getInt("traverse_mode_set", TMApp.DEFAULT_TRAVERSE_MODES.getMask()));
        StringBuilder modeList = new StringBuilder();
        for (TraverseMode mode : TraverseMode.values()) {
            if (modes.contains(mode)) {
                if (modeList.length() > 0) modeList.append(',');
                modeList.append(mode.name());
            }
        }
        // Stored as a string preference; the default is the integer resource turned into a string.
        String maxWalk = prefs.getString("max_walking_distance",
                String.valueOf(context.getResources().getInteger(R.integer.max_walking_distance)));
        // A trailing slash is added when missing, so base 'x' and base 'x/' both give 'x/plan'.
        String base = server.getBaseURL().endsWith("/") ? server.getBaseURL() : server.getBaseURL() + "/";
        // appendQueryParameter encodes each value. optimize is TRANSFERS only for optimize mode 3
        // and QUICK for any other; the planner is always asked for three itineraries with locale
        // es.
        Uri.Builder builder = Uri.parse(base + "plan").buildUpon()
                .appendQueryParameter("fromPlace", from.latitude + "," + from.longitude)
                .appendQueryParameter("toPlace", to.latitude + "," + to.longitude)
                .appendQueryParameter("mode", modeList.toString())
                .appendQueryParameter("maxWalkDistance", maxWalk)
                .appendQueryParameter("optimize", UiUtils.getOptimizeMode(context) == 3 ? "TRANSFERS" : "QUICK")
                .appendQueryParameter("walkSpeed", String.valueOf(UiUtils.getWalkSpeed(context)))
                .appendQueryParameter("wheelchair", String.valueOf(prefs.getBoolean("wheelchair_accessible", false)))
                .appendQueryParameter("numItineraries", "3")
                .appendQueryParameter("locale", "es");
        Set<String> banned = UiUtils.getStoredSet(context);
        // Excluded routes are joined with commas, and the parameter is left out when the set is
        // empty.
        if (!banned.isEmpty()) builder.appendQueryParameter("bannedRoutes", TextUtils.join(",", banned));
        return builder.build().toString();
    }

    private void onPlanReceived(final Activity activity, final MyActivity myActivity, final String json, final Location fromLocation) {
        Response response;
        try {
            // A malformed body makes Gson throw; it is logged and handled like an answer with no
            // routes.
            response = new Gson().fromJson(json, Response.class);
        } catch (RuntimeException e) {
            Logger.logException(e);
            response = null;
        }
        // When there are no routes the plan isn't saved, so the previous search's plan stays in
        // ItineraryFetcher.
        if (response == null || response.getPlan() == null || response.getPlan().itineraries == null
                || response.getPlan().itineraries.isEmpty()) {
            if (myActivity != null) myActivity.routeRequested = false;
            showStatus(activity.getString(R.string.location_holder_no_routes));
            return;
        }
        // The raw JSON is stored, not the parsed object, before any screen is told about the new
        // itineraries.
        ItineraryFetcher.savePlanResponse(activity, json);
        final Response plan = response;
        final List<Itinerary> itineraries = plan.getPlan().itineraries;
        NearUnitsRealTimeUtils.setTripRequestTime(System.currentTimeMillis());
        // The repository is read here, on the main thread, before the worker starts.
        final RealTimeDataSource realTime = myActivity != null ? myActivity.getPlaceRepository() : null;
        // The real-time units are asked for off the main thread (blocking requests).
        new Thread(() -> {
            List<List<Unit>> units = null;
            if (TMApp.realTimeEnabled && realTime != null) {
                try {
                    units = NearUnitsRealTimeUtils.getUnitsForItineraries(itineraries, fromLocation, realTime);
                } catch (RuntimeException e) {
                    Logger.logException(e);
                }
            }
            // Whatever fails, units ends with one list per itinerary so indexes match; e.g. three
            // itineraries with real time off give three empty lists.
            if (units == null) {
                units = new ArrayList<>();
                for (int i = 0; i < itineraries.size(); i++) units.add(new ArrayList<Unit>());
            }
            final List<List<Unit>> loadedUnits = units;
            mainHandler.post(() -> onItinerariesReady(activity, myActivity, plan, itineraries, loadedUnits));
        }, "itinerary-units").start();
    }

    private void onItinerariesReady(Activity activity, MyActivity myActivity, Response plan,
                                    List<Itinerary> itineraries, List<List<Unit>> units) {
        // The count shows even when the activity isn't a MyActivity, which then gets nothing more.
        showStatus(activity.getString(R.string.location_holder_routes_found, itineraries.size()));
        if (myActivity == null) return;
        // response is set before onItinerariesLoaded and selectItinerary, which receive the same
        // plan; routeRequested is cleared before the results open.
        myActivity.response = plan;
        myActivity.onItinerariesLoaded(itineraries, units);
        myActivity.selectItinerary(0, myActivity.getSelectedItineraryIndex(), true, plan);
        myActivity.routeRequested = false;
        myActivity.requestLocationPermission();
        myActivity.openSearchResults();
    }

    // ---- pickers ----

    private void openPlacePicker(boolean forOrigin) {
        // Stored before the picker starts, and read when its result is applied by
        // setPlaceFromEditText or onNoPlaceSelected.
        editingOrigin = forOrigin;
        Intent intent = new Intent(requireActivity(), CustomPlacePicker.class);
        intent.putExtra("EXTRA_IS_ORIGIN", forOrigin);
        requireActivity().startActivityForResult(intent, REQUEST_PLACE_FROM_EDIT_TEXT);
    }

    /** A contact's number for the destination, from the contacts app (its result comes back to MyActivity as request 1). */
    private boolean pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        requireActivity().startActivityForResult(intent, REQUEST_CONTACT);
        return true;
    }

    /** The Flutter place search (its result comes back to MyActivity as request 6). */
    private void openFlutterSearch() {
        Activity activity = requireActivity();
        // FlutterBridge.init runs first and pendingMessage is set before the activity starts; the
        // intent names FlutterBridge.engineId as the cached engine to use.
        FlutterBridge.init(activity);
        FlutterBridge.pendingMessage = new MessageForFlutter("/R9SearchScreen", Method.NAV_WITH_GIVEN_ROUTE);
        Intent intent = new Intent(activity, MyFlutterActivity.class);
        intent.putExtra(io.flutter.embedding.android.c_2.EXTRA_CACHED_ENGINE_ID, FlutterBridge.engineId);
        activity.startActivityForResult(intent, REQUEST_FLUTTER_SEARCH);
    }

    // ---- showing ----

    private void setEnd(boolean forOrigin, Address address) {
        // The first address line names the end, or the feature name when the address has no lines
        // (getMaxAddressLineIndex is -1); a null address gives null text and an empty field.
        String text = address == null ? null
                : (address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName());
        if (forOrigin) {
            origin = address;
            originText = text;
        } else {
            destination = address;
            destinationText = text;
        }
    }

    private void showTexts() {
        // Before onViewCreated the views are null; the texts stay stored for the next call.
        if (etOrigin == null) return;
        etOrigin.setText(originText != null ? originText : "");
        etDestination.setText(destinationText != null ? destinationText : "");
    }

    private void showStatus(String text) {
        if (tvStatus == null) return;
        tvStatus.setText(text);
        tvStatus.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void showMarkers() {
        if (map == null) return;
        originMarker = moveMarker(originMarker, origin, "marker_origin");
        destinationMarker = moveMarker(destinationMarker, destination, "marker_destination");
    }

    private Marker moveMarker(Marker marker, Address address, String tag) {
        // A cleared end only hides its marker, which is kept and reused when the end is set again.
        if (address == null) {
            if (marker != null) marker.setVisible(false);
            return marker;
        }
        LorroNoLatLng position = new LorroNoLatLng(address.getLatitude(), address.getLongitude());
        if (marker == null) {
            marker = map.addMarker(position, tag);
        } else {
            marker.setPosition(position);
            marker.setVisible(true);
        }
        marker.setTitle(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
        return marker;
    }

    private void clearRoute() {
        // Each line is taken off the map before the list forgets it.
        for (Polyline line : routeLines) line.remove();
        routeLines.clear();
    }

    private void drawSelectedItinerary() {
        // Legs come from MyActivity, and any with fewer than two points are skipped, as a line
        // needs two. Earlier lines are removed first, so a redraw never stacks routes.
        if (map == null || !(getActivity() instanceof MyActivity)) return;
        clearRoute();
        for (List<LatLng> leg : ((MyActivity) getActivity()).getLegGeometries()) {
            if (leg.size() < 2) continue;
            routeLines.add(map.addPolyline(LorroNoLatLng.getLorroNoLatLngsFromGLatLngs(leg), 8f, Color.rgb(0, 121, 107)));
        }
    }
}
