/*
 * Static helpers that screens call directly, with no state of their own except the app's default
 * preferences, which every settings getter and setter reaches through prefs. They also read static
 * fields of other classes: TMApp's server and context, and the itinerary map's location store. A
 * search link goes through parseDouble and buildAddress into a SearchIntentData. Route images go
 * from a leg's JSON description through getRouteIconUrls and resolveImageUrl to Glide in
 * loadFirst. loadRoutes reads the route cache first and only asks the service from
 * getRouteApiService when the cache gives nothing usable; it then fills the caller's list later,
 * on the main thread.
 */
package pe.velsatro.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.quaroria.api.model.Leg;
import org.quaroria.routing.core.TraverseMode;

import g9.RouteApiService;
import geo.RoutePoint;
import pe.velsatro.android.R;
import pe.velsatro.android.ReportActivity;
import pe.velsatro.android.TMApp;
import pe.velsatro.android.entities.SearchIntentData;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.model.Route;
import pe.velsatro.android.model.Server;
import pe.velsatro.android.ui.arpu.ArpuItineraryMapActivity;
import pe.velsatro.android.viewHolders.RadioButtonHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: drawables and images, option lists, places and search links,
 * route details and icons, and the small settings the search and alarm screens keep.
 */
public class UiUtils {
    /**
     * Log tag for every warning written by these helpers.
     */
    private static final String TAG = "UiUtils";

    /** Tells that a dialog shown for a while has closed. */
    public interface FinishListener {
        /**
         * Called on the main thread after the delay, whether the dialog was still showing or had
         * already been closed by the user.
         */
        void onFinish();
    }

    /**
     * Every key used below (shared_route_id, banned_corridor_routes, optimize_mode, walk_speed,
     * alarm_sound_type) lives in this one default file, reached through the application context
     * whatever context is passed.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    // ---- drawables and images ----

    /**
     * The drawable resId (vector selectors included); when it can't be loaded, the fallback
     * resource (if any); null when neither loads. callSite names the caller in the log.
     */
    public static Drawable loadDrawable(Context context, int resId, Integer fallbackResId, String callSite) {
        try {
            // A null result is treated like a thrown failure: both fall through to the fallback.
            Drawable drawable = AppCompatResources.getDrawable(context, resId);
            if (drawable != null) return drawable;
        } catch (RuntimeException e) {
            Log.w(TAG, "Drawable not loaded at " + callSite, e);
        }
        // Without a fallback, a failed primary load ends here with null; a fallback that also
        // fails is logged and gives null too.
        if (fallbackResId == null) return null;
        try {
            return ContextCompat.getDrawable(context, fallbackResId);
        } catch (RuntimeException e) {
            Log.w(TAG, "Fallback drawable not loaded at " + callSite, e);
            return null;
        }
    }

