/*
 * Shows one transit route on a map, using either Mapbox or Google Maps as chosen once in onCreate,
 * and follows buses on it in real time. Startup finds the route in the route cache, fetching and
 * saving the route list first when the cache is empty, then requests the trip patterns running on
 * it and offers them in a direction chooser. Picking a direction draws that pattern, takes the
 * stop closest to the user's last known location as the leg origin and builds the itinerary cards;
 * closing the chooser draws every pattern with no origin. The shared currentLeg is filled step by
 * step and read by a timer task that polls arrivals every five seconds and redraws bus markers on
 * the UI thread. Every drawing step first checks that the chosen provider's map has been
 * delivered.
 */
package pe.velsatro.android;

import home.LocationHolder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import g9.RouteApiService;

import ads.AdCallbacks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import base.BaseActivity2;

import realtime.RealTimeDataSource;

import toast.ToastUtils;

import prefs.ConfigPrefs;

import org.quaroria.api.model.Leg;
import org.quaroria.api.model.Place;
import org.quaroria.util.RouteDetails;

import pe.velsatro.android.model.Route;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.GoogleInfoWindowAdapter;
import pe.velsatro.android.util.MapMarkers;
import pe.velsatro.android.util.MapboxInfoWindowAdapter;
import pe.velsatro.android.util.NearUnitsRealTimeUtils;
import pe.velsatro.android.util.RadioButtonFactory;
import pe.velsatro.android.util.RouteCache;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.viewHolders.BusExpandedHolder;
import pe.velsatro.android.viewHolders.BusToWaitForHolder;
import pe.velsatro.android.viewHolders.DialogHolder;
import pe.velsatro.android.viewHolders.ItemDetailFinishHolder;
import pe.velsatro.android.viewHolders.ItemDetailFromStopHolder;
import pe.velsatro.android.viewHolders.ItemDetailToStopHolder;
import pe.velsatro.android.viewHolders.ItemDetailTransitHolder;
import pe.velsatro.android.viewHolders.ItemDetailWalkHolder;
import pe.velsatro.android.viewHolders.ItemHolder;
import pe.velsatro.android.vo.arrivals.AntiBusRacingValidationResult;
import pe.velsatro.android.vo.arrivals.ArrivalsWithValidationResult;
import pe.velsatro.android.vo.maps.PKMapProvider;
import pe.velsatro.android.vo.publictransport.RealTimeRelatedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bindings.R3RouteShapeBinding;

import callbacks.ArpuMapCallbacks;

/**
 * Keeps the street view panorama handed over by the panorama callback so that showStopDetail can
 * move it to a stop.
 */
public class RouteShapeActivity extends BaseActivity2 implements OnStreetViewPanoramaReadyCallback, ArpuMapCallbacks {

    private FirebaseAnalytics analytics;
    private R3RouteShapeBinding binding;

    private static final String LOG_TAG = "RouteShapeActivity";
    /**
     * Used only by checkLocationSettings, which checks whether device settings allow high-accuracy
     * updates at 1 s with 0.5 s fastest; nothing here subscribes to updates with it.
     */
    private static final LocationRequest LOCATION_REQUEST = LocationRequest.create()
            .setInterval(1000)         // 1 second
            .setFastestInterval(500)    // 0.5 second
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    /**
     * Reference to this activity used by dialogs, toasts and the settings resolution in callbacks.
     */
    private Activity activity = this;
    /**
     * Start camera target and user marker position for setupMap. It comes from the intent extras
     * or the last saved location, and it stays null when neither exists, in which case setupMap
     * neither moves the camera nor adds a marker.
     */
    private LatLng currentLatLng = null;
    /**
     * Route id read from the intent; loadRouteInfo prefixes it with "1:" when it has no colon, and
     * that prefixed form is what the trip request and analytics use afterwards.
     */
    private String routeId;
    /**
     * Leg shared by all screens and the real-time task. onCreate sets routeId, loadRouteInfo sets
     * the names, drawTrip sets tripId and the from/to places (showNoOriginTrip sets the places
     * only), and each timer tick reads it.
     */
    private Leg currentLeg = new Leg();
    private View currentView;
    private boolean streetViewEnabled;
    /**
     * Upper limit on unit markers drawn per refresh; one of these slots is kept back for the
     * nearest unit.
     */
    public static int MAX_DISPLAYED_UNITS = 10;

    @Inject
    RealTimeDataSource realTimeService;

    private BusToWaitForHolder busWaitHolder;
    private BusToWaitForHolder busInfoHolder;
    private BusExpandedHolder busExpandedHolder;
    /**
     * Created while the activity is built, so posted runnables run on the main thread; the timer
     * task uses it for every toast, dialog and map change.
     */
    final Handler handler = new Handler();

    /**
     * Task and timer for the polling loop; startRealTimeUpdates replaces both, and the timer is
     * null while polling is stopped.
     */
    private TimerTask refreshTask;
    private Timer refreshTimer;

    private GoogleApiClient googleApiClient;
    private RouteApiService routeApiService;
    private LinearLayout llContentRutaActual;
    private FrameLayout btnMyLocation;
    private FrameLayout btnBack;
    private ImageButton btnRouteDetailsArrow;
    private Button btnShowRouteDetails;
    /**
     * Latest units from the timer thread, read by click handlers on the UI thread; a copy-on-write
     * list lets the timer thread clear and refill it while the UI iterates.
     */
    public CopyOnWriteArrayList<Unit> units = new CopyOnWriteArrayList<>();
    /**
     * Makes sure the bus-racing dialog opens at most once per activity instance, while the toast
     * with the result still shows on every failing tick.
     */
    private boolean antiRacingAlertShown;
    /**
     * The marker lists hold map objects as Object so that Google and Mapbox markers share one
     * list; clearMapMarkers empties all three before each redraw.
     */
    private CopyOnWriteArrayList<Object> mapMarkers = new CopyOnWriteArrayList<>();
    /**
     * Icon marker placed at the closest stop by drawTrip; clearMapMarkers does not touch it.
     */
    private Object userMarker;
    private CopyOnWriteArrayList<Object> instantArrows = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Object> longArrows = new CopyOnWriteArrayList<>();
    private LinearLayout beGuidedContainer;
    private LinearLayout mainViewsContainer;
    private LinearLayout llContentBottomViews;
    private LinearLayout mainScreenContainer;
    private LinearLayout stopDetailContainer;
    private LinearLayout routeDetailsContainer;
    private LinearLayout busExpandedContainer;
    private LinearLayout otherBusesContainer;
    private LinearLayout itineraryDetailsContainer;
    /**
     * Holders kept so that updateArrowPositions can realign their arrow icons whenever the route
     * details screen is shown; drawTrip appends to these lists.
     */
    private ArrayList<ItemDetailWalkHolder> walkHolders = new ArrayList<>();
    private ArrayList<ItemDetailFromStopHolder> fromStopHolders = new ArrayList<>();
    private ArrayList<ItemDetailTransitHolder> transitHolders = new ArrayList<>();
    private ArrayList<ItemDetailToStopHolder> toStopHolders = new ArrayList<>();
    private FrameLayout flBusInfoInStopDetail;
    private TextView tvExplainStreetView;
    private TextView tvCheckOtherBusesInStopDetail;
    private TMApp app;
    private Button btnHeaderStopDetails;
    private View lastView;
    private LinearLayout llContentOpts;
    private Leg selectedLeg;
    private TextView tvShowMoreRoutes;
    private ProgressDialog progressDialog;
    /**
     * Screen code set by showViewAndHideCurrent: 0 main screen, 2 route details, 3 stop detail.
     */
    private int currentScreen;
    private AlertDialog tripChooserDialog;
    /**
     * Number of entries in the trips response, counting those later skipped for lacking stops or a
     * trip id.
     */
    private int routeCount;
    private HashMap<String, HashMap> tripPatterns = new HashMap<>();
    /**
     * Maps a pattern id to a map with the keys "listLl" (decoded points), "stops" (JSON array),
     * "tripId" and "name"; loadRunningTrips fills it, and the chooser, drawTrip and
     * showNoOriginTrip read it.
     */
    private HashMap<String, HashMap> tripsById = new HashMap<>();
    private Context context;
    private StreetViewPanorama streetViewPanorama;
    private AdView adView;
    /**
     * Fragment tags that let onCreate find the map fragment the FragmentManager restores after
     * recreation, and tell which provider it belongs to.
     */
    private final String mapboxFragmentTag = "com.mapbox.map";
    private final String googleFragmentTag = "com.google.map";
    private GoogleMap googleMap;
    private MapboxMap mapboxMap;
    private MarkerView mapboxMarkerView;
    private Marker googleMarker;
    private GoogleInfoWindowAdapter infoWindowHolder;
    /**
     * Set once in onCreate; every map call branches on it, and only the matching one of googleMap
     * or mapboxMap is ever assigned.
     */
    private boolean usingMapbox;