    /** A gradient orientation by its name (e.g. "LEFT_RIGHT"); top to bottom when unknown. */
    public static GradientDrawable.Orientation parseGradientOrientation(String name) {
        if (name != null) {
            try {
                // Trimming and upper-casing with Locale.US makes " left_right " match LEFT_RIGHT
                // on any device language; a name that is no constant throws and is logged.
                return GradientDrawable.Orientation.valueOf(name.trim().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Unknown gradient orientation: " + name);
            }
        }
        // Null names skip the lookup silently, so null and unknown names both end at TOP_BOTTOM.
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    /**
     * The URL of a configured image for this screen: "{dpi}" becomes the screen's density bucket
     * (mdpi ... xxxhdpi) and a URL without scheme gets https; null for an empty one.
     */
    public static String resolveImageUrl(String url, Context context) {
        // Only null and "" give null; a string of spaces passes this check and comes back as ""
        // after trimming.
        if (TextUtils.isEmpty(url)) return null;
        String resolved = url.trim();
        // Every "{dpi}" is replaced, e.g. "icon_{dpi}.png" on a 480 dpi screen becomes
        // "icon_xxhdpi.png".
        if (resolved.contains("{dpi}")) {
            resolved = resolved.replace("{dpi}", densityBucket(context));
        }
        // Only a scheme-relative URL starting with "//" gets "https:" in front; any other string,
        // with or without a scheme, is returned as it stands.
        if (resolved.startsWith("//")) {
            resolved = "https:" + resolved;
        }
        return resolved;
    }

    /**
     * Each bucket takes every density up to its bound (160, 240, 320, 480), so 120 dpi reads mdpi,
     * 420 dpi reads xxhdpi and anything above 480 reads xxxhdpi.
     */
    private static String densityBucket(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    // ---- option lists (radio rows) ----

    /** Prepares the holder for row i of a list whose selected row is selected. */
    public static void initRadioHolder(List<RadioButtonHolder> holders, RadioButtonHolder holder, int selected, int i) {
        // Stores the row position as the view's tag and marks only the row whose position equals
        // selected; a selected of -1 leaves every row unselected.
        holder.mView.setTag(i);
        holder.mView.setSelected(i == selected);
    }

    /** Moves the selection of the list from row oldIndex to row newIndex. */
    public static void updateSelection(List<RadioButtonHolder> holders, int oldIndex, int newIndex) {
        // Out-of-range indices are ignored on either side, so -1 as oldIndex works for a first
        // selection, and equal indices end with that row selected because the true comes second.
        if (oldIndex >= 0 && oldIndex < holders.size()) holders.get(oldIndex).mView.setSelected(false);
        if (newIndex >= 0 && newIndex < holders.size()) holders.get(newIndex).mView.setSelected(true);
    }

    public static void enableButton(Context context, Button button) {
        // Enabled state and full alpha are set together, so the button both accepts taps and stops
        // looking dimmed.
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    /** A button of an option dialog, in the app's option style. */
    public static void styleOptionButton(Context context, Button button) {
        // Keeps the label's case as written and uses dark gray text on the
        // r5_rounded_gray3_fill_white background.
        button.setAllCaps(false);
        button.setTextColor(Color.DKGRAY);
        button.setBackgroundResource(R.drawable.r5_rounded_gray3_fill_white);
    }

    /** Shows the dialog for the given milliseconds, then closes it and tells the listener. */
    public static void showDialogFor(final AlertDialog dialog, final FinishListener listener, long millis) {
        // The dialog is shown before the timer is posted, so millis counts from when it appears.
        dialog.show();
        // Posted to the main looper because dialog changes must run on the UI thread; isShowing
        // guards against dismissing a dialog that is already closed, while the listener still runs
        // in both cases.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) dialog.dismiss();
                if (listener != null) listener.onFinish();
            }
        }, millis);
    }

    // ---- places and links ----

    /** A place for the route search; null when a coordinate is missing. */
    public static Address buildAddress(Double lat, Double lng, String label, Context context) {
        // A null coordinate, as parseDouble gives for an absent or unreadable parameter, means no
        // address.
        if (lat == null || lng == null) return null;
        Address address = new Address(Locale.getDefault());
        address.setLatitude(lat);
        address.setLongitude(lng);
        // Without a label the line is the coordinates to six decimals, e.g. 1.5 and 2.25 give
        // "1.500000, 2.250000"; Locale.US keeps the decimal dot apart from the separating comma,
        // and the same text becomes the feature name.
        String line = !TextUtils.isEmpty(label) ? label : String.format(Locale.US, "%.6f, %.6f", lat, lng);
        address.setAddressLine(0, line);
        address.setFeatureName(line);
        return address;
    }

    public static Address toAddress(Place place, Context context) {
        // Uses the place's coordinates and name, so a place missing either coordinate gives null,
        // as in buildAddress.
        return buildAddress(place.getLat(), place.getLng(), place.getName(), context);
    }

    public static Place toPlace(CustomAddress address) {
        // Copies name, address text, place id and coordinates; the last argument is always the
        // fixed "a".
        return new Place(address.getName(), address.getAddressText(), address.getGooglePlaceId(),
                address.getLatitude(), address.getLongitude(), "a");
    }

    /**
     * Reads a route-search link (MyActivity's): the destination from lat, lon and lab, and an
     * origin from lat1, lon1 and lab1. A link with a place runs the search; no link gives none.
     */
    public static SearchIntentData parseSearchIntent(Uri uri, Context context) {
        SearchIntentData data = new SearchIntentData();
        // getQueryParameter throws on an opaque URI, so such a URI, like null, returns the data as
        // constructed without reading anything.
        if (uri == null || uri.isOpaque()) return data;
        // The destination is added before the origin, so index 0 holds the destination when there
        // is one; a link with only lat1 and lon1 puts the origin at index 0.
        Address destination = buildAddress(parseDouble(uri.getQueryParameter("lat")),
                parseDouble(uri.getQueryParameter("lon")), uri.getQueryParameter("lab"), context);
        if (destination != null) data.addresses.add(destination);
        Address origin = buildAddress(parseDouble(uri.getQueryParameter("lat1")),
                parseDouble(uri.getQueryParameter("lon1")), uri.getQueryParameter("lab1"), context);
        if (origin != null) data.addresses.add(origin);
        // One usable place is enough: a link with only lat=1 and lon=2 gives one address and
        // triggerSearch true.
        data.triggerSearch = !data.addresses.isEmpty();
        return data;
    }

    private static Double parseDouble(String value) {
        // Absent values and text that is no number both give null, and spaces are trimmed, so "
        // 3.5 " reads 3.5; "NaN" and "Infinity" parse as doubles.
        if (value == null) return null;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The push topic of the given name for this app. */
    public static String buildTopic(String name) {
        // The name "news" gives the topic "android_news".
        return "android_" + name;
    }

    public static void openCommunity(Activity activity) {
        // The URL comes from the community_url string resource and is opened by whichever app
        // handles a view intent for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.community_url))));
    }

    /** Opens the report screen (problems with the app or with the transport). */
    public static void openReportProblems(Activity activity) {
        activity.startActivity(new Intent(activity, ReportActivity.class));
    }

    // ---- device ----

    public static boolean shouldCheckNfc() {
        // True from API level 10 (GINGERBREAD_MR1) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        // Flag 0 asks only whether the package exists; an unknown package throws
        // NameNotFoundException, which becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The start-up check is needed when Google Play services are missing or out of date. */
    public static boolean needsStartupCheck(Activity activity) {
        // Any result other than SUCCESS counts, so missing, disabled and out-of-date services are
        // treated alike.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS;
    }

    /** Tells the user that the map and location need Google Play services. */
    public static void runStartupCheck(Activity activity) {
        // The dialog only informs: its OK button has no listener and just closes it.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.play_services_needed)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Bytes free on the internal storage. */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The long getters keep the product from overflowing int, e.g. 2,000,000 free blocks of
        // 4096 bytes give 8,192,000,000 bytes.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static boolean hasStoragePermission(Context context) {
        // Only WRITE_EXTERNAL_STORAGE is checked; the result is true only when it is granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- legs and points ----

    /** The index of the first transit leg after index after (-1 for from the start); -1 if none. */
    public static int getFirstTransitLegIndex(List<Leg> legs, int after) {
        // Null legs give -1 rather than throwing; an after below -1 still starts the scan at index
        // 0.
        if (legs == null) return -1;
        for (int i = Math.max(0, after + 1); i < legs.size(); i++) {
            // The mode string must match a TraverseMode constant name exactly, e.g. with legs
            // walk, transit, walk, transit and after 1, the scan starts at 2 and returns 3.
            String mode = legs.get(i).mode;
            try {
                if (mode != null && TraverseMode.valueOf(mode).isTransit()) return i;
            } catch (IllegalArgumentException e) {
                // not a mode name: not transit
            }
        }
        return -1;
    }

    public static List<RoutePoint> toRoutePoints(List<LatLng> points) {
        // Keeps the order of the points, with the list sized to the input.
        List<RoutePoint> routePoints = new ArrayList<>(points.size());
        for (LatLng point : points) routePoints.add(new RoutePoint(point.latitude, point.longitude));
        return routePoints;
    }

    public static LatLng toLatLng(RoutePoint point) {
        // Builds a map LatLng from the point's lat and lon fields.
        return new LatLng(point.lat, point.lon);
    }

    /** Adds each leg's decoded path to target and gives it; null without legs. */
    public static List<List<LatLng>> legsToLatLngLists(List<Leg> legs, List<List<LatLng>> target) {
        if (legs == null) return null;
        // One path per leg, in leg order, so when target starts empty its index i matches
        // legs.get(i); a leg without geometry passes null to decodePolyline.
        for (Leg leg : legs) {
            target.add(GeocoderLocator.decodePolyline(leg.legGeometry != null ? leg.legGeometry.getPoints() : null));
        }
        // Returns the same list it was given, with the new paths after anything it already held.
        return target;
    }

    /** Hands a new fix to the itinerary map's location store when it is newer than the stored. */
    public static void processLocation(Location location) {
        if (location == null) return;
        // The store is a static field of the itinerary map screen, so every caller shares it.
        Location stored = ArpuItineraryMapActivity.locationStore.getLocation();
        // A fix with the same time as the stored one still replaces it, while an older one is
        // dropped: stored 1000 ms and new 900 ms leaves the store unchanged.
        if (stored == null || location.getTime() >= stored.getTime()) {
            ArpuItineraryMapActivity.locationStore.setLocation(location);
        }
    }

    /** The location when usable (present and not the 0,0 of an empty fix), else null. */
    public static Location validLocation(Location location) {
        if (location == null) return null;
        // Both coordinates must be exactly 0 to reject, so a fix at latitude 0 and longitude 5 is
        // kept.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) return null;
        return location;
    }

    /** A fare in soles, "~" in front when approximate: 250 gives "S/ 2.50". */
    public static String formatPrice(int cents, boolean approximate) {
        // Cents are divided as a double, so 199 gives "S/ 1.99" and approximate 250 gives "~S/
        // 2.50"; Locale.US keeps the decimal dot.
        return (approximate ? "~" : "") + String.format(Locale.US, "S/ %.2f", cents / 100.0);
    }

    // ---- routes ----

    /** The planner's route service on the selected server; null when no server is known. */
    public static RouteApiService getRouteApiService(Context context) {
        // The server is read from TMApp at every call and a new service is built each time, so a
        // server change applies to the next call.
        Server server = TMApp.getServer();
        if (server == null || TextUtils.isEmpty(server.getBaseURL())) return null;
        // Retrofit needs a base URL ending in "/", so one is appended when missing: "host/api"
        // becomes "host/api/".
        String baseUrl = server.getBaseURL().endsWith("/") ? server.getBaseURL() : server.getBaseURL() + "/";
        try {
            // The callback executor posts onResponse and onFailure to the main looper, so
            // callbacks such as those in loadRoutes can change lists that views show.
            return new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build().create(RouteApiService.class);
        } catch (IllegalArgumentException e) {
            // Retrofit's baseUrl throws IllegalArgumentException for a URL it can't parse; that is
            // logged and gives null, like a missing server.
            Log.w(TAG, "Bad server URL " + baseUrl, e);
            return null;
        }
    }

    /**
     * Fills routes with the region's routes: from the route cache, or, when it is empty, from the
     * route service (the answer is cached).
     */
    public static void loadRoutes(final List<Route> routes, final Context context) {
        // The cache counts only when it has at least one entry and its first entry is not null;
        // otherwise the service is asked.
        Route[] cached = RouteCache.load(context);
        if (cached != null && cached.length > 0 && cached[0] != null) {
            setRoutes(routes, cached);
            return;
        }
        RouteApiService service = getRouteApiService(context);
        // Without a service, routes is left untouched and the caller gets no signal.
        if (service == null) return;
        service.getRoutes().enqueue(new Callback<List<Route>>() {
            @Override
            public void onResponse(Call<List<Route>> call, Response<List<Route>> response) {
                // Retrofit gives a null body for a non-success reply, which leaves routes
                // unchanged and caches nothing.
                List<Route> body = response.body();
                if (body == null) return;
                Route[] fetched = body.toArray(new Route[0]);
                // The whole fetched array is saved before setRoutes drops null entries.
                RouteCache.save(fetched, context);
                setRoutes(routes, fetched);
            }

            @Override
            public void onFailure(Call<List<Route>> call, Throwable t) {
                // A failed request only logs, and routes keeps what it held.
                Log.w(TAG, "Routes not loaded", t);
            }
        });
    }

    /**
     * Builds the non-null copy first and only then clears and refills the caller's own list
     * object, e.g. [A, null, B] leaves routes as [A, B].
     */
    private static void setRoutes(List<Route> routes, Route[] source) {
        List<Route> list = new ArrayList<>(source.length);
        for (Route route : source) if (route != null) list.add(route);
        routes.clear();
        routes.addAll(list);
    }

    /** The route id without its agency prefix ("1:123" gives "123"). */
    public static String normalizeRouteId(String routeId) {
        if (routeId == null) return null;
        int colon = routeId.indexOf(':');
        // Only the first colon splits, so "1:2:3" gives "2:3"; an id without a colon is returned
        // as is.
        return colon >= 0 ? routeId.substring(colon + 1) : routeId;
    }

    /** The agency name of the route's details, else the leg's; "" when neither has one. */
    public static String pickAgencyName(String fromDetails, String fromLeg) {
        if (!TextUtils.isEmpty(fromDetails)) return fromDetails;
        // An empty details name falls back to the leg's name even when that is empty too; only a
        // null leg name becomes "".
        return fromLeg != null ? fromLeg : "";
    }

    /**
     * The URLs of the route's images of the given type, as its description (JSON) lists them
     * under that key (one URL or an array of them).
     */
    public static List<String> getRouteIconUrls(Leg leg, String type) {
        List<String> urls = new ArrayList<>();
        // Always returns a list: empty for a null leg, a missing description or a description
        // without the key.
        if (leg == null || TextUtils.isEmpty(leg.routeDesc)) return urls;
        try {
            // opt gives null for an absent key, so only a string or an array adds URLs; numbers,
            // objects and other values are ignored.
            Object value = new JSONObject(leg.routeDesc).opt(type);
            if (value instanceof String) {
                urls.add(resolveImageUrl((String) value, TMApp.appContext));
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    // Null and empty entries are skipped, and each kept one goes through
                    // resolveImageUrl, e.g. {"img":["a_{dpi}.png",""]} gives one URL.
                    String url = array.optString(i, null);
                    if (!TextUtils.isEmpty(url)) urls.add(resolveImageUrl(url, TMApp.appContext));
                }
            }
        } catch (JSONException e) {
            // a description that is no JSON has no images
        }
        return urls;
    }

    /** The bus photo of the leg's route ("img" in its description), into the image view. */
    public static void loadBusPicture(ImageView imageView, Activity activity, Leg leg, boolean hideWhenMissing) {
        // Only the first "img" URL is loaded; with none, hideWhenMissing decides whether the view
        // is hidden.
        loadFirst(imageView, activity, getRouteIconUrls(leg, "img"), hideWhenMissing);
    }

    /** The map icon ("mi") of the route (or, without one, of the leg) into the image view. */
    public static void loadRouteIcon(ImageView imageView, Context context, Leg leg, boolean hideWhenMissing, Route route) {
        // A given route wins over the leg: a bare Leg carrying only the route's description is
        // built so getRouteIconUrls can read it, with the first of MapIconUtils.iconTypes as key.
        Leg source = leg;
        if (route != null) {
            source = new Leg();
            source.routeDesc = route.getRouteDesc();
        }
        loadFirst(imageView, context, getRouteIconUrls(source, MapIconUtils.iconTypes[0]), hideWhenMissing);
    }

    private static void loadFirst(ImageView imageView, Context context, List<String> urls, boolean hideWhenMissing) {
        // With no URL the view is hidden only when asked; otherwise it keeps whatever it showed
        // before.
        if (urls.isEmpty()) {
            if (hideWhenMissing) imageView.setVisibility(View.GONE);
            return;
        }
        // Only the first URL is loaded; the MapIconUtils listener gets the same hide flag to
        // handle the load's result.
        Glide.with(context).load(urls.get(0))
                .listener(MapIconUtils.iconListener(imageView, hideWhenMissing, context, true))
                .into(imageView);
    }

    // ---- bus position sharing ----

    /** Sharing the bus position needs the share button (TMApp.x) and the location history on. */
    public static boolean isSharingEnabled() {
        // Both conditions are read at every call, so a change to either applies at once.
        return TMApp.x && LocationFileUtils.isLocationTrackingEnabled(TMApp.appContext);
    }

    /** The route whose bus position the user shares ("" when none). */
    public static String getSharedRouteId(Context context) {
        // An empty string, not null, means no route is shared.
        return prefs(context).getString("shared_route_id", "");
    }

    public static void saveSharedRouteId(Context context, String routeId) {
        // apply writes to disk in the background, but the new value is readable from the
        // preferences at once.
        prefs(context).edit().putString("shared_route_id", routeId).apply();
    }

    /** The route id with its agency prefix, as shared positions carry it ("123" gives "1:123"). */
    public static String toSharedRouteId(String routeId) {
        if (routeId == null) return "";
        // An id that already holds a colon is kept whole, and null gives "" to match
        // getSharedRouteId's default; toSharedRouteId(normalizeRouteId("1:123")) gives back
        // "1:123" only for agency 1.
        return routeId.contains(":") ? routeId : "1:" + routeId;
    }

    // ---- search and alarm settings ----

    /** The corridor routes left out of route searches (a copy to change and save). */
    public static Set<String> getStoredSet(Context context) {
        // SharedPreferences doesn't allow changes to the set getStringSet returns, hence the
        // HashSet copy; an absent key yields a new empty set.
        return new HashSet<>(prefs(context).getStringSet("banned_corridor_routes", new HashSet<String>()));
    }

    public static void saveStringSet(Collection<String> set, Context context) {
        // A fresh HashSet is stored, so later changes to the caller's collection are not saved,
        // and duplicates in a list collapse into one entry.
        prefs(context).edit().putStringSet("banned_corridor_routes", new HashSet<>(set)).apply();
    }

    /** What the search optimizes: 0 the quickest, 3 the fewest transfers. */
    public static int getOptimizeMode(Context context) {
        // Defaults to 0, the quickest, until setOptimizeMode stores another value.
        return prefs(context).getInt("optimize_mode", 0);
    }

    public static void setOptimizeMode(Context context, int mode) {
        prefs(context).edit().putInt("optimize_mode", mode).apply();
    }

    /** The walking speed of route searches, metres a second. */
    public static float getWalkSpeed(Context context) {
        // The default comes from an integer resource in hundredths, e.g. 133 gives 1.33 m/s; a
        // stored walk_speed takes its place.
        float defaultSpeed = context.getResources().getInteger(R.integer.default_walk_speed_por100) / 100f;
        return prefs(context).getFloat("walk_speed", defaultSpeed);
    }

    public static void setWalkSpeed(Context context, float speed) {
        prefs(context).edit().putFloat("walk_speed", speed).apply();
    }

    /** The alarm's sound: 0 the standard one, else the custom settings. */
    public static int getAlarmSoundType(Context context) {
        // Defaults to 0, the standard sound, until a type is saved.
        return prefs(context).getInt("alarm_sound_type", 0);
    }

    public static void setAlarmSoundType(Context context, int type) {
        prefs(context).edit().putInt("alarm_sound_type", type).apply();
    }
}