    /**
     * Returns true only when fine location is already granted. Otherwise it starts an asynchronous
     * permission request with code 201, either directly or after an explanation dialog, and
     * returns false, so callers skip their location work for this attempt.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // When the system says a rationale should be shown, the request is made only after the
            // user presses OK, and a short toast repeats the message meanwhile.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                new android.app.AlertDialog.Builder(this)
                        .setMessage(R.string.location_permission_needed)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(RouteShapeActivity.this,
                                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        201);
                            }
                        })
                        .show();
                Toast.makeText(this, R.string.location_permission_needed, Toast.LENGTH_SHORT).show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        201);
            }
            // False means the request is still pending; the caller does nothing now and the user
            // must trigger the action again.
            return false;
        } else {
            // Permission has already been granted
            return true;
        }
    }

    /**
     * Asks the location settings API whether LOCATION_REQUEST can be served and, if not, shows the
     * system resolution dialog with request code 4. The static flag MyActivity.sDialogShown is
     * shared with that activity, so only one check or dialog runs at a time across both screens;
     * each outcome resets the flag except a resolution dialog that was started successfully.
     */
    private void checkLocationSettings(final LocationRequest locationRequest) {
        if (!MyActivity.sDialogShown.get()) {
            // The flag is set before the asynchronous call, so timer ticks arriving during the
            // check return at once instead of stacking more requests.
            MyActivity.sDialogShown.set(true);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            // The result is awaited for at most two seconds; if no answer comes in time, the
            // callback receives the TIMEOUT status handled below.
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    switch (result.getStatus().getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            MyActivity.sDialogShown.set(false);
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                if (activity != null) {
                                    // On this path the flag stays set while the system dialog is
                                    // showing, so later ticks do not start another check.
                                    status.startResolutionForResult(activity, 4);
                                } else {
                                    MyActivity.sDialogShown.set(false);
                                }
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                                MyActivity.sDialogShown.set(false);
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            if (activity != null)
                                Toast.makeText(activity, activity.getString(R.string.location_settings_change_unavailable),
                                        Toast.LENGTH_SHORT).show();
                            MyActivity.sDialogShown.set(false);
                            break;
                        // After a timeout the message depends on connectivity: without internet it
                        // asks the user to check the connection, otherwise it reports that the
                        // settings request timed out.
                        case LocationSettingsStatusCodes.TIMEOUT:
                            if (!AccessChecker.isInternetAvailable()) {
                                if (activity != null)
                                    Toast.makeText(activity, activity.getString(R.string.check_internet_connection),
                                            Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.location_setting_request_timeout),
                                        Toast.LENGTH_SHORT).show();
                            }
                            MyActivity.sDialogShown.set(false);
                            break;
                        default:
                            MyActivity.sDialogShown.set(false);
                    }
                }
            },2, TimeUnit.SECONDS);
        }
    }

    /**
     * Removes every unit marker and heading arrow from the map and empties the lists. The timer
     * task's UI runnable calls it before drawing, so markers from the previous tick do not pile
     * up.
     */
    private void clearMapMarkers() {
        for (Object marker : instantArrows) {
            MapMarkers.removeMarker(marker);
        }
        instantArrows.clear();

        for (Object marker : longArrows) {
            MapMarkers.removeMarker(marker);
        }
        longArrows.clear();

        for (Object marker : mapMarkers) {
            MapMarkers.removeMarker(marker);
        }
        mapMarkers.clear();
    }

    /**
     * Creates the map fragment for the chosen provider, adds it to the map container under that
     * provider's tag and commits the transaction. The Mapbox variant turns off attribution,
     * compass and rotation gestures and uses the app's style URL; the Google variant uses defaults
     * and is configured later in setupMap.
     */
    private Fragment createMapFragment(boolean mapbox) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment mf;
        if(mapbox){
            MapboxMapOptions options = new MapboxMapOptions();
            options.attributionEnabled(false);
            options.compassEnabled(false);
            options.rotateGesturesEnabled(false);
            options.compassGravity(Gravity.TOP|Gravity.RIGHT);
            options.styleUrl(TMApp.MAPBOX_STYLE_URL);
            mf = SupportMapFragment.newInstance(options);
        }else{
            mf = com.google.android.gms.maps.SupportMapFragment.newInstance();
        }
        // The tag must match the provider, because onCreate relies on finding the Mapbox tag to
        // know which fragment survived recreation.
        if(mapbox){
            transaction.add(R.id.map, mf,mapboxFragmentTag);
        }else{
            transaction.add(R.id.map, mf,googleFragmentTag);
        }
        transaction.commit();
        return mf;
    }

    /**
     * Dismisses the loading dialog and opens a chooser with one button per stored trip. The order
     * follows the HashMap's key iteration, not the server's order. Picking a button logs
     * analytics, closes the chooser and calls drawTrip with that pattern id; the close button
     * calls showNoOriginTrip instead, which draws all patterns.
     */
    private void showTripChooser() {
        progressDialog.dismiss();
        RadioButtonFactory radioButtonFactory = new RadioButtonFactory(activity);
        DialogHolder dialogHolder = radioButtonFactory.createDialogHolder();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogHolder.mView);
        tripChooserDialog = dialogBuilder.create();

        dialogHolder.mContentCheckBox.setVisibility(View.GONE);
        llContentOpts = dialogHolder.mLlContentOpts;
        dialogHolder.mTvQuestion.setText("¿Hacia dónde vas? :");
        // Question padding: 10 dp vertical and 20 dp horizontal, converted to pixels for this
        // screen's density.
        int dpValue = 10;
        int d = AppUtils.dpToPx(this, dpValue);
        int dpValue2 = 20;
        int d2 = AppUtils.dpToPx(this, dpValue2);
        dialogHolder.mTvQuestion.setPadding(d2, d, d2, d);

        dialogHolder.mTvQuestion.setTextColor(getResources().getColor(R.color.r3BodyText));
        dialogHolder.mBtnOptYes.setVisibility(View.GONE);
        dialogHolder.mBtnOptNo.setVisibility(View.GONE);
        dialogHolder.mBtnCloseMsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tripChooserDialog.dismiss();
                showNoOriginTrip();
            }
        });
        // The dialog is shown before the buttons are added; they appear in the already visible
        // option container.
        tripChooserDialog.show();

        // One LayoutParams object is shared by all buttons: full width, with 20 dp side margins
        // and 6 dp top and bottom margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dpValue3 = 20;
        int d3 = AppUtils.dpToPx(this, dpValue3);
        int dpValue4 = 6;
        int top_bot = AppUtils.dpToPx(this, dpValue4);
        params.setMargins(d3, top_bot, d3, top_bot);
        // With an empty trips map the dialog shows only the question and the close button.
        for (final String key : tripsById.keySet()) {
            final HashMap tripData = tripsById.get(key);
            Button btn = new Button(this);
            btn.setLayoutParams(params);
            UiUtils.styleOptionButton(this, btn);
            btn.setText(tripData.get("name").toString());
            llContentOpts.addView(btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Route and trip ids are sanitized and cut to 90 characters before they go
                    // into the analytics bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("route_id", ActivityUtils.truncate(
                            SafeStrings.sanitize(routeId), 90));
                    bundle.putString("trip_id", ActivityUtils.truncate(
                            SafeStrings.sanitize(tripData.get("tripId").toString()), 90));
                    AnalyticsLogger.logItemEvent("btn", "btn_choose_trip_dir",
                            analytics, bundle, false);
                    tripChooserDialog.dismiss();
                    drawTrip(key);
                    AdCallbacks.trackAdEvent(RouteShapeActivity.this,
                            AdCallbacks.EVENT_TRIP_CHOSEN);
                }
            });
        }

    }

    /**
     * Draws one trip pattern and, when a last location is available, makes that trip the user's
     * leg. After the polyline and camera update, the stop nearest to the user becomes the leg
     * origin, polling restarts, and the itinerary cards and the bus card are rebuilt. If the
     * client is not connected, permission is missing or there is no last location, only the line
     * is drawn and the leg keeps no origin, so polling ticks return early.
     */
    private void drawTrip(final String key) {
        List<LatLng> listLL;
        float maxWidthDp = 2.0f;
        int color;

        // The trip id is stored before the map check, so the leg knows the chosen trip even when
        // drawing is skipped.
        currentLeg.tripId = tripsById.get(key).get("tripId").toString();

        if(!isMapReady()) return;

                listLL = (List<LatLng>) tripsById.get(key).get("listLl");

                // Stroke width comes from a fraction resource and is multiplied by 5 below; the
                // local named padding is that multiplier and does not affect the camera.
                maxWidthDp = getResources().getFraction(2131361792, 1, 1);
                color = Color.parseColor("#81C784");

                float maxWidth = maxWidthDp;
                // Assumes the decoded polyline holds at least one point; the first and last points
                // define the zoom box.
                LatLng start = listLL.get(0);
                LatLng end = listLL.get(listLL.size() - 1);
                int padding = 5;
                // zoomToTrip does nothing when the two ends share a latitude or a longitude, so
                // closed loops keep the current camera.
                zoomToTrip(start, end);
                if(usingMapbox){
                    MapMarkers.drawMapboxPolyline(mapboxMap, listLL, maxWidth * padding, color);
                }else{
                    MapMarkers.drawGooglePolyline(googleMap,listLL, maxWidth * padding,color);
                }

                Log.i(LOG_TAG, "drawed trip pattern geometry" + key);

                // Each stop is a JSON object with "lat", "lon" and "name" fields, read below.
                JsonArray stops = (JsonArray) tripsById.get(key).get("stops");

                if (googleApiClient != null && googleApiClient.isConnected()) {
                    if (checkLocationPermission()) {
                        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (location != null && isMapReady()) {
                            RadioButtonFactory radioButtonFactory = new RadioButtonFactory(activity);

                            Float distance;
                            // Starting at infinity makes the first stop win at once; the strict
                            // comparison keeps the earlier stop on ties. For example, with
                            // distances of 300 m, 120 m and 120 m, the second stop is chosen.
                            Float minDistance = Float.POSITIVE_INFINITY;
                            // With an empty stops array these defaults remain: the origin is at
                            // 0,0 and carries the literal placeholder name.
                            LatLng closestStopLatLng = new LatLng(0, 0);
                            Location stopPoint;
                            String closestStopName = "sin_nombre";
                            for (int i = 0; i < stops.size(); i++) {
                                JsonObject stop = (JsonObject) stops.get(i);
                                stopPoint = new Location("stopPoint");
                                stopPoint.setLatitude(stop.get("lat").getAsDouble());
                                stopPoint.setLongitude(stop.get("lon").getAsDouble());
                                distance = location.distanceTo(stopPoint);
                                if (distance < minDistance) {
                                    minDistance = distance;
                                    closestStopLatLng = new LatLng(stopPoint.getLatitude(), stopPoint.getLongitude());
                                    closestStopName = stop.get("name").getAsString();
                                }
                            }

                            currentLeg.from = new Place();
                            currentLeg.from.name = closestStopName;
                            currentLeg.from.lat = closestStopLatLng.latitude;
                            currentLeg.from.lon = closestStopLatLng.longitude;

                            // The destination gets the same name as the origin and no coordinates.
                            currentLeg.to = new Place();
                            currentLeg.to.name = closestStopName;

                            // From here on the leg has both tripId and an origin, so timer ticks
                            // query arrivals instead of returning early.
                            startRealTimeUpdates();

                            // The itinerary is rebuilt as walk, boarding stop, transit and finish
                            // cards, in that order.
                            itineraryDetailsContainer.removeAllViews();
                            ItemDetailWalkHolder walkHolder = radioButtonFactory.createWalkHolder(currentLeg);
                            walkHolder.tvShowHowArrive.setVisibility(View.GONE);
                            walkHolders.add(walkHolder);
                            itineraryDetailsContainer.addView(walkHolder.mView);
                            ItemDetailFromStopHolder fromStopHolder = radioButtonFactory.createFromStopHolder(currentLeg, null, null);
                            fromStopHolder.btnShowBus.setVisibility(View.GONE);
                            fromStopHolders.add(fromStopHolder);
                            itineraryDetailsContainer.addView(fromStopHolder.mView);
                            fromStopHolder.btnShowStop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the boarding stop shows the stop detail with the
                                    // current units, or null when the list is empty.
                                    Toast.makeText(RouteShapeActivity.this, "StreetView no está disponible, disculpa los inconvenientes", Toast.LENGTH_SHORT).show();
                                    showStopDetail(currentLeg.from, true, currentLeg, units.size() > 0 ? units : null, null);
                                }
                            });

                            ItemDetailTransitHolder transitHolder = radioButtonFactory.createTransitHolder(currentLeg);
                            transitHolders.add(transitHolder);
                            itineraryDetailsContainer.addView(transitHolder.mView);
                            transitHolder.flContentBusInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the bus info area opens the expanded bus panel for
                                    // the current leg with the latest units.
                                    showPanel(LocationHolder.Panels.BUS_EXPANDED, currentLeg, (units.size() > 0 ? units : null), null);
                                }
                            });

                            ItemDetailFinishHolder finishHolder = radioButtonFactory.createFinishHolder();
                            itineraryDetailsContainer.addView(finishHolder.mView);

                            // The icon marker is placed at the chosen stop, not at the user's
                            // position.
                            if(usingMapbox){
                                userMarker = MapMarkers.addMapboxIconMarker(mapboxMap, closestStopLatLng,
                                    0.5f, 0.5f, 2131230931);
                            }else{
                                userMarker = MapMarkers.addGoogleIconMarker(googleMap,closestStopLatLng,
                                        0.5f, 0.5f, 2131230931);
                            }
                            llContentBottomViews.setVisibility(View.VISIBLE);
                            busWaitHolder = new RadioButtonFactory(this).createBusToWaitForHolder(currentLeg, null, null, false);
                            busWaitHolder.mView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RouteShapeActivity.this.showPanel(LocationHolder.Panels.BUS_EXPANDED, (currentLeg != null) ? currentLeg : null, null, null);
                                }
                            });
                            // The first child of the current-route container is swapped for the
                            // new bus card; if the container has no children, the card is not
                            // attached.
                            if(llContentRutaActual.getChildCount()>=1){
                                llContentRutaActual.removeViewAt(0);
                                llContentRutaActual.addView(busWaitHolder.mView, 0);
                            }
                        }
                    }
                }
    }

    /**
     * Shortens a raw trip description for display. For example, "R1 (x) to Centro via Sur like
     * trip 9": the loop drops "(x)" together with the space before it, leaving "R1 to Centro via
     * Sur like trip 9"; the " like trip" tail is cut off; then everything before " to " is dropped
     * and the connectors are replaced by localized words, giving a space, the To string, " Centro
     * ", the By string and " Sur". Text without " to " keeps its remaining words unchanged.
     */
    public static String cleanTripName(String tripDesc, Context context) {
        String paranthesesOpen;
        String paranthesesClose;
        // Remove every parenthesized part together with the character before it
        while (tripDesc.contains("(") && tripDesc.contains(")")) {
            paranthesesOpen = "(";
            paranthesesClose = ")";
            // Each pass takes the first "(" and the first ")" and removes the text from the
            // character before the "(" through the ")".
            int open = tripDesc.indexOf(paranthesesOpen);
            int close = tripDesc.indexOf(paranthesesClose);
            String temp_tripDesc1 = tripDesc.substring(0, open - 1);
            String temp_tripDesc2 = tripDesc.substring(close + 1);
            tripDesc = temp_tripDesc1 + temp_tripDesc2;
        }
        int indexLikeTrip = tripDesc.indexOf(" like trip");
        if (indexLikeTrip >= 0) {
            tripDesc = tripDesc.substring(0, indexLikeTrip);
        }
        String pref_to = " to ";
        String pref_from = " from ";
        String pref_via = " via ";
        String pref_br = " ";
        // When the text contains " to ", everything before its first occurrence is dropped, then
        // the to/from/via connectors are swapped for localized strings surrounded by single
        // spaces.
        if (tripDesc.indexOf(pref_to) >= 0) {
            tripDesc = tripDesc.substring(tripDesc.indexOf(pref_to));
            tripDesc = tripDesc.replace(pref_to, pref_br + context.getResources().getString(R.string.To) + pref_br);
            tripDesc = tripDesc.replace(pref_from, pref_br + context.getResources().getString(R.string.From) + pref_br);
            tripDesc = tripDesc.replace(pref_via, pref_br + context.getResources().getString(R.string.By) + pref_br);
        }
        String encode = "utf-8";
        try {
            URLEncoder.encode(tripDesc, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.i(LOG_TAG, "UnsupportedEncodingException: " + e.getMessage());
            return tripDesc;
        }
        return tripDesc;
    }


    /**
     * The progress dialog opened here is dismissed by showTripChooser on success, or on an empty
     * answer or a failure.
     */
    private void loadRunningTrips() {
        // Opens a progress dialog and fetches the patterns currently running on routeId.
        progressDialog = ProgressDialog.show(activity, "", "Cargando Trips", true);
        Log.i(LOG_TAG, "Getting trip list for route " + routeId + " ...");
        routeApiService.getRunningPatternGeometries(routeId).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // The response can arrive after the user has left; returning here keeps the
                // callback away from the views and dialog of a finished activity.
                if (!isActivityAlive()) return;
                Log.i(LOG_TAG, "loaded Running tripPattern and Geometries list");
                final JsonArray js_tripsList = response.body();
                if (js_tripsList == null) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, getResources().getString(R.string.tripplanner_error_not_defined), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Counts every entry, including those skipped below.
                routeCount = js_tripsList.size();
                JsonObject trip;
                for (int i = 0; i < js_tripsList.size(); i++) {
                    trip = (JsonObject) js_tripsList.get(i);
                    String tripDesc = trip.get("desc").getAsString();
                    // The polyline is decoded before the checks below, so it is computed even for
                    // trips that end up skipped.
                    tripDesc = cleanTripName(tripDesc, RouteShapeActivity.this);
                    List<LatLng> decodedPoints = GeocoderLocator.decodePolyline(trip.get("points").getAsString());
                    // A trip without "stops" or "tripId" is skipped and not stored.
                    if (!trip.has("stops")) continue;
                    if (!trip.has("tripId")) continue;
                    String patternId = trip.get("id").getAsString();
                    HashMap tripData = new HashMap();
                    tripData.put("listLl", decodedPoints);
                    tripData.put("stops", trip.get("stops").getAsJsonArray());
                    tripData.put("tripId", trip.get("tripId").getAsString());
                    tripData.put("name", tripDesc);
                    // Entries are keyed by the pattern "id"; a repeated id overwrites the earlier
                    // entry, so the chooser shows it once.
                    tripsById.put(patternId, tripData);
                }
                // Also called when every trip was skipped, in which case the chooser has only its
                // close button.
                showTripChooser();
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (!isActivityAlive()) return;
                progressDialog.dismiss();
                Toast.makeText(activity, getResources().getString(R.string.tripplanner_error_not_defined), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
     */
    private boolean isActivityAlive(){
        if(Build.VERSION.SDK_INT >= 17){
            if(isDestroyed()) return false;
        }
        return(!isFinishing());
    }
    /**
     * True only when the map of the provider in use has been delivered by getMapAsync; a map from
     * the other provider does not count.
     */
    private boolean isMapReady() {
        return (googleMap != null && !usingMapbox) ||
                (mapboxMap != null && usingMapbox);
    }


    /**
     * Looks routeId up in the cached routes by normalized id and copies the names and description
     * of each match into currentLeg, so the last match wins. A found route continues to the trip
     * request; an unknown one closes the screen with a toast.
     */
    private void loadRouteInfo() {
        Boolean routeFound = false;
        Route[] routeCache = RouteCache.load(this);
        for (Route item : routeCache) {
            if (routeId != null && item != null && item.getId() != null && UiUtils.normalizeRouteId(item.getId()).equals(UiUtils.normalizeRouteId(routeId))) {
                routeFound = true;
                // An id without a colon gets the prefix, for example "45" becomes "1:45"; the
                // leg's routeId is updated with it, and later matches see the colon and are not
                // prefixed again.
                if (!routeId.contains(":")) {
                    routeId = "1:" + routeId;
                    currentLeg.routeId = routeId;
                }
                currentLeg.routeLongName = item.getLongName();
                currentLeg.routeShortName = item.getShortName();
                currentLeg.routeDesc = item.getRouteDesc();
            }
        }
        // A missing long name is logged to Crashlytics and the header falls back to the plain
        // label.
        if (currentLeg.routeLongName == null) {
            FirebaseCrashlytics.getInstance().log("routeLongName null for routeId: " + routeId);
            tvShowMoreRoutes.setText("Ruta");
        } else {
            // Only the first letter is upper-cased, for example "centro sur" becomes "Centro sur".
            currentLeg.routeLongName = currentLeg.routeLongName.substring(0, 1).toUpperCase() + currentLeg.routeLongName.substring(1);
            tvShowMoreRoutes.setText("Ruta: " + currentLeg.routeLongName);
        }

        if (!routeFound) {
            Toast.makeText(getApplicationContext(), "Id de ruta no encontrado", Toast.LENGTH_SHORT).show();
            // Leaves through the normal back handling, which skips this class's double-press
            // check, and then finishes.
            super.onBackPressed();
            finish();
        } else {
            // The service is assigned inside the condition; when none is available the method
            // stops, no trips load and the screen keeps its empty map.
            if ((routeApiService = UiUtils.getRouteApiService(activity)) == null) return;
            loadRunningTrips();
        }
    }

    /**
     * Entry used by click handlers; passes true as the user flag.
     */
    private void showPanel(int panel, @Nullable Leg leg, @Nullable List<Unit> units, @Nullable List<geo.RoutePoint> routePoints) {
        showPanelInternal(panel, leg, units, routePoints, true);
    }

    /**
     * Hides the three route-details panels, shows the requested one and then switches to the
     * route-details screen. For the expanded bus panel with a leg, it fills the picture, alias,
     * agency, color swatches, code and unit data from the leg and its parsed description. An
     * unknown panel id leaves all three panels hidden while the screen still switches.
     */
    private void showPanelInternal(int panel, @Nullable Leg leg,
                                   @Nullable List<Unit> units, @Nullable List<geo.RoutePoint> routePoints,
                                   boolean fromUser) {
        itineraryDetailsContainer.setVisibility(View.GONE);
        busExpandedContainer.setVisibility(View.GONE);
        otherBusesContainer.setVisibility(View.GONE);

        if (panel == LocationHolder.Panels.ITINERARY_DETAILS) {
            itineraryDetailsContainer.setVisibility(View.VISIBLE);
        } else if (panel == LocationHolder.Panels.BUS_EXPANDED) {
            busExpandedContainer.setVisibility(View.VISIBLE);
            if (leg != null && activity != null) {
                UiUtils.loadBusPicture(busExpandedHolder.ivBEBusPic, activity, leg, false);
                // Alias, agency and colors come from parsing the leg's routeDesc text.
                final RouteDetails details = RouteDetails.getRouteDetailsFromDesc(leg.routeDesc);
                busExpandedHolder.tvBEAlias.setText(details.getAlias());
                busExpandedHolder.tvBEEmpresa.setText(UiUtils.pickAgencyName(details.getAgency_name(), leg.agencyName));

                busExpandedHolder.llContentColorsFondo.removeAllViews();
                busExpandedHolder.llContentColorsFranja.removeAllViews();
                // Each color becomes a 40 by 9 dp bar inside a light gray frame with 1 dp padding,
                // which gives the swatch a one dp border.
                int[] backgroundColors = details.getBackgroundColors();
                int[] barColors = details.getBarColors();
                int marginHorizontal = AppUtils.dpToPx(this, 40);
                int marginVertical = AppUtils.dpToPx(this, 9);
                int padding = AppUtils.dpToPx(this, 1);
                // With no colors, the section label is hidden and the container stays empty after
                // the removeAllViews above.
                if (null == backgroundColors || backgroundColors.length == 0) {
                    busExpandedHolder.tvBackgroundColor.setVisibility(View.GONE);
                } else {
                    busExpandedHolder.tvBackgroundColor.setVisibility(View.VISIBLE);
                    for (int color : backgroundColors) {
                        LinearLayout ll = new LinearLayout(this);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        ll.setBackgroundColor(getResources().getColor(R.color.rrNewLightGray));
                        ll.setPadding(padding, padding, padding, padding);
                        View v = new View(this);
                        v.setLayoutParams(new LinearLayout.LayoutParams(marginHorizontal, marginVertical));
                        v.setBackgroundColor(color);
                        ll.addView(v);
                        busExpandedHolder.llContentColorsFondo.addView(ll);
                    }

                }

                if (null == barColors || barColors.length == 0) {
                    busExpandedHolder.tvBarColor.setVisibility(View.GONE);
                } else {
                    busExpandedHolder.tvBarColor.setVisibility(View.VISIBLE);
                    for (int color : barColors) {
                        LinearLayout ll = new LinearLayout(this);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        ll.setBackgroundColor(getResources().getColor(R.color.rrNewLightGray));
                        ll.setPadding(padding, padding, padding, padding);
                        View v = new View(this);
                        v.setLayoutParams(new LinearLayout.LayoutParams(marginHorizontal, marginVertical));
                        v.setBackgroundColor(color);
                        ll.addView(v);
                        busExpandedHolder.llContentColorsFranja.addView(ll);
                    }

                }

                String shortName = AppUtils.formatRouteName(leg.routeShortName, leg.routeLongName, this, false);
                busExpandedHolder.tvBECode.setText(shortName);
                busExpandedHolder.tvBEDuration.setText("");
                // The click listener is replaced on each call and shows the agency name chosen by
                // pickAgencyName as a toast.
                busExpandedHolder.llContentBusInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RouteShapeActivity.this, UiUtils.pickAgencyName(details.getAgency_name(), leg.agencyName), Toast.LENGTH_SHORT).show();
                    }
                });
                RadioButtonFactory.fillBusExpandedHolder(busExpandedHolder, leg, units, routePoints);


                // The shown leg is remembered only when one was passed in.
                selectedLeg = leg;
            }
        } else if (panel == LocationHolder.Panels.OTHER_BUSES) {
            otherBusesContainer.setVisibility(View.VISIBLE);
        }
        showViewAndHideCurrent(routeDetailsContainer);
    }

    /**
     * The old timer is stopped first, so only one polling loop ever runs. A fresh task is created
     * each time because a TimerTask that was already scheduled cannot be scheduled again. The
     * first run starts at once and then repeats every 5000 ms on the timer's background thread.
     */
    public void startRealTimeUpdates() {
        stopRealTimeUpdates();
        refreshTimer = new Timer();
        createRealTimeTask();
        refreshTimer.schedule(refreshTask, 0, 5000L);
    }

    /**
     * Cancelling stops future runs, but a run already in progress still finishes and posts its UI
     * work.
     */
    public void stopRealTimeUpdates() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Fits the camera to the trip's first and last points with 5 px of padding.
     */
    public void zoomToTrip(LatLng start, LatLng end) {
        int padding = 5;
        animateToBounds(start, end, padding);
    }

    /**
     * Animates the camera to the box spanned by two points on whichever map is active. Nothing
     * happens when that map is missing or the points share a latitude or a longitude. For example,
     * -12.0,-77.0 and -12.0,-76.9 give a zero-height box, and the call returns without moving the
     * camera.
     */
    public void animateToBounds(LatLng start, LatLng end, int padding) {
        if(usingMapbox){
            if (mapboxMap == null) return;
            if (start.latitude == end.latitude || start.longitude == end.longitude) {
                return;
            }
            LatLngBounds.Builder mapBoundBuilder = new LatLngBounds.Builder();
            mapBoundBuilder.include(MapMarkers.toMapboxLatLng(start));
            mapBoundBuilder.include(MapMarkers.toMapboxLatLng(end));
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBoundBuilder.build(), padding));
        }else {
            if (googleMap == null) return;
            if (start.latitude == end.latitude || start.longitude == end.longitude) {
                return;
            }
            com.google.android.gms.maps.model.LatLngBounds.Builder mapBoundBuilder =
                    com.google.android.gms.maps.model.LatLngBounds.builder();
            mapBoundBuilder.include(start);
            mapBoundBuilder.include(end);
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(mapBoundBuilder.build(), padding));
        }
    }

    /**
     * Schedules arrow realignment for every kept holder; it is called whenever the route details
     * screen is shown, because card heights change once the cards are laid out.
     */
    public void updateArrowPositions() {
        for (ItemDetailWalkHolder walkHolder : walkHolders) {
            alignArrow(walkHolder);
        }
        for (ItemDetailFromStopHolder fromStopHolder : fromStopHolders) {
            alignArrow(fromStopHolder);
        }
        for (ItemDetailTransitHolder transitHolder : transitHolders) {
            alignArrow(transitHolder);
        }
    }

    /**
     * Waits for the next layout pass, then places the holder's arrow icon against its info block.
     * The listener removes itself first, so it runs once per registration. The top margin is the
     * info height minus the arrow height plus 10 dp; for example, with a 300 px info block, a 40
     * px arrow and a density of 3 it is 300 - 40 + 30 = 290 px. The left margin is 42 dp and the
     * bottom margin 5 dp.
     */
    private void alignArrow(final ItemHolder holder) {
        ViewTreeObserver vto = holder.mView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before API 16 only the older, deprecated removal method exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    holder.mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Measured sizes are valid only after layout, which is why this runs inside the
                // layout listener.
                int heightIcArrow = holder.mIcArrow.getMeasuredHeight();

                int heightAllInfo = holder.mLlContentInfo.getMeasuredHeight();
                int dpValue = 42;
                int l = AppUtils.dpToPx(RouteShapeActivity.this, dpValue);
                int dpValue2 = 10;
                int t = AppUtils.dpToPx(RouteShapeActivity.this, dpValue2);
                int dpValue3 = 5;
                int b = AppUtils.dpToPx(RouteShapeActivity.this, dpValue3);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mIcArrow.getLayoutParams();
                layoutParams.setMargins(l, heightAllInfo - heightIcArrow + t, 0, b);
                holder.mIcArrow.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Leaving needs two presses within two seconds: the first sets the flag and shows a toast, the
     * delayed runnable clears the flag, and a second press inside that window performs the normal
     * back.
     */
    @Override
    public void onBackPressed() {
        AnalyticsLogger.logBackPressed(FirebaseAnalytics.getInstance(this), "");
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, R.string.click_back_again_to_exit_to_itinerary_search, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Sets up ads, resets the shared real-time log state, reads remote config, picks the map
     * provider, then attaches or restores the map fragment and requests the map asynchronously. It
     * then builds the location client, reads the route id and start position from the intent,
     * binds the views, and hands route loading to the place picker callback.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.r3_route_shape);

        analytics = FirebaseAnalytics.getInstance(this);
        context = getApplicationContext();
        app = (TMApp) getApplication();

        if (adView == null) {
            adView = AdCallbacks.createBanner(this,
                    "ca-app-pub-0000000000000000/0000000000");
        }
        AdCallbacks.attachBanner(binding.adContainer, adView);

        // Stamps the creation time and starts an empty list of trips already logged for this
        // screen, and saves both to the shared real-time data.
        RealTimeRelatedData data = NearUnitsRealTimeUtils.getRealTimeRelatedData();
        data.routeShapeCreatedTime = System.currentTimeMillis();
        data.alreadyLoggedTripOnRouteShape = new ArrayList<>();
        NearUnitsRealTimeUtils.saveRealTimeData(data);

        // Street view counts as enabled only when the remote config string is exactly "1".
        streetViewEnabled = FirebaseRemoteConfig.getInstance().getString("enable_street_view").equals("1");

        usingMapbox = pe.velsatro.android.vo.maps.SupportMapFragment.getUsableMapProvider(this) == PKMapProvider.MAPBOX;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mf;
        // On a fresh start a new fragment is created. After recreation the FragmentManager has
        // already restored the old one, so it is reused when it belongs to the same provider.
        if(savedInstanceState==null){
            mf = createMapFragment(usingMapbox);
        }else{
            boolean fragmentMapboxExists =
                    fragmentManager.findFragmentByTag(mapboxFragmentTag) != null;
            // A provider change since the last run removes the old fragment synchronously with
            // commitNow before the new one is added, so both maps never sit in the container
            // together.
            if (usingMapbox == fragmentMapboxExists) {
                if(usingMapbox){
                    mf = fragmentManager.findFragmentByTag(mapboxFragmentTag);
                }else{
                    mf = fragmentManager.findFragmentByTag(googleFragmentTag);
                }
            }else{
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); // new transaction
                Fragment mapFragmentToRemove =
                        fragmentManager.findFragmentByTag(usingMapbox?googleFragmentTag:mapboxFragmentTag);

                if(mapFragmentToRemove !=null){
                    // remove existing map fragment
                    fragmentTransaction.remove(mapFragmentToRemove);
                    fragmentTransaction.commitNow();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                }
                mf = createMapFragment(usingMapbox);
            }
        }
        // The map field is assigned before setupMap runs, so isMapReady turns true from that point
        // on.
        if(usingMapbox){
            ((SupportMapFragment)mf).getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMap) {
                    RouteShapeActivity.this.mapboxMap = mapboxMap;
                    setupMap();
                }
            });
        }else{
            ((com.google.android.gms.maps.SupportMapFragment) mf)
                    .getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            RouteShapeActivity.this.googleMap = googleMap;
                            setupMap();
                        }
                    });
        }

        // Auto-management ties the client to this activity's lifecycle: it connects when the
        // activity starts, so location calls made earlier see a disconnected client.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, null)
                .addApi(LocationServices.API)
                .build();

        Intent intent = getIntent();
        try {
            // If reading the extra throws, the exception is recorded and onCreate ends here,
            // before any view is looked up.
            routeId = intent.getStringExtra("LAST_ROUTE_ID");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        double lat = intent.getDoubleExtra("LAST_LOCATION_LAT", 0d);
        double lon = intent.getDoubleExtra("LAST_LOCATION_LON", 0d);

        // Zero stands for a missing value in either coordinate; if either one is 0 the last saved
        // location is used instead, and it may also be absent.
        if (lat != 0 && lon != 0) {
            currentLatLng = new LatLng(lat, lon);
        } else {
            Log.d(LOG_TAG, "not deserializing now");
            Location loc = ConfigPrefs.getLastLocation(getApplicationContext());
            if (null != loc) {
                currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            }
        }

        btnMyLocation = (FrameLayout) findViewById(R.id.btnMyLocation);

        ImageButton imgBtnMyLocation = (ImageButton) findViewById(R.id.imgBtnMyLocation);
        final Drawable drawImgBtnMyLoc = UiUtils.loadDrawable(this,
                R.drawable.btn_current_location_svg_selector,
                2131230878,
                this.getClass().getName() + ":onCreateView(" +
                        "setImgDrawable to btnMyLocation)");
        // A null drawable leaves the image from the layout in place.
        if (drawImgBtnMyLoc != null) imgBtnMyLocation.setImageDrawable(drawImgBtnMyLoc);
        btnBack = (FrameLayout) findViewById(R.id.btnBack);
        ImageView imgBtnAntiLupa = (ImageView) findViewById(R.id.imgBtnAntiLupa);
        final Drawable drawImgBtnAntiLupa = UiUtils.loadDrawable(this,
                R.drawable.btn_antilupa_svg_selector,
                2131230841,
                this.getClass().getName() + ":onCreateView(" +
                        "setImgDrawable to btnAntiLupa)");
        if (drawImgBtnAntiLupa != null) imgBtnAntiLupa.setImageDrawable(drawImgBtnAntiLupa);
        // Rotation exists only from API 11; it turns the button's icon 270 degrees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            btnBack.setRotation(270);
        }
        // The header back button leaves at once, skipping the double-press check.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteShapeActivity.super.onBackPressed();
                finish();
            }
        });

        btnRouteDetailsArrow = (ImageButton) findViewById(R.id.btnRouteDetailsDownArrow);
        final Drawable drawBtnRDDDownArrow = UiUtils.loadDrawable(this,
                R.drawable.btn_arrow_down_svg_selector,
                2131230844,
                this.getClass().getName() + ":onCreateView(" +
                        "setImgDrawable to btnRouteDetailDownArrow)");
        if (drawBtnRDDDownArrow != null) btnRouteDetailsArrow.setImageDrawable(drawBtnRDDDownArrow);
        btnShowRouteDetails = (Button) findViewById(R.id.btnShowRouteDetails);
        btnShowRouteDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPanel(LocationHolder.Panels.ITINERARY_DETAILS, null, null, null);
            }
        });
        btnRouteDetailsArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showViewAndHideCurrent(mainScreenContainer);
            }
        });
        tvShowMoreRoutes = (TextView) findViewById(R.id.btnShowMoreRoutes);
        llContentBottomViews = (LinearLayout) findViewById(R.id.llContentBottomViews);
        // Bottom cards stay hidden until drawTrip or showNoOriginTrip has built a bus card.
        llContentBottomViews.setVisibility(View.GONE);
        TextView tvBECheckOtherBuses = (TextView) findViewById(R.id.tvBECheckOtherBuses);
        tvBECheckOtherBuses.setVisibility(View.GONE);
        llContentRutaActual = (LinearLayout) findViewById(R.id.llContentRutaActual);
        itineraryDetailsContainer = (LinearLayout) findViewById(R.id.llItineraryDetails);
        busExpandedContainer = (LinearLayout) findViewById(R.id.llBusExpanded);
        otherBusesContainer = (LinearLayout) findViewById(R.id.llOtherBuses);
        mainViewsContainer = (LinearLayout) findViewById(R.id.llContentMainViews);
        mainScreenContainer = (LinearLayout) findViewById(R.id.llContentMainScreen);
        stopDetailContainer = (LinearLayout) findViewById(R.id.llContentStopDetail);
        beGuidedContainer = (LinearLayout) findViewById(R.id.llContentBeGuided);
        routeDetailsContainer = (LinearLayout) findViewById(R.id.llContentRouteDetails);
        busExpandedHolder = new BusExpandedHolder(busExpandedContainer);
        flBusInfoInStopDetail = (FrameLayout) findViewById(R.id.flContentBusInfoInStopDetail);
        tvExplainStreetView = (TextView) findViewById(R.id.tvExplainStreetView);
        tvCheckOtherBusesInStopDetail = (TextView) findViewById(R.id.tvCheckOtherBusesInStopDetail);
        tvCheckOtherBusesInStopDetail.setVisibility(View.GONE);
        btnHeaderStopDetails = (Button) findViewById(R.id.btnHeaderStopDetails);

        final Drawable drawBtnHDDDownArrow = UiUtils.loadDrawable(this,
                R.drawable.btn_arrow_down_svg_selector,
                2131230844,
                this.getClass().getName() + ":onCreateView(" +
                        "setImgDrawable to btnArrowDown on StopDetails Screen)");
        // Relative compound drawables exist only from API 17; older devices show the button
        // without the arrow.
        if (drawBtnHDDDownArrow != null && (int) Build.VERSION.SDK_INT >= 17) {
            btnHeaderStopDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawBtnHDDDownArrow, null);
        }
        btnHeaderStopDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showViewAndHideCurrent(mainScreenContainer);
            }
        });
        infoWindowHolder = new GoogleInfoWindowAdapter(getLayoutInflater(), this);
        // The leg receives the raw id here; loadRouteInfo may replace it with the prefixed form.
        currentLeg.routeId = routeId;
        tvShowMoreRoutes.setTextSize(Dimension.SP,15f);
        // When the picker callback completes, route loading begins: with an empty cache, or a null
        // first entry, the route list is fetched and saved before loadRouteInfo runs; otherwise
        // loadRouteInfo runs right away.
        CustomPlacePicker.invokeCallback(new CustomPlacePicker.ActionCallback() {
            @Override
            public void onComplete() {
                Route[] routeCache = RouteCache.load(RouteShapeActivity.this);
                if (routeCache == null || routeCache.length == 0 || routeCache[0] == null) {
                    // route cache is not yet loaded
                    final RouteApiService routeApiService = UiUtils.getRouteApiService(getApplicationContext());
                    if (null == routeApiService) return;
                    routeApiService.getRoutes().enqueue(new Callback<List<Route>>() {
                        @Override
                        public void onResponse(Call<List<Route>> call, Response<List<Route>> response) {
                            List<Route> js_routes = response.body();
                            if (js_routes == null) {
                                Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The list is copied into an array because RouteCache.save takes an
                            // array.
                            Route[] routes = new Route[js_routes.size()];
                            int i = 0;
                            for (Route routeJS : js_routes) {
                                routes[i] = routeJS;
                                i++;
                            }
                            RouteCache.save(routes, getApplicationContext());
                            loadRouteInfo();
                        }

                        @Override
                        public void onFailure(Call<List<Route>> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    loadRouteInfo();
                }
            }
        }, this, placePickerDone);
    }


    /**
     * Moves the panorama to the stop when it exists, then either rebuilds the bus card for the
     * given leg and units or hides the bus area, and switches to the stop detail screen.
     */
    private void showStopDetail(Place location, boolean showBus, Leg leg, @Nullable List<Unit> units,
                                @Nullable List<geo.RoutePoint> routePoints) {
        if (streetViewPanorama != null)
            streetViewPanorama.setPosition(GeocoderLocator.toLatLng(location));
        if (showBus) {
            flBusInfoInStopDetail.removeAllViews();
            busInfoHolder = new RadioButtonFactory(RouteShapeActivity.this).createStopBusHolder(leg, units, routePoints, true, false, false, true);
            flBusInfoInStopDetail.addView(busInfoHolder.mView);
            flBusInfoInStopDetail.setVisibility(View.VISIBLE);
        } else {
            flBusInfoInStopDetail.setVisibility(View.GONE);
            tvCheckOtherBusesInStopDetail.setVisibility(View.GONE);
        }
        showViewAndHideCurrent(stopDetailContainer);
    }


    /**
     * Polling stops while the screen is not visible. The user-location markers are removed and set
     * to null so that setupMap or the location button creates fresh ones; the unit markers stay on
     * the map.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopRealTimeUpdates();
        MapMarkers.removeMarker(googleMarker);
        MapMarkers.removeMarker(mapboxMarkerView);
        googleMarker = null;
        mapboxMarkerView = null;
    }

    /**
     * Polling restarts on every resume; before a trip is chosen, each tick returns early because
     * the leg has no origin or trip id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("route_id", routeId);
        analytics.logEvent("route_shape", bundle);
        startRealTimeUpdates();
    }

    /**
     * Disconnects the location client, so polling ticks after this find it disconnected and
     * return.
     */
    @Override
    protected void onStop() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        this.streetViewPanorama = streetViewPanorama;
    }

    /**
     * Builds the task run by the polling timer. Each run reads currentLeg on the timer thread,
     * fetches arrivals near the leg origin when the leg is a real-time leg and a last location is
     * available, stores the units, and posts a runnable that redraws the markers and refreshes the
     * bus card. Toasts and dialogs are always posted through the handler, never shown from the
     * timer thread.
     */
    public void createRealTimeTask() {
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                if (RouteShapeActivity.this == null) return;
                Leg leg = currentLeg;
                List<Unit> units = null;
                // Without an origin or a trip id, the run ends before touching units or markers,
                // so the previous drawing stays.
                if (leg == null || leg.from == null || leg.tripId == null) return;
                boolean hasInternet = AccessChecker.isInternetAvailable();
                // only send requests for legs with real-time data
                boolean go = NearUnitsRealTimeUtils.isRealTimeLeg(leg);

                // For a leg that is not real-time, units stays null, so the list is cleared and
                // the markers are removed below.
                if (go) {
                    // Without internet only a warning toast is posted; units stays null and the
                    // markers are cleared as well.
                    if (!hasInternet) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(RouteShapeActivity.this,
                                        RouteShapeActivity.this.getString(
                                                R.string.check_internet_connection) + "\n" +
                                                RouteShapeActivity.this.getString(R.string.ETA_prediction_may_be_outdated)
                                        , Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // These returns skip the clearing and redraw below, so the last markers
                        // and units stay visible.
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
                        if (googleApiClient == null || !googleApiClient.isConnected()) return;

                        Location servicePosition = LocationServices.FusedLocationApi
                                .getLastLocation(googleApiClient);
                        // An invalid or missing fix starts a settings check; its shared flag keeps
                        // repeated ticks from opening several checks.
                        if (UiUtils.validLocation(servicePosition) == null) checkLocationSettings(LOCATION_REQUEST);

                        if (servicePosition != null) {
                            ArrivalsWithValidationResult result =
                                    NearUnitsRealTimeUtils.getArrivalsWithValidation(servicePosition, leg.from.lat,
                                            leg.from.lon, leg.tripId,
                                            realTimeService, NearUnitsRealTimeUtils.Source.RouteShape);
                            units = result.units;
                            Log.i("RealTime", "Number of units " + (units == null ? 0 : units.size()));
                            final ArrivalsWithValidationResult fResult = result;
                            // Any validation result other than OK opens the racing dialog, only
                            // once per activity, and shows the result as a toast on every such
                            // tick.
                            if (result.result != AntiBusRacingValidationResult.OK) handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!antiRacingAlertShown) {
                                        antiRacingAlertShown = true;
                                        NearUnitsRealTimeUtils.showBusRacingDialog(fResult.result, RouteShapeActivity.this);
                                    }
                                    ToastUtils.show(fResult.result.toString(), RouteShapeActivity.this.context);
                                }
                            });
                        }
                    }
                }
                // The shared list is replaced in two steps; readers between them briefly see it
                // empty.
                RouteShapeActivity.this.units.clear();
                if (units != null) RouteShapeActivity.this.units.addAll(units);
                // A final local copy is needed because the runnable runs later on the main thread.
                final List<Unit> unitsSnapshot = units;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Old markers are always removed first, so a null result leaves the map
                        // free of unit markers.
                        clearMapMarkers();
                        if (unitsSnapshot != null) {
                            Unit nearestUnit = NearUnitsRealTimeUtils.findNearestUnit(unitsSnapshot, 0f);
                            List<Object> momentaneousMarkers = new ArrayList<>();
                            List<Object> instantArrows = new ArrayList<>();
                            List<Object> longArrows = new ArrayList<>();
                            // With no nearest unit, nothing needs a reserved slot, so the flag
                            // starts true.
                            boolean nearestIsRepresented = nearestUnit == null;
                            int unitCount = 0;
                            for (Unit currentUnit : unitsSnapshot) {
                                Object unitMarker;
                                MarkerOptions markerOptions = new MarkerOptions();
                                int markerIcon;
                                // Units are matched to the nearest unit by getPlaUni. A unit that
                                // is not the nearest is skipped when it would take the last free
                                // slot and the nearest has not been drawn yet. For example, with a
                                // limit of 10, units at positions 0 to 8 are drawn; a tenth
                                // non-nearest unit is skipped, and the nearest unit later in the
                                // list still gets the last slot.
                                if (nearestUnit != null && nearestUnit.getPlaUni().equals(currentUnit.getPlaUni())) {
                                    markerIcon = 2131231345;
                                    nearestIsRepresented = true;
                                } else if (unitCount != MAX_DISPLAYED_UNITS - 1 || nearestIsRepresented) { // reserve space for nearest
                                    markerIcon = 2131231344;
                                } else {
                                    continue;
                                }

                                LatLng unitLatLng = new LatLng(currentUnit.getLat(), currentUnit.getLon());
                                String instantSpeedStr = getString(R.string.not_available);
                                if (currentUnit.getVelUni() != null) {
                                    instantSpeedStr = String.format("%.2f", currentUnit.getVelUni()) + " km/h";
                                }
                                String avgSpeedStr = getString(R.string.not_available);
                                if (currentUnit.getVelocidadPromedioUni() != null) {
                                    double avgSpeedMS = currentUnit.getVelocidadPromedioUni();
                                    // Converts m/s to km/h, since 18/5 equals 3.6; for example 10
                                    // m/s gives "36.00 km/h".
                                    double avgSpeedKMH = avgSpeedMS * 18 / 5;
                                    avgSpeedStr = String.format("%.2f", avgSpeedKMH) + " km/h";
                                }
                                Object iconInstantArrow = null;
                                if (currentUnit.getInstantOrientationAngle() != null) {
                                    // Converts the angle from radians to degrees; for example π/2
                                    // becomes 90.
                                    double rotationDegrees = currentUnit.getInstantOrientationAngle()*180d / Math.PI;
                                    if(usingMapbox){
                                        // The instant heading arrow is a faint green with alpha
                                        // 20; the long-term arrow below uses alpha 190, so both
                                        // can be told apart when drawn together.
                                        iconInstantArrow = MapMarkers.addMapboxHeadingPolygon(unitLatLng,
                                                rotationDegrees,
                                                mapboxMap, false,
                                                false,
                                                Color.argb(20,0,250,0));
                                    }else{
                                        iconInstantArrow = MapMarkers.addHeadingPolygon(unitLatLng,
                                                rotationDegrees,
                                                googleMap, false,
                                                false,
                                                Color.argb(20,0,250,0));
                                    }
                                    instantArrows.add(iconInstantArrow);
                                }

                                if (currentUnit.getLongOrientationAngle() != null) {
                                    double rotationDegrees = currentUnit.getLongOrientationAngle()*180d / Math.PI;
                                    Object iconLongArrow = null;
                                    if(usingMapbox){
                                        iconLongArrow = MapMarkers.addMapboxHeadingPolygon(unitLatLng,
                                                rotationDegrees,
                                                mapboxMap, false,
                                                false,
                                                Color.argb(190,0,230,0));
                                    }else{
                                        iconLongArrow = MapMarkers.addHeadingPolygon(unitLatLng,
                                                rotationDegrees,
                                                googleMap, false,
                                                false,
                                                Color.argb(190,0,230,0));
                                    }

                                    longArrows.add(iconLongArrow);
                                }

                                Date now = new Date();
                                // Seconds since the unit's last report; for example, a report
                                // 90000 ms old gives 90.
                                Long dt = (now.getTime() - currentUnit.getMuuUni().getTime()) / 1000;
                                String lastUpdTime2 = AppUtils.formatElapsed(dt, RouteShapeActivity.this);
                                String twentyCaracter;
                                if (currentUnit.getIdVia().length() > 20) {
                                    twentyCaracter = currentUnit.getIdVia().substring(0, 20);
                                } else {
                                    twentyCaracter = currentUnit.getIdVia();
                                }
                                // The info window text has one tab-separated line each for route,
                                // ETA, report age, instant speed and average speed.
                                String text = getString(R.string.connector_before_route) + ":\t" + currentUnit.getIdVia() + "\nETA:\t" + AppUtils.formatEta(currentUnit.getCurrentEta() / 1000, RouteShapeActivity.this) + "\n" +getString(R.string.reported)+":\t"+ lastUpdTime2+"\n" + getString(R.string.instant_speed) + ":\t" + instantSpeedStr + "\n" + getString(R.string.average_speed) + ":\t" + avgSpeedStr;
                                if(usingMapbox){
                                    unitMarker =
                                            MapMarkers.addMapboxInfoMarker(mapboxMap, unitLatLng, currentUnit.getPlaUni(), text, markerIcon);
                                }else{
                                    unitMarker =
                                        MapMarkers.addGoogleInfoMarker(googleMap, unitLatLng, currentUnit.getPlaUni(), text, markerIcon);
                                }

                                momentaneousMarkers.add(unitMarker);
                                unitCount++;
                                // Stops the loop once the limit of drawn markers is reached.
                                if (unitCount == MAX_DISPLAYED_UNITS) break;
                            }

                            // Warns when the nearest unit's time differs from the device clock by
                            // more than 60 seconds in either direction; for example, a 75 s gap
                            // shows the toast.
                            if (nearestUnit != null && nearestUnit.getTime() != null) {
                                long secondsDiffBetweenEstAndAct = Math.abs((nearestUnit.getTime().getTime() -
                                        System.currentTimeMillis()) / 1000);

                                if (secondsDiffBetweenEstAndAct > 60L) {
                                    Toast.makeText(RouteShapeActivity.this, getString(R.string.too_much_time_difference), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // New markers are recorded only after all were drawn, so the next
                            // tick's clearMapMarkers removes exactly this set.
                            RouteShapeActivity.this.instantArrows.addAll(instantArrows);
                            RouteShapeActivity.this.longArrows.addAll(longArrows);
                            RouteShapeActivity.this.mapMarkers.addAll(momentaneousMarkers);

                        }

                        // The bus card is refreshed on every tick that gets here, even with null
                        // units.
                        if (leg != null && busWaitHolder != null) {
                            RadioButtonFactory.updateBusToWaitForHolder(leg, unitsSnapshot, null, true, false, true, true, busWaitHolder);
                        }
                    }
                });

            }
        };
    }

    /**
     * Hides the four main screens and shows the given view. The route details screen also realigns
     * the itinerary arrows. currentScreen is updated from the view; the guided screen leaves it as
     * it was, and any other view is made visible without changing it.
     */
    public void showViewAndHideCurrent(View view) {
        currentView = view;
        mainScreenContainer.setVisibility(View.GONE);
        routeDetailsContainer.setVisibility(View.GONE);
        stopDetailContainer.setVisibility(View.GONE);
        beGuidedContainer.setVisibility(View.GONE);
        currentView.setVisibility(View.VISIBLE);
        if (view == routeDetailsContainer) {
            updateArrowPositions();
        }
        if (view == mainScreenContainer) {
            currentScreen = 0;
        } else if (view == beGuidedContainer) {
            // the guided screen keeps the previous screen value
        } else if (view == routeDetailsContainer) {
            currentScreen = 2;
        } else if (view == stopDetailContainer) {
            currentScreen = 3;
        }

        lastView = currentView;

    }


    /**
     * Runs after the active map has been delivered. It installs the info window adapter and, for
     * Google, turns off the built-in location button, compass, toolbar and zoom controls while
     * allowing all gestures. When a start position is known, it centers the camera there at zoom
     * 15, places the user marker and wires the location button.
     */
    public void setupMap() {
        if(usingMapbox){
            mapboxMap.setInfoWindowAdapter(new MapboxInfoWindowAdapter(getLayoutInflater(), this));
        }else{
            googleMap.setInfoWindowAdapter(new GoogleInfoWindowAdapter(getLayoutInflater(), this));
        }
        if(!usingMapbox){
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setAllGesturesEnabled(true);
            uiSettings.setZoomControlsEnabled(false);
        }

        if(usingMapbox){
            LatLng camPosTarget = currentLatLng;
            int zoom = 15;
            if(camPosTarget!=null){
                MapMarkers.moveMapboxCamera(mapboxMap, camPosTarget, zoom);
                // User location
                int userMarkerIconId = 2131231301;
                // Any earlier Mapbox location marker is removed under its lock before a new one is
                // created, so only one user marker remains.
                if(mapboxMarkerView!=null){
                    synchronized (mapboxMarkerView){
                        mapboxMarkerView.remove();
                    }
                    mapboxMarkerView = null;
                }
                mapboxMarkerView = MapMarkers.addMapboxLocationMarker(this,
                        currentLatLng,
                        mapboxMap,
                        userMarkerIconId);
            }
        }else{
            LatLng camPosTarget = currentLatLng;
            int zoom = 15;
            if (camPosTarget != null) {
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.
                        newLatLngZoom(camPosTarget, zoom));

                // User location
                int userMarkerIconId = 2131231301;
                googleMarker = googleMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(currentLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(userMarkerIconId)));
            }
        }

        // The location button acts only when the client is connected, permission is granted and a
        // last fix exists; without permission it starts the request and does nothing this time. It
        // moves the existing user marker or creates one, then centers the camera there at zoom 15.
        btnMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleApiClient != null && googleApiClient.isConnected()) {
                    if (checkLocationPermission()) {
                        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (location != null && isMapReady()) {
                            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            if(usingMapbox){
                                if(mapboxMarkerView==null){
                                    mapboxMarkerView = MapMarkers.addMapboxLocationMarker(RouteShapeActivity.this, currentLatLng,
                                            mapboxMap, 2131231301);
                                }else{
                                    mapboxMarkerView.setPosition(MapMarkers.toMapboxLatLng(currentLatLng));
                                }
                                int zoom = 15;
                                MapMarkers.moveMapboxCamera(mapboxMap, currentLatLng, zoom);
                            }else{
                                if(googleMarker ==null){
                                    googleMarker = googleMap.addMarker(new MarkerOptions()
                                            .anchor(0.5f, 0.5f)
                                            .position(currentLatLng)
                                            .icon(BitmapDescriptorFactory.fromResource(2131231301)));
                                }else{
                                    googleMarker.setPosition(currentLatLng);
                                }
                                int zoom = 15;
                                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.
                                        newLatLngZoom(currentLatLng, zoom));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Used when the chooser is closed without a choice. The leg gets empty places at 0,0, a bus
     * card without stop details is shown, and every stored pattern is drawn. The first pattern in
     * key iteration order gets a different color and the camera zoom; the route details button is
     * hidden because no itinerary exists.
     */
    public void showNoOriginTrip() {
        currentLeg.from = new Place();
        currentLeg.from.name = "";
        currentLeg.from.lat = 0d;
        currentLeg.from.lon = 0d;
        currentLeg.to = new Place();
        currentLeg.to.name = "";
        llContentBottomViews.setVisibility(View.VISIBLE);
        busWaitHolder = new RadioButtonFactory(this).createBusToWaitForHolder(currentLeg, null, null, false);
        busWaitHolder.tvPasaPor.setVisibility(View.GONE);
        busWaitHolder.llContentInfo.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bus photo takes the full width at a fixed height of 120 dp.
        FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 120));
        busWaitHolder.flFotoBus.setLayoutParams(layoutParams);
        busWaitHolder.ivBusPic.setLayoutParams(flLayoutParams);
        busWaitHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteShapeActivity.this.showPanel(LocationHolder.Panels.BUS_EXPANDED,
                        (currentLeg != null) ? currentLeg : null, null, null);
            }
        });
        // As in drawTrip, the card replaces the first child only when the container already has
        // one.
        if(llContentRutaActual.getChildCount()>=1){
            llContentRutaActual.removeViewAt(0);
            llContentRutaActual.addView(busWaitHolder.mView,0);
        }

        // Line width comes from the same fraction resource as in drawTrip and is multiplied by 5
        // when drawing.
        float maxWidthDpDef = getResources().getFraction(2131361792, 1, 1);
        RouteApiService routeApiService = UiUtils.getRouteApiService(activity);
        if (routeApiService == null) return;

        if (!isMapReady()) return;

                int graySecondOpt = Color.parseColor("#81C784");
                float maxWidthDp = maxWidthDpDef;

                int i = 0;
                for(final String key : tripsById.keySet()){
                    List<LatLng> listLL = (List<LatLng>) tripsById.get(key).get("listLl");
                    int color = graySecondOpt;
                    // Only the first pattern changes the camera; the rest are drawn in the shared
                    // color.
                    if (i==0) {
                        color = Color.parseColor("#C6838D");
                        LatLng start = listLL.get(0);
                        LatLng end = listLL.get(listLL.size() - 1);
                        zoomToTrip(start, end);
                    }
                    if(usingMapbox){
                        MapMarkers.drawMapboxPolyline(mapboxMap, listLL, maxWidthDp * 5, color);
                    }else{
                        MapMarkers.drawGooglePolyline(googleMap,listLL, maxWidthDp * 5,color);
                    }
                    i++;

                    Log.i(LOG_TAG, "drawed pattern geometry " + key );
                }
                btnShowRouteDetails.setVisibility(View.GONE);
    }

    /**
     * Set by the first back press and cleared by the delayed runnable two seconds later.
     */
    private boolean backPressedOnce;
    /**
     * Passed to CustomPlacePicker.invokeCallback together with the callback that starts route
     * loading.
     */
    private AtomicBoolean placePickerDone = new AtomicBoolean(false);

}
