/*
 * Drives one taxi trip on a map screen, from the driver search through pickup, waiting, the ride
 * itself, the final cost and the rating. The ViewModel pushes the trip, routes, the taxi's
 * position and a resolved address through LiveData observers set up in observeViewModel.
 * onTripLoaded stores each successful trip and refreshUi branches on trip.state() to swap card
 * layouts, open alerts, start timers and report analytics screen names. Every map change waits for
 * mapFragment.getMapAsync, and the shared dialog field holds whichever alert is up, so each new
 * alert first dismisses the previous one. onCreate must wire the map before the listeners, since
 * setupListeners already asks mapFragment for the map.
 */
package pe.velsatro.android.ui.taxi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;

import repository.ExtraDataRepository;

import fa.TaxiViewModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import m9.MapUtils;
import toast.ToastUtils;

import n9.CustomAlertDialog;

import org.quaroria.api.ws.Response;

import p9.InfoWindowAdapter;

import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.customview.AlertDialogR5;
import pe.velsatro.android.ui.report.taxi.ReportTaxiActivity;
import pe.velsatro.android.ui.taxi.maputil.AnimatedPolyline;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.LocationListenerWithLifecycle;
import pe.velsatro.android.util.LocationPermissions;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.TaxiCompanyUtils;
import pe.velsatro.android.util.TaxiTimeUtils;
import pe.velsatro.android.vo.DirectionRequest;
import pe.velsatro.android.vo.DrawableDriver;
import pe.velsatro.android.vo.DrawableTaxiCompany;
import pe.velsatro.android.vo.DrawableTaxiOption;
import pe.velsatro.android.vo.LatLngBearing;
import pe.velsatro.android.vo.Resource;
import pe.velsatro.android.vo.Status;
import pe.velsatro.android.vo.TaxiCompany;
import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.firebase.taxi.DriverAndVehicle;
import pe.velsatro.android.vo.firebase.taxi.Egtt;
import pe.velsatro.android.vo.firebase.taxi.LastParameters;
import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;
import pe.velsatro.android.vo.maps.SupportMapFragment;
import pe.velsatro.android.vo.room.Place;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import logging.Logger;

import bindings.TaxiAlertDialogCancelOtherReasonBinding;
import bindings.TaxiAlertDialogTripFinishedItemCostBinding;
import bindings.TaxiMainBinding;
import bindings.TaxiAlertDialogTripFinishedBinding;
import bindings.TaxiAlertDialogTripStartedBinding;
import bindings.TaxiAlertDialogWaitingBinding;

import callbacks.ArpuMapCallbacks;

/**
 * Passes itself as the context to the map listener classes registered in setupMapListeners and to
 * the custom dialogs, and relies on BaseActivity for analytics helpers such as logEventWithBundle,
 * setScreenFromTrackingParams, trackTextInputWithBundle and the screenName, processName and
 * subProcessName fields.
 */
public class TaxiActivity extends BaseActivity implements ArpuMapCallbacks {
    /**
     * Must be injected before onCreate runs, because onCreate hands it straight to
     * ViewModelProviders to build the TaxiViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TaxiMainBinding taxiBinding;
    private TaxiViewModel taxiViewModel;
    private RotateAnimation rotateAnimation;
    private Map googleMap;
    private SupportMapFragment mapFragment;
    int pendingPadding;
    private LocationListenerWithLifecycle locationListener;
    Map.CameraPosition lastCameraPosition;
    /**
     * Latest fix delivered to locationCallback, or null until the first one arrives.
     * onTaxiLocationUpdated reads it to frame the first taxi position, and setMarkersVisible(true)
     * dereferences it without a null check.
     */
    private Location currentLocation;
    /**
     * Holds the result of the last getLastLocation call from either startLocationTracking or
     * requestLastLocationAndCenter; it is written but the camera is centred from the callback
     * argument, not from this field.
     */
    private Location lastFetchedLocation;
    private LocationCallback locationCallback;
    private LocationPermissions.PermissionCallback permissionCallback;
    private Marker taxiMarker;
    /**
     * Last taxi position accepted by onTaxiLocationUpdated. Its null value marks that no position
     * has been seen yet, which is how the first position gets the camera fitted around both the
     * taxi and the user.
     */
    private LatLng taxiLatLng;
    /**
     * Starts as the company the user chose and is replaced by the company of the first accepting
     * driver once the trip reaches GOING_TO_PICKUP_POINT. onTaxiLocationUpdated drops positions
     * while it is null, and refreshUi uses it to decide which cancel buttons to show.
     */
    private TaxiCompany taxiCompany;
    /**
     * Decoded points of the route currently drawn. updateRouteForPosition asks MapUtils.isOnRoute
     * whether the taxi is still on them before requesting a new route, and clears the list once
     * the driver is waiting.
     */
    private List<LatLng> routePoints;
    /**
     * Pickup and drop-off coordinates, set only by showLastParameters. The location callback only
     * updates currentLocation, and does not move the user marker, until both are non-null.
     */
    private LatLng originLatLng;
    private LatLng destinationLatLng;
    /**
     * Most recent trip from a successful resource. Many methods, such as resetTripView,
     * setDetailsVisible, callDriver and showPickupEta, dereference it without checking, so they
     * rely on being reached only after a trip has loaded.
     */
    private Egtt trip;
    /**
     * Keeps the first non-null parameters seen. Because refreshUi only fills it while it is null,
     * the origin and destination markers are added to the map a single time.
     */
    private LastParameters lastParameters;
    private AnimatedPolyline routePolyline;
    /**
     * The one alert slot shared by all dialogs on this screen. Every builder path dismisses the
     * current occupant before storing its own, and onPause dismisses and clears it.
     */
    private AlertDialog dialog;
    /**
     * Fresh trip prepared by restartTripRequest. refreshUi saves it through AppInitializer once
     * the loaded trip becomes null, then clears it.
     */
    private Egtt nextTrip;
    /**
     * One-second ticker started when the driver starts waiting. It is cancelled on
     * GOING_TO_DESTINATION, on onDestroy and before a replacement is created.
     */
    private Timer arrivalTimer;
    /**
     * Refreshes the arrival estimate every 30 seconds while the trip heads to its destination. It
     * is cancelled when the estimate drops to one minute or less and when the trip finishes.
     */
    private Timer destinationTimer;
    private Marker destinationMarker;
    private Marker originMarker;
    /**
     * Marker move animation in progress; it is cancelled before a new one starts so two animations
     * never drive the taxi marker at once.
     */
    private CountDownTimer markerAnimationTimer;
    private boolean showingDetails;
    private boolean loadingState;
    /**
     * These alert flags are read only by getCurrentScreenName to choose the analytics screen name.
     * Each one is set just before the matching setScreenFromTrackingParams call and cleared when
     * its dialog closes.
     */
    private boolean driverArrivedAlertShown;
    private boolean waitTimeoutAlertShown;
    private boolean fiveMinAlertShown;
    private boolean tripStartedAlertShown;
    private boolean tripFinishedShown;
    private boolean finalCostAlertShown;
    private boolean otherCompaniesAlertShown;
    /**
     * Precomputed driver names. buildDriverName returns a non-empty value as-is instead of
     * rebuilding it, and refreshUi resets both to empty when a new trip is saved.
     */
    private String cachedShortName = "";
    private String cachedFullName = "";
    /**
     * Guards the delayed setLoadingState(false) posted by showSearchingState. getAndSet lets only
     * the first pending runnable act after each reset, even if several were posted.
     */
    private AtomicBoolean handlerFired = new AtomicBoolean(false);
    private boolean locationFetched = false;
    /**
     * User location markers as returned by MapUtils.updateMyLocationMarker. first stays null until
     * the marker is first drawn, which is how the location callback knows to set the map padding
     * once.
     */
    private Pair<Marker, Marker> myLocationMarkers = new Pair<>(null, null);
    private Activity hostActivity2 = this;
    private AtomicBoolean cameraFollowing = new AtomicBoolean(false);
    /**
     * Handler on the thread that builds the activity. It holds the delayed auto-dismiss runnables
     * for the trip-started dialog (30 seconds) and the final-cost dialog (15 minutes).
     */
    private final Handler uiHandler3 = new Handler();
    /**
     * When false, tapping the loading overlay does not close it. The searching and cancelling
     * states clear it, and refreshUi and the pickup state set it again.
     */
    private boolean updatesEnabled = true;
    /**
     * Stars chosen in the feedback card: 0 until a star is tapped, then 1 to 5 from the tapped
     * child's index.
     */
    private int rating = 0;
    /**
     * Milliseconds the driver has been waiting. It is atomic because the arrivalTimer thread adds
     * to it while the UI thread and the waiting dialog's countdown read it.
     */
    private AtomicLong waitElapsedMillis = new AtomicLong();
    /**
     * One-shot flags that make refreshUi run the full handling of DRIVER_WAITING,
     * GOING_TO_PICKUP_POINT and GOING_TO_DESTINATION once. Later updates in the same state only
     * re-report the screen.
     */
    private boolean driverWaitingHandled = false;
    private boolean firstRender = true;
    private boolean pickupHandled = false;
    private boolean tripStartHandled = false;
    /**
     * Interaction counters for the feedback and cancel-reason text boxes, reported in the
     * input_interaction events when the text is submitted.
     */
    private int feedbackFocusClicks = 0;
    private int feedbackToFocusClicks = 0;
    private int feedbackDeleteCount = 0;
    private int ratingClickCount = 0;
    int cancelFocusClicks = 0;
    int cancelToFocusClicks = 0;
    int cancelDeleteCount = 0;
    /**
     * Time of the last keystroke in the feedback box as reported by the input tracker. It stays
     * Long.MAX_VALUE until something is typed and is passed to logTypingEvent.
     */
    private Long lastTypedTime = Long.MAX_VALUE;
    Long initialTypedTime = Long.MAX_VALUE;


    /**
     * Builds the taxi_service_id sent with every analytics bundle. For example, a requested time
     * of 1234 and user u1 give "1234_u1", and with no trip loaded it gives "null_u1". A null user
     * id is concatenated as the text null.
     */
    public String getTaxiServiceId(){
        if(trip ==null || trip.getRideRequestedTime()==null){
            return "null_"+AuthHelper.getUserId();
        }else{
            return trip.getRideRequestedTime()+"_"+AuthHelper.getUserId();
        }
    }
    private static void onCompanySmsClicked(View view) {

    }

    private static void onCompanyCallClicked(View view) {

    }

    private static void onDriverNameClicked(View view) {

    }

    private static void onDriverPhotoClicked(View view) {

    }

    private static void onDriverDetailsClicked(View view) {

    }

    private static void onRouteStatusChanged(Resource r) {

    }

    /**
     * Opens this screen for the signed-in user after one read of the stored trip. If nothing is
     * stored yet, the repository's pending trip is saved first so the screen has a trip to
     * observe. A cancelled read does nothing, so the screen is not opened, and with no user id the
     * method returns at once.
     */
    public static void startWithTrip(Activity activity, ExtraDataRepository repository) {
        String userId = AuthHelper.getUserId();
        if (userId == null) {
            return;
        }
        AppInitializer.init(activity);
        AppInitializer.tripReference(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // no trip stored yet for this user: save the pending one before opening the screen
                if (snapshot.getValue(Egtt.class) == null) {
                    AppInitializer.saveTrip(repository.getTrip());
                }
                Intent intent = new Intent(activity, TaxiActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * Does not call super, so this activity is not finished by the back key. Instead, the home
     * activity is started on top after logging the back press.
     */
    @Override
    public void onBackPressed() {
        AnalyticsLogger.logBackPressed(FirebaseAnalytics.getInstance(this),"");
        startActivity(new Intent(getApplicationContext(), MyActivity.class));
    }

    /**
     * The binding and ViewModel are created before the login check so that onStart, which still
     * runs after an early return, finds taxiViewModel set. initMap must precede setupListeners
     * because the latter already calls mapFragment.getMapAsync.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        taxiBinding = DataBindingUtil.setContentView(this, R.layout.taxi_main);
        taxiViewModel = ViewModelProviders.of(this, viewModelFactory).get(TaxiViewModel.class);

        if(AuthHelper.getCurrentUser() == null){
            ToastUtils.show("User not logged in", this);
            return;
        }

        initMap();
        setupListeners();
        observeViewModel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a dialog from outliving the visible screen. Nulling the field
        // makes later dialog != null checks skip the closed one.
        if(dialog!=null){
            dialog.dismiss();
        }
        dialog = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reports the analytics screen for the current state and alert flags whenever the
        // screen comes back to the front.
        setScreenFromTrackingParams(getCurrentScreenName());
    }

    /**
     * Creates the map fragment, attaches it to mapContainer under the tag google_map and registers
     * the map listeners once the map is ready. It then sets the starting view state: overlay,
     * loading layout, ready icon and feedback hidden, the collapse arrow turned over, and the
     * searching spinner prepared.
     */
    private void initMap(){


        mapFragment = new SupportMapFragment(this);

        Map.createMapFragment(this, taxiBinding.mapContainer.getId(),mapFragment,"google_map");

        mapFragment.getMapAsync(map -> setupMapListeners(map));


        taxiBinding.bottomCard.setVisibility(View.VISIBLE);
        taxiBinding.bottomCard.setVisibility(View.INVISIBLE);
        taxiBinding.overlayLayout.setVisibility(View.GONE);

        taxiBinding.loadingLayout.setVisibility(View.GONE);

        taxiBinding.showLessButton.setRotation(180);

        rotateAnimation = ActivityUtils
                .createRotateAnimation(taxiBinding.searchingIcon);

        taxiBinding.readyIcon.setVisibility(View.GONE);

        taxiBinding.feedbackLayout.setVisibility(View.GONE);

        // The trip is still null here, so this only resets the detail layouts to the collapsed
        // pickup arrangement and leaves the driver name alone.
        updateVisibilityForState(false,Egtt.State.GOING_TO_PICKUP_POINT);
    }

    /**
     * Each listener class receives this activity, and most also receive the map, so map clicks,
     * camera moves, marker taps and drags, long clicks and POI taps are all handled outside this
     * class.
     */
    private void setupMapListeners(Map map){
        map.setInfoWindowAdapter(new InfoWindowAdapter(this));

        map.setOnMapClickListener(new TaxiMapLatLngClickListener(this, map));

        map.setOnCameraMoveStartedListener(new TaxiMapZoomListener(this, map));

        map.setOnCameraIdleListener(new TaxiMapCameraActionListener(this, map));


        map.setOnMarkerClickListener(new TaxiMarkerClickListener(this));

        map.setOnMarkerDragListener(new TaxiMarkerDragListener(this));

        map.setOnMapLongClickListener(new TaxiMapLatLngLongClickListener(this, map));

        map.setOnPoiClickListener(new TaxiMapPoiListener(this, map));

        map.setOnCameraMoveCanceledListener(new TaxiMapCameraSecondaryActionListener(this, map));


    }

    @Override
    protected void onStart() {
        // AppInitializer is initialised before the ViewModel starts listening. Listening is paired
        // with stopListening in onStop, so trip updates arrive only while the screen is started.
        super.onStart();
        AppInitializer.init(getApplication());
        taxiViewModel.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        taxiViewModel.stopListening();
    }

    @Override
    protected void onDestroy() {
        // The arrival Timer runs on its own thread and keeps posting clock updates, so it is
        // stopped before the activity goes away.
        if(arrivalTimer!=null){
            arrivalTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the location callback and the permission callbacks, wires every button, adds the
     * rating stars and starts tracking the feedback box. It is called from onCreate after initMap,
     * because it needs mapFragment.
     */
    @SuppressLint("MissingPermission")
    private void setupListeners()
    {
        locationCallback = new LocationCallback()
        {
            // Caches the ready map for updateMapPadding and setMarkersVisible, then moves or
            // creates the user marker at currentLocation.
            private void updateLocationMarker(Map map)
            {
                googleMap = map;

                // Padding is applied before the first user marker is drawn so the map's insets
                // already account for the header and the bottom card.
                if(TaxiActivity.this.myLocationMarkers.first==null){
                    updateMapPadding();
                }

                TaxiActivity.this.myLocationMarkers = MapUtils
                        .updateMyLocationMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), googleMap, TaxiActivity.this.myLocationMarkers.first, TaxiActivity.this.myLocationMarkers.second,
                                                                  TaxiActivity.this, "marker_my_location");
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A result can carry no location, and such results are ignored without touching
                // currentLocation.
                Location location2 = locationResult.getLastLocation();

                if(location2 ==null){
                    return;
                }

                currentLocation = location2;


                // Until showLastParameters has set both trip points, a fix only updates
                // currentLocation and the marker stays where it is.
                if(originLatLng==null || destinationLatLng==null){
                    return;
                }



                mapFragment.getMapAsync(map -> updateLocationMarker(map));
            }
        };

        // Once the map is ready, the toolbar is turned off and tracking starts behind the
        // permission check.
        mapFragment.getMapAsync(map -> setupMapAndPermissions(map));

        // Location updates are tied to the activity lifecycle through this listener.
        // updateStatus(REAL_TIME, locationCallback) is what starts delivery to the callback.
        locationListener = new LocationListenerWithLifecycle(this, getLifecycle());

        final LocationPermissions.RequestAction onGranted = () -> resumeLocationUpdates();

        // The rationale and permission callbacks request the permission again and refer to each
        // other. The rationale reads the permissionCallback field at call time, so it sees the
        // instance assigned just below even though that assignment comes later.
        final LocationPermissions.RationaleCallback rationale = new LocationPermissions.RationaleCallback()
        {
            @Override
            public void onRationale()
            {
                LocationPermissions.requestPermission(TaxiActivity.this, onGranted, this, permissionCallback);
            }
        };

        permissionCallback = new LocationPermissions.PermissionCallback()
        {
            @Override
            public void onPermissionResult()
            {
                LocationPermissions.requestPermission(TaxiActivity.this, onGranted, rationale, this);
            }
        };


        taxiBinding.backButton.setOnClickListener(v -> onBackButtonClicked(v));
        taxiBinding.backButtonAlt.setOnClickListener(v -> onBackButtonAltClicked(v));

        taxiBinding.showMoreButton.setOnClickListener(v -> onShowMoreClicked(v));
        taxiBinding.showLessButton.setOnClickListener(v -> onShowLessClicked(v));


        taxiBinding.findMeButton.setOnClickListener(e -> onFindMeClicked(e));

        taxiBinding.loadingLayout.setOnClickListener(v -> onRecenterClicked(v));

        taxiBinding.cancelTripButton.setOnClickListener(v -> onCancelTripClicked(v));
        taxiBinding.cancelTripCloseButton.setOnClickListener(v -> onCancelTripAltClicked(v));


        taxiBinding.reportButton.setOnClickListener(v -> onReportClicked(v));


        taxiBinding.reportFinishedButton.setOnClickListener(v -> onReportFinishedClicked(v));



        taxiBinding.geoAlarmButton.setOnClickListener(v -> onGeoAlarmClicked(v));
        taxiBinding.shareButton.setOnClickListener(v -> onShareClicked(v));

        taxiBinding.callCompanyButton.setOnClickListener(v -> onCallDriverButtonClicked(v));

        taxiBinding.hideOverlayButton.setOnClickListener(v -> onHideMapClicked(v));

        // These three buttons cancel at once with a fixed reason. They skip the reason dialog and
        // the Cancelando spinner that the dialog options show.
        taxiBinding.changeOfPlansButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                taxiViewModel.cancelTrip(Egtt.CancelReason.CHANGE_OF_PLANS);
            }
        });
        taxiBinding.orderedByMistakeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                taxiViewModel.cancelTrip(Egtt.CancelReason.I_ORDERED_BY_MISTAKE);
            }
        });
        taxiBinding.driverLateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                taxiViewModel.cancelTrip(Egtt.CancelReason.DRIVER_WAS_LATE);
            }
        });

        // The stars must exist before any tap, because onRatingStarClicked indexes the layout's
        // children 0 to 4.
        addRatingStars();

        // The service id is captured once here, when the tracker is set up, rather than at each
        // tracked event.
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        // Counts clicks that focus the box, clicks while it has focus, and deletions, and records
        // the last keystroke time. submitFeedback reports all of these.
        trackTextInputWithBundle(taxiBinding.feedbackEditText, "text_box", "textbox_feedback_taxi",new BaseActivity.TextInputListener(){
            @Override
            public void onEditClick(BaseActivity.EditTExtClickType editTextType) {
                if(editTextType == BaseActivity.EditTExtClickType.click_while_focus){
                    feedbackFocusClicks++;
                }else if(editTextType == BaseActivity.EditTExtClickType.click_to_focus){
                    feedbackToFocusClicks++;
                }
            }

            @Override
            public void onDeleteString() {
                feedbackDeleteCount++;
            }

            @Override
            public void onLastStringTyped(Long now) {
                lastTypedTime = now;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        },bundle);
    }

    /**
     * Logs the tap and, once the location permission is available, restarts live updates and
     * recentres the camera on the last known fix.
     */
    private void onFindMeClicked(View e) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_find_me", bundle);
        LocationPermissions.runWithPermission(TaxiActivity.this, () -> requestLastLocationAndCenter());
    }

    /**
     * Adds exactly five tappable star views, each padded by 10 dp converted to pixels. Their order
     * in ratingStarsLayout is what turns a tapped view into a 1 to 5 rating.
     */
    private void addRatingStars(){
        for(int i=0; i<5; i++){
            ImageView imageView = new ImageView(getApplicationContext());
            int padding = AppUtils.dpToPx(getApplication(),10);
            imageView.setPadding(padding,padding,padding,padding);
            imageView.setBackgroundResource(R.drawable.rating_star);
            imageView.setOnClickListener(v -> onRatingStarClicked(v));
            taxiBinding.ratingStarsLayout.addView(imageView);
        }

    }

    private void setupMapAndPermissions(Map map)
    {
        map.getUiSettings().setMapToolbarEnabled(false);

        LocationPermissions.runWithPermission(this, () -> startLocationTracking());
    }

    /**
     * Starts live updates to locationCallback and, separately, asks for the cached last fix so the
     * camera can move before the first live update arrives.
     */
    @SuppressLint("MissingPermission")
    private void startLocationTracking()
    {
        locationListener.updateStatus(LocationListenerWithLifecycle.LocationStatus.REAL_TIME, locationCallback);

        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(location -> onLocationFetchedForMap(location));
    }

    private void onLocationFetchedForMap(Location location){
        // getLastLocation yields null when the device has no cached fix; the camera then stays
        // where it is until the user asks to recentre.
        if (location == null)
        {
            return;
        }

        lastFetchedLocation = location;

        this.mapFragment.getMapAsync(map -> centerCameraOnLocation(location, map));
    }

    /**
     * Registers every ViewModel observer with this activity as the lifecycle owner, so callbacks
     * stop when the activity is destroyed. The route polyline is configured here before the route
     * observer that draws with it is attached.
     */
    private void observeViewModel()
    {
        taxiViewModel.shareDataRequest().observe(this, (Boolean shouldRequestData) -> onShareDataRequested(shouldRequestData));

        taxiViewModel.tripLiveData().observe(this, (Resource<Egtt> taxiTripResource ) -> onTripLoaded(taxiTripResource));

        taxiViewModel.addressResolver().observe(this, r -> onOriginAddressLoaded(r));


        AtomicInteger routeCount = new AtomicInteger(0);

        taxiViewModel.routeStatusLiveData().observe(this, r-> TaxiActivity.onRouteStatusChanged(r));

        // Default route styling: 10 px wide with two fixed colours. drawRouteOnMap may replace
        // both colours with the vehicle's colours.
        routePolyline = new AnimatedPolyline();
        routePolyline.setWidth(10f);
        routePolyline.setForegroundColor(Color.parseColor("#ff4e4878"));
        routePolyline.setBackgroundColor(Color.parseColor("#8863fb"));

        taxiViewModel.routeResponseLiveData().observe(this, (Resource<Response> r) -> onRouteResponse(r));

        taxiViewModel.taxiLocationLiveData().observe(this, (LatLngBearing latLngBearing) -> onTaxiLocationUpdated(latLngBearing));

    }

    /**
     * Fills the origin text once address resolution succeeds with data; loading, failed and empty
     * results leave the text alone. The Address is copied into a Place so Place can format its two
     * address lines.
     */
    private void onOriginAddressLoaded(Resource resource) {
        if (resource == null) {
            return;
        }

        if (!resource.status.equals(Status.LOADING) && resource.status.equals(Status.SUCCESS)) {
            if (resource.data == null) {
                return;
            }
            Address address = (Address) resource.data;
            Place place = new Place();
            place.lat = address.getLatitude();
            place.lon = address.getLongitude();
            place.fillLinesFromAddress(address);
            place.getBothLinesSafe();
            taxiBinding.originText.setText(place.getBothLinesSafe());
        }
    }

    private void onTaxiLocationUpdated(LatLngBearing latLngBearing) {
        // Positions that are null or exactly (0, 0) are discarded. Updates are also discarded
        // until refreshUi has set taxiCompany from a loaded trip.
        LatLng position = latLngBearing.latLng;
        if(position==null || (position.latitude == 0 &&
                                    position.longitude == 0)){
            return;
        }

        if(this.taxiCompany==null){
            return;
        }

        // first taxi position: fit the camera to the taxi and the user
        if(this.currentLocation!=null && taxiLatLng==null){
            // Runs only for the first taxi position while a user fix exists, framing both points.
            // Later positions leave the camera to the user.
            MapUtils.zoomToInclude(new LorroNoLatLng(position),
                             new LorroNoLatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), googleMap
            );
        }

        // Stored before the map callback runs; updateTaxiMarker reads this field, so it animates
        // to the newest position even if several arrive before the map is ready.
        TaxiActivity.this.taxiLatLng = position;

        Logger.log( "Taxi location: "+latLngBearing.toString());


        mapFragment.getMapAsync(map -> updateTaxiMarker(latLngBearing, map));

    }

    /**
     * Uses the encoded geometry of the first leg of the first itinerary. Responses that are
     * loading or lack a plan, an itinerary or a leg are ignored, and the previous route stays
     * drawn.
     */
    private void onRouteResponse(Resource<Response> r){
        if(r == null || r.data==null || r.status == Status.LOADING){
            return;
        }

        if(r.data.getPlan()==null || r.data.getPlan().itineraries.size()==0
                                             || r.data.getPlan().itineraries.get(0).legs.size()==0){
            return ;
        }


        this.routePoints = GeocoderLocator
                                              .decodePolyline(r.data.getPlan().itineraries.get(0).legs.get(0).legGeometry.getPoints());

        mapFragment.getMapAsync(map -> drawRouteOnMap(map));

    }

    /**
     * Converts the decoded points to the map's own point type and animates them as the route. When
     * the trip carries both vehicle colour strings they become the polyline colours; a string
     * Color.parseColor rejects, such as a name it does not know, leaves the previous colours in
     * place.
     */
    private void drawRouteOnMap(Map map){

        List<LorroNoLatLng> lorroNoLatLngList = LorroNoLatLng.getLorroNoLatLngsFromGLatLngs(this.routePoints);


        if(trip!=null && trip.getDriverAndVehicle()!=null && trip.getDriverAndVehicle().getVehicleColor()!=null
                 && trip.getDriverAndVehicle().getVehicleColor2()!=null)
        {
            try{
                int color1 = Color.parseColor(trip.getDriverAndVehicle().getVehicleColor()+"");
                int color2 = Color.parseColor(trip.getDriverAndVehicle().getVehicleColor2()+"");

                routePolyline.setForegroundColor(color1);
                routePolyline.setBackgroundColor(color2);
            }catch (IllegalArgumentException e){

            }
        }

        routePolyline.animateRoute(map, lorroNoLatLngList);


    }

    /**
     * The icon is rotated by the bearing plus 90 degrees, wrapped to 0 to 360; for example, a
     * bearing of 300 gives 30. An existing marker is re-centred on its anchor and animated from
     * its position to taxiLatLng. A new marker is created flat with its anchor at the left-middle
     * edge.
     */
    private void updateTaxiMarker(LatLngBearing latLngBearing, Map map) {

        float bearing = (latLngBearing.bearing + 90) % 360;


        if(taxiMarker!=null){
            taxiMarker.setRotation(bearing);
            taxiMarker.setAnchor(0.5f, 0.5f);
            if(markerAnimationTimer!=null){
                markerAnimationTimer.cancel();
            }
            markerAnimationTimer = MapUtils.animateMarker(taxiMarker,
                                                                taxiMarker.getPosition(),
                                                                new LorroNoLatLng(taxiLatLng));

        }else{
            taxiMarker = map.addMarker(new LorroNoLatLng(taxiLatLng));
            taxiMarker.setTitle("Taxi Location");
            taxiMarker.setIcon(getApplicationContext(), R.drawable.icon_taxi_map);
            taxiMarker.setAnchor(0, 0.5f);
            taxiMarker.setRotation(bearing);
            taxiMarker.setAnalyticsTag("marker_taxi");
            taxiMarker.setFlat(true);
        }

        // While the taxi heads to pickup, each position update refreshes the minutes shown in the
        // marker's info window.
        if(trip!=null && trip.state() == Egtt.State.GOING_TO_PICKUP_POINT){
           showPickupEta();
        }

        TaxiActivity.this.updateRouteForPosition(TaxiActivity.this.taxiLatLng);

    }


    /**
     * Requests a fresh route only when the taxi has left the drawn one: towards the destination on
     * GOING_TO_DESTINATION and towards the pickup on GOING_TO_PICKUP_POINT. The response comes
     * back through onRouteResponse. Other states do nothing, except DRIVER_WAITING, which empties
     * the stored route points.
     */
    private void updateRouteForPosition(LatLng taxiLatLng) {
        if(trip==null){
            return;
        }

        Egtt.State state = trip.state();
        if(state == Egtt.State.GOING_TO_DESTINATION){

            if(!MapUtils.isOnRoute(taxiLatLng, this.routePoints)){
                DirectionRequest directionRequest = new DirectionRequest();
                directionRequest.origin = taxiLatLng;
                directionRequest.destination = destinationLatLng;
                taxiViewModel.requestRoute(directionRequest);
            }

        }else if(state == Egtt.State.DRIVER_WAITING){
            if(routePoints!=null)
            {
                routePoints.clear();
            }
        }else if(state == Egtt.State.GOING_TO_PICKUP_POINT){
            if(!MapUtils.isOnRoute(taxiLatLng, this.routePoints)){
                DirectionRequest directionRequest = new DirectionRequest();
                directionRequest.origin = taxiLatLng;
                directionRequest.destination = originLatLng;
                taxiViewModel.requestRoute(directionRequest);
            }
        }

    }

    /**
     * Posts to the UI thread because arrivalTimer calls it from its Timer thread. Each part is
     * zero-padded and cut to its last two digits; for example, 125000 ms gives 02 and 05, and 11
     * minutes gives "011", cut to 11.
     */
    private void updateWaitingTimerText() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String date = "0" + waitElapsedMillis.get() / 60000L;
                date = date.substring(date.length() - 2, date.length());
                String date2 = "0" + waitElapsedMillis.get() / 1000L % 60L;
                date2 = date2.substring(date2.length() - 2, date2.length());


                taxiBinding.waitClock.minutesText.setText(date);
                taxiBinding.waitClock.secondsText.setText(date2);
            }
        });

    }

    /**
     * Remaining seconds are the server ETA plus 30, minus the seconds since the ETA was stamped,
     * with the server clock offset added. For example, an ETA of 600 stamped 150 seconds ago
     * leaves 480 s, shown as 8 min. Integer division means 119 s already shows as 1, which
     * switches to the less-than-a-minute text and cancels the refresh timer.
     */
    private void updateDestinationEta() {
        if (trip == null ||
                trip.getDestinationEta() == null) {
            taxiBinding.destinationEtaText.setVisibility(View.GONE);
        } else {
            Long destinationTime = trip.getDestinationEta().getTime();
            long currTime = System.currentTimeMillis();
            long timeOffset = TaxiTimeUtils.getServerTimeOffset(this);
            int etaSeconds = (int) (
                                           (currTime - destinationTime + timeOffset) / 1000);
            etaSeconds = trip.getDestinationEta().getEta() + 30 - etaSeconds;
            int minutes = etaSeconds / 60;
            String minutesString = minutes +
                                           " min";
            if (minutes <= 1) {
                if (this.destinationTimer != null) {
                    this.destinationTimer.cancel();
                }
                minutesString = "menos de 1 min";
            }
            taxiBinding.destinationEtaText.setText(getString(R.string.you_arrive_in_x_mins_to_your_destination, minutesString));


            // Only the first call creates the timer; it then calls back here on the UI thread
            // every 30 seconds. A cancelled timer stays in the field, so later calls do not start
            // a new one.
            if (destinationTimer == null) {
                destinationTimer = new Timer();
                destinationTimer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        TaxiActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                updateDestinationEta();
                            }
                        });
                    }
                }, 30000L, 30000L);
            }
        }
    }

    /**
     * Formats the driver's first names by word: words longer than 3 characters are title-cased and
     * shorter ones lower-cased. For example, "JUAN DE DIOS" becomes "Juan de Dios". It returns
     * nullValue when there is no driver, no first names, or nothing left after trimming.
     */
    public static String getDriverDisplayName(@Nullable DriverAndVehicle driverAndVehicle, String nullValue) {
        String val = "";
        if(driverAndVehicle!=null && driverAndVehicle.getDriverFNames()!=null){
            String[] names = driverAndVehicle.getDriverFNames().trim().split(" ");

            for (String name : names){
                if(name.trim().length()>3){
                    val += " "+name.substring(0, 1).toUpperCase()+
                                   name.substring(1).toLowerCase();
                }else{
                    val += " "+name.trim().toLowerCase();
                }
            }

            val = val.trim();
        }


        if(!TextUtils.isEmpty(val)){
            return val;
        }

        return nullValue;
    }

    /**
     * Top padding is the header height plus 100 px and bottom padding is the bottom card's
     * measured height plus 5 px, with 50 px on each side. Before layout both heights are 0, so
     * only the fixed margins apply.
     */
    private void updateMapPadding() {
        if(googleMap==null){
            return;
        }

        int padding1 = taxiBinding.headerLayout.getHeight();
        int padding2 = taxiBinding.bottomCard.getMeasuredHeight();

        googleMap.setPadding(50,
                                                          padding1+100, 50,
                                                          padding2+5);
    }

    /**
     * Title-cases every non-empty word whatever its length, for example "TOYOTA  yaris" becomes
     * "Toyota Yaris". Runs of spaces collapse to one. The argument must not be null.
     */
    public static String capitalizeWords(String st) {
        String[] names = st.split(" ");
        String val = "";
        for (String name : names){
            name = name.trim();
            if(name.length()<1){
                continue;
            }
            val += " "+name.substring(0, 1).toUpperCase()+
                           name.substring(1).toLowerCase();
        }

        val = val.trim();

        return val;
    }

    /**
     * Collapses the details, replays the searching/ready sequence for the trip's current state and
     * shows the bottom card; trip must already be loaded.
     */
    final void resetTripView() {
        setDetailsVisible(false);
        showSearchingState(trip.state());
        taxiBinding.bottomCard.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the minutes as the taxi marker's title and opens its info window, which the
     * InfoWindowAdapter registered in setupMapListeners renders. Values of 1 or less show the
     * less-than-a-minute text.
     */
    private void showEtaOnTaxiMarker(int etaMinutes, Map map) {
        googleMap = map;
        if(taxiMarker!=null){
            if(etaMinutes>1){
                taxiMarker.setTitle(etaMinutes+" min.");
            }else{
                taxiMarker.setTitle("a menos de 1 min.");
            }

            taxiMarker.showInfoWindow(map);
        }
    }

    /**
     * Remaining minutes are computed now, before the map is ready, and nothing happens when the
     * trip has no pickup ETA.
     */
    private void showPickupEta() {
        if(trip.getPickupPointEta()==null){
            return;
        }
        int eta = TaxiTimeUtils.getRemainingMinutes(trip.getPickupPointEta(), this);
        mapFragment.getMapAsync(map -> showEtaOnTaxiMarker(eta, map));
    }

    /**
     * Turns the waiting clock to its exceeded style and builds a cancelable alert that offers to
     * call or text the driver. It returns early unless isActivityAlive accepts the activity,
     * because the Timer path can reach it late.
     */
    private void showFiveMinuteWaitAlert() {
        if(!ActivityUtils.isActivityAlive(this)){
            return;
        }

        taxiBinding.waitClock.minutesLayout.setBackgroundResource(R.drawable.clock_down_timer_two_units_exceded_part1);
        taxiBinding.waitClock.secondsLayout.setBackgroundResource(R.drawable.clock_down_timer_two_units_exceded_part2);

        String driverName = getDriverDisplayName(trip.getDriverAndVehicle(),"Tu conductor");

        CustomAlertDialog builder = new CustomAlertDialog(
                                                                 this, R.drawable.sad_face,
                                                                 "Ya pasaron 5 minutos desde que "+driverName+" llegó por ti.\n"
                , "Comunícate con él para que no se preocupe.");


        if(dialog!=null){
            dialog.dismiss();
        }


        dialog = builder.build();


        // The flag is set before reporting so getCurrentScreenName can resolve the DRIVER_WAITING
        // screen to the five-minute name.
        fiveMinAlertShown = true;
        setScreenFromTrackingParams(getCurrentScreenName());


        dialog.setCancelable(true);


        builder.addButton("Llamar a "+driverName, () -> onCallDriverChosen(), true);
        builder.addButton("Enviar sms a "+driverName, () -> onSmsDriverChosen(), true);

        // Closing the alert without choosing an action clears the flag and re-reports the screen,
        // just as both buttons do before they act.
        dialog.setOnCancelListener(dialogInterface -> onDriverWaitingDismissed(dialogInterface));

    }

    /**
     * Order matters: the alert is closed and the screen re-reported before the dialer opens, so
     * the analytics screen no longer names the alert.
     */
    private void onCallDriverChosen() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_llamar", bundle);
        dialog.dismiss();
        fiveMinAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
        callDriver();
    }


    private void onSmsDriverChosen() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_sms", bundle);
        dialog.dismiss();
        fiveMinAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
        sendSmsToDriver();
    }

    private void onDriverWaitingDismissed(DialogInterface dialogInterface) {
        fiveMinAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
    }

    /**
     * Builds a new INTENDED trip carrying the chosen company, the quoted price, the quotation id
     * and the same origin and destination. The current trip's price must not be null. After
     * resetTrip the loaded trip becomes null, and refreshUi then saves nextTrip.
     */
    private void restartTripRequest() {
        dialog.dismiss();

        nextTrip = new Egtt();
        nextTrip.setTaxiCompanyChosenByUser(trip.getTaxiCompanyChosenByUser());

        nextTrip.setIntendedTime(System.currentTimeMillis());
        nextTrip.setState(Egtt.State.INTENDED);
        nextTrip.setPriceInCentsBeforeChoice(trip.getPriceInCentsBeforeChoice().longValue());

        nextTrip.setQuotationId(trip.getQuotationId());

        nextTrip.setLastParameters(trip.getLastParameters());

        taxiViewModel.resetTrip();


        taxiViewModel.requestTrip(false);
    }

    /**
     * Hides all eight detail layouts first so each call starts clean, then shows the ones for the
     * state. Pickup shows the driver, plus vehicle and pickup when expanded. Waiting adds the wait
     * timer, plus vehicle and waiting details. Destination and finished show the trip info, plus
     * driver, destination and route. Any other state leaves all eight hidden.
     */
    private void updateVisibilityForState(boolean showLocationDetails, Egtt.State tripState) {
        showingDetails = showLocationDetails;
        this.taxiBinding.showMoreButton.setVisibility(showLocationDetails ? View.GONE :
                                                 View.VISIBLE);
        this.taxiBinding.showLessButton.setVisibility(showLocationDetails ? View.VISIBLE :
                                                 View.GONE);


        this.taxiBinding.tripInfoLayout.setVisibility(View.GONE);
        this.taxiBinding.routeDetailsLayout.setVisibility(View.GONE);


        this.taxiBinding.driverDetailsLayout.setVisibility(View.GONE);
        this.taxiBinding.waitTimerLayout.setVisibility(View.GONE);


        this.taxiBinding.vehicleDetailsLayout.setVisibility(View.GONE);
        this.taxiBinding.waitingDetailsLayout.setVisibility(View.GONE);


        this.taxiBinding.destinationDetailsLayout.setVisibility(View.GONE);
        this.taxiBinding.pickupDetailsLayout.setVisibility(View.GONE);


        // The driver name follows the expanded flag, full name when expanded and short name when
        // collapsed, but only once a trip is loaded.
        if(trip!=null){
            taxiBinding.setDriverName(buildDriverName(trip.getDriverAndVehicle(),
                                                     showLocationDetails, "cargando...",
                                                     cachedFullName, cachedShortName));
        }


        if (tripState == Egtt.State.INTENDED ||
                    tripState == Egtt.State.USER_REGISTERED ||
                    tripState == Egtt.State.SERVICE_REQUESTED
                    ||
                    tripState == Egtt.State.DRIVER_CHOSEN)
        {
        } else if (tripState == Egtt.State.GOING_TO_PICKUP_POINT) {
            this.taxiBinding.driverDetailsLayout.setVisibility(View.VISIBLE);

            if (showLocationDetails)
            {
                this.taxiBinding.vehicleDetailsLayout.setVisibility(View.VISIBLE);
                this.taxiBinding.pickupDetailsLayout.setVisibility(View.VISIBLE);
            }
        } else if (tripState == Egtt.State.DRIVER_WAITING) {
            this.taxiBinding.driverDetailsLayout.setVisibility(View.VISIBLE);
            this.taxiBinding.waitTimerLayout.setVisibility(View.VISIBLE);

            if (showLocationDetails)
            {
                this.taxiBinding.vehicleDetailsLayout.setVisibility(View.VISIBLE);
                this.taxiBinding.waitingDetailsLayout.setVisibility(View.VISIBLE);
            }
        } else if (tripState == Egtt.State.GOING_TO_DESTINATION ||
                          tripState == Egtt.State.TRIP_IS_FINISHED) {
            this.taxiBinding.tripInfoLayout.setVisibility(View.VISIBLE);


            if (showLocationDetails)
            {
                this.taxiBinding.driverDetailsLayout.setVisibility(View.VISIBLE);
                this.taxiBinding.destinationDetailsLayout.setVisibility(View.VISIBLE);
                this.taxiBinding.routeDetailsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With both name lists present: expanded formats every first and last name; collapsed keeps
     * each list up to and including its first word longer than 3 characters. For example, first
     * "JOSE LUIS" and last "DE LA CRUZ PEREZ" give "Jose de la Cruz" collapsed and "Jose Luis de
     * la Cruz Perez" expanded. A non-empty cached name for the chosen form wins.
     */
    public static String buildDriverName(
            @Nullable DriverAndVehicle driverAndVehicle, boolean expanded,
                                         String nullValue, String cachedFullName1, String cachedShortName1) {
        String val = "";
        if(driverAndVehicle!=null && driverAndVehicle.getDriverFNames()!=null &&
                   driverAndVehicle.getDriverLNames()!=null){
            if(expanded){
                if(!TextUtils.isEmpty(cachedFullName1)){
                    return cachedFullName1;
                }

                String[] names = (driverAndVehicle.getDriverFNames().trim()+" "+
                                  driverAndVehicle.getDriverLNames().trim()).split(" ");

                for (String name : names){
                    name = name.trim();
                    if(name.length()>3){
                        val += " "+name.substring(0, 1).toUpperCase()+
                                       name.substring(1).toLowerCase();
                    }else{
                        val += " "+name.toLowerCase();
                    }
                }

                val = val.trim();

            }else{

                if(!TextUtils.isEmpty(cachedShortName1)){
                    return cachedShortName1;
                }

                String[] names = driverAndVehicle.getDriverFNames().trim().split(" ");

                String val2 = "";

                // first name and first surname only
                for (String name : names){
                    name = name.trim();
                    if(name.length()>3){
                        val2 += (" "+name.substring(0, 1).toUpperCase()+
                                         name.substring(1).toLowerCase());
                        break;
                    }else{
                        val2 += " "+name.toLowerCase();
                    }
                }

                names = driverAndVehicle.getDriverLNames().trim().split(" ");

                for (String name : names){
                    name = name.trim();
                    if(name.length()>3){
                        val2 += (" "+name.substring(0, 1).toUpperCase()+
                                         name.substring(1).toLowerCase());
                        break;
                    }else{
                        val2 += " "+name.toLowerCase();
                    }
                }

                // The trailing space is trimmed again, so an empty val2 becomes "" and the method
                // returns nullValue.
                val = (val2+" ").trim();

            }
        }


        if(!TextUtils.isEmpty(val)){
            return val;
        }

        return nullValue;
    }

    private void setDetailsVisible(boolean visible) {
        updateVisibilityForState(visible, trip.state());
    }

    /**
     * Calls the phone of the company whose driver accepted; with no trip, dialPhone gets null and
     * only shows the missing-number toast.
     */
    private void callCompany() {
        if(trip==null){
            dialPhone(null);
        }else{

            dialPhone(trip.getFirstCompanyWhoseDriverAcceptedPhoneNumber());
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still has to press call.
     */
    private void callDriver() {
        DriverAndVehicle driverAndVehicle = trip.getDriverAndVehicle();

        if (driverAndVehicle == null) {
            ToastUtils.show("No se tienen datos del conductor", getApplicationContext());
            return;
        }

        String phoneNumber = SafeStrings.orEmpty(driverAndVehicle.getDriverPhone());
        Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));

        startActivity(callIntent);
    }

    /**
     * Opens the messaging app addressed to the driver with an empty body; without driver data it
     * only shows a toast.
     */
    private void sendSmsToDriver() {
        DriverAndVehicle driverAndVehicle = trip.getDriverAndVehicle();

        if (driverAndVehicle == null) {
            ToastUtils.show("No se tienen datos del conductor", getApplicationContext());
            return;
        }

        Uri uri = Uri.parse("smsto:" + SafeStrings.orEmpty(driverAndVehicle.getDriverPhone()));

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", "");

        startActivity(smsIntent);
    }

    private void dialPhone(@Nullable String phoneNumber) {
        if (phoneNumber == null) {
            ToastUtils.show("No se cuenta con el número de la empresa", getApplicationContext());
            return;
        }

        phoneNumber = SafeStrings.orEmpty(phoneNumber);

        Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));

        startActivity(callIntent);
    }

    /**
     * Fills the price breakdown in a fixed order of base, wait fee, toll and parking, one inflated
     * row each. Every non-zero extra is shown and subtracted from the total, and whatever remains
     * is the base fare. For example, a total of 2500 with a wait fee of 300 and a toll of 500
     * shows a base of 1700 and hides the parking row. With no final price the base row is hidden
     * while any extras still show.
     */
    private void showTripFinishedDialog() {
        if(!ActivityUtils.isActivityAlive(this)){
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }


        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this);


        final TaxiAlertDialogTripFinishedBinding taxiTripFinishedBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_trip_finished, null, false);

        taxiTripFinishedBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);

        DrawableTaxiCompany drawableTaxiCompany =
                DrawableTaxiOption.getDrawableTaxiCompany(trip.getFirstTaxiCompanyWhoseDriverAccepted());
        taxiTripFinishedBinding.companyLogo.setImageResource(drawableTaxiCompany.logoDrawable);


        Long total = trip.getFinalPriceInCents();


        if(total!=null){
            String totalText = DrawableTaxiOption.getFormattedPriceText(total.intValue());
            // The formatted total is also written to the main screen's final price text, which
            // shows a placeholder until the company sends a price.
            taxiBinding.finalPriceText.setText(totalText);

            taxiTripFinishedBinding.priceLayout.setVisibility(View.VISIBLE);


            taxiTripFinishedBinding.priceText.setText(totalText);
        }else{
            taxiBinding.finalPriceText.setText("Aún no recibido");
            taxiTripFinishedBinding.priceLayout.setVisibility(View.GONE);
        }

        taxiTripFinishedBinding.costItemsLayout.removeAllViews();


        TaxiAlertDialogTripFinishedItemCostBinding taxiCostItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_trip_finished_item_cost, taxiTripFinishedBinding.costItemsLayout, true);

        TaxiAlertDialogTripFinishedItemCostBinding taxiCostItemBinding2 =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_trip_finished_item_cost, taxiTripFinishedBinding.costItemsLayout, true);

        TaxiAlertDialogTripFinishedItemCostBinding taxiCostItemBinding3 =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_trip_finished_item_cost, taxiTripFinishedBinding.costItemsLayout, true);

        TaxiAlertDialogTripFinishedItemCostBinding taxiCostItemBinding4 =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_trip_finished_item_cost, taxiTripFinishedBinding.costItemsLayout, true);


        Long totalEspera = trip.getFinalPriceEspera();
        Long totalPeaje = trip.getFinalPricePeaje();
        Long totalParqueo = trip.getFinalPriceParqueo();


        // each extra fee is shown on its own line and taken out of the base cost
        if(totalEspera==null || totalEspera==0){
            taxiCostItemBinding2.getRoot().setVisibility(View.GONE);
        }else{
            String val = DrawableTaxiOption.getFormattedPriceText(totalEspera.intValue());
            taxiCostItemBinding2.labelText.setText("Fee de espera");
            taxiCostItemBinding2.valueText.setText(val);
            if(total!=null) total = total - totalEspera;
        }

        if(totalPeaje==null || totalPeaje==0){
            taxiCostItemBinding3.getRoot().setVisibility(View.GONE);
        }else{
            String val = DrawableTaxiOption.getFormattedPriceText(totalPeaje.intValue());
            taxiCostItemBinding3.labelText.setText("Costo de peaje");
            taxiCostItemBinding3.valueText.setText(val);
            if(total!=null) total = total - totalPeaje;
        }

        if(totalParqueo==null || totalParqueo==0){
            taxiCostItemBinding4.getRoot().setVisibility(View.GONE);
        }else{
            String val = DrawableTaxiOption.getFormattedPriceText(totalParqueo.intValue());
            taxiCostItemBinding4.labelText.setText("Costo de parqueo");
            taxiCostItemBinding4.valueText.setText(val);
            if(total!=null) total = total - totalParqueo;
        }


        if(total==null || total==0){
            taxiCostItemBinding.getRoot().setVisibility(View.GONE);
        }else{
            String val = DrawableTaxiOption.getFormattedPriceText(total.intValue());
            taxiCostItemBinding.labelText.setText("Costo incial de viaje");
            taxiCostItemBinding.valueText.setText(val);
        }


        final Runnable r = () -> onFinalPriceExpired();
        // If the user neither accepts nor cancels, onFinalPriceExpired closes whatever dialog is
        // in the slot 15 minutes later.
        uiHandler3.postDelayed(r, 15*60*1000);

        taxiTripFinishedBinding.acceptButton.setOnClickListener(e -> onPriceAcceptedClicked(r, e));

        taxiTripFinishedBinding.reportButton.setOnClickListener(e -> onReportTripFinishedClicked(e));

        dialogBuilder.setView(taxiTripFinishedBinding.getRoot());


        dialog = dialogBuilder.create();

        finalCostAlertShown = true;
        setScreenFromTrackingParams(getCurrentScreenName());

        dialog.setCancelable(true);

        try{
            dialog.show();
        }catch(Exception e){
            Logger.logException(e);
        }

        // Both the layout root and the window's decor are made transparent so only the inflated
        // card's own background shows.
        if(dialog.getWindow()!=null){
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        dialog.setOnCancelListener(dialogInterface -> onFinalCostDismissed(dialogInterface));

    }

    /**
     * Accepting logs the event, closes the cost dialog, clears its flag so the screen name falls
     * back to the feedback screen, and passes r to the handler's removal call.
     */
    private void onPriceAcceptedClicked(Runnable r, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_precio_aceptado", bundle);

        dialog.dismiss();
        finalCostAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
        uiHandler3.removeCallbacksAndMessages(r);
    }

    private void onFinalCostDismissed(DialogInterface dialogInterface) {
        finalCostAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
    }

    /**
     * Shows the driver-is-waiting dialog with its own clock. The countdown lasts what remains of
     * the five minutes, but each one-second tick shows the elapsed wait kept by arrivalTimer, not
     * the time left. If five minutes have already passed, the countdown length is zero or
     * negative.
     */
    private void showDriverWaitingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this);


        final TaxiAlertDialogWaitingBinding taxiWaitingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                                                                                                                 .taxi_alert_dialog_waiting, null, false);


        String driverName = getDriverDisplayName(trip.getDriverAndVehicle(),"Tu taxi");
        String msg = getString(R.string.your_driver_is_waiting, driverName);

        taxiWaitingBinding.messageText.setText(msg);

        taxiWaitingBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);

        dialogBuilder.setView(taxiWaitingBinding.getRoot());


        dialog = dialogBuilder.create();

        // The flag ends up true before the screen is reported as s_avisoTimer, so
        // getCurrentScreenName agrees with the reported screen unless the arrival flag is still
        // set.
        waitTimeoutAlertShown = false;

        waitTimeoutAlertShown = true;
        setScreenFromTrackingParams("s_avisoTimer");

        dialog.setCancelable(true);

        try{
            dialog.show();
        }catch(Exception e){
            Logger.logException(e);
        }

        if(dialog.getWindow()!=null){
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        CountDownTimer waitTimer = new CountDownTimer((5*60*1000) - waitElapsedMillis.get(), 1000)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                long elapsed = waitElapsedMillis.get();
                String date = "0" + elapsed / 60000L;
                date = date.substring(date.length() - 2, date.length());
                String date2 = "0" + elapsed / 1000L % 60L;
                date2 = date2.substring(date2.length() - 2, date2.length());


                taxiWaitingBinding.clock.minutesText.setText(date);
                taxiWaitingBinding.clock.secondsText.setText(date2);
            }

            @Override
            public void onFinish() {
            }
        }.start();

        dialog.setOnCancelListener(dialogInterface -> onDriverLateDialogDismissed(waitTimer, dialogInterface));

    }

    private void onCancelDialogDismissed(DialogInterface dialogInterface) {
        setDialogListeners(dialog, getCurrentScreenName());
    }

    /**
     * The countdown is stopped before the liveness check so it never keeps ticking into a dead
     * dialog. The screen then returns to s_arrived.
     */
    private void onDriverLateDialogDismissed(CountDownTimer waitTimer, DialogInterface dialogInterface) {
        waitTimer.cancel();

        if(!ActivityUtils.isActivityAlive(TaxiActivity.this)){
            return;
        }

        dialog.dismiss();
        waitTimeoutAlertShown = false;
        setScreenFromTrackingParams("s_arrived");
    }

    private void showTripFinishedState() {
        taxiBinding.feedbackLayout.setVisibility(View.VISIBLE);
        tripFinishedShown = true;
        setScreenFromTrackingParams(getCurrentScreenName());
    }

    /**
     * Shows the spinner overlay with the cancelling title and clears updatesEnabled, so tapping
     * the overlay cannot hide it while the cancel request is pending.
     */
    private void cancelShowingState() {
        setLoadingState(true);

        taxiBinding.statusTitleText.setText("Cancelando\nviaje");
        updatesEnabled = false;

        taxiBinding.searchingLayout.setVisibility(View.VISIBLE);
        taxiBinding.readyIcon.setVisibility(View.GONE);
        taxiBinding.statusSubtitleText.setVisibility(View.GONE);
        taxiBinding.cancelTripCloseButton.setVisibility(View.GONE);

        this.rotateAnimation.start();

        setScreenFromTrackingParams("s_cancelandoViaje");
    }

    /**
     * The loading overlay and the bottom card are always opposite. The screen is reported only
     * when leaving loading, because getCurrentScreenName reads loadingState for the pickup screen.
     */
    private void setLoadingState(boolean loading){
        loadingState = loading;
        if(loading){
            taxiBinding.loadingLayout.setVisibility(View.VISIBLE);
            taxiBinding.bottomCard.setVisibility(View.GONE);

        }else{
            taxiBinding.loadingLayout.setVisibility(View.GONE);
            taxiBinding.bottomCard.setVisibility(View.VISIBLE);
        }
        if(!loading){
            setScreenFromTrackingParams(getCurrentScreenName());
        }

    }

    /**
     * Enters the loading overlay with the searching spinner, then adjusts by state. The first
     * branch matches when the argument is INTENDED or when the stored trip is USER_REGISTERED or
     * SERVICE_REQUESTED, so onUnderstoodClicked's INTENDED argument reaches it whatever the trip's
     * state. DRIVER_CHOSEN leaves loading at once.
     */
    private void showSearchingState(final Egtt.State state) {
        setLoadingState(true);

        taxiBinding.statusTitleText.setText("Buscando Conductores");
        updatesEnabled = false;

        taxiBinding.searchingLayout.setVisibility(View.VISIBLE);
        taxiBinding.readyIcon.setVisibility(View.GONE);
        taxiBinding.statusSubtitleText.setVisibility(View.GONE);
        taxiBinding.cancelTripCloseButton.setVisibility(View.GONE);

        this.rotateAnimation.start();


        if (state == Egtt.State.INTENDED ||
                    trip.state() == Egtt.State.USER_REGISTERED ||
                    trip.state() == Egtt.State.SERVICE_REQUESTED)
        {

            if(dialog==null || !dialog.isShowing()){
                setScreenFromTrackingParams("s_buscandoConductores");
            }

            if(trip.state() != Egtt.State.GOING_TO_PICKUP_POINT){
                this.taxiBinding.cancelTripCloseButton.setVisibility(View.VISIBLE);
            }


        }
        else if (state == Egtt.State.DRIVER_CHOSEN) {
            setLoadingState(false);
        } else if (state == Egtt.State.GOING_TO_PICKUP_POINT) {
            // Pickup swaps the spinner for the ready icon and shows the driver's ETA in whole
            // minutes: 250 s shows "4min", and anything under 60 s shows the less-than-a-minute
            // text. After 5 seconds the overlay gives way to the bottom card.
            setScreenFromTrackingParams("s_taxiEnCamino");
            this.rotateAnimation.cancel();

            taxiBinding.searchingLayout.setVisibility(View.GONE);
            taxiBinding.readyIcon.setVisibility(View.VISIBLE);

            taxiBinding.statusTitleText.setText("¡Todo Listo!");

            if(trip.getPickupPointEta()==null){

                this.taxiBinding.statusSubtitleText.setVisibility(View.GONE);

            }else{
                String waitingTime = trip.getPickupPointEta().getEta() / 60 + "min";

                String driverName = getDriverDisplayName(trip.getDriverAndVehicle(),"El taxi");

                this.taxiBinding.statusSubtitleText.setText(driverName+" llega en: " + waitingTime + "...");
                if(trip.getPickupPointEta().getEta() / 60 < 1){
                    this.taxiBinding.statusSubtitleText.setText(driverName+" llega en menos de 1 min!");
                }

            }

            this.taxiBinding.statusSubtitleText.setVisibility(View.VISIBLE);


            Handler handler = new Handler();

            handlerFired.set(false);

            // Re-enables taps on the overlay, so the user can close it before the 5-second
            // runnable does.
            updatesEnabled = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean alreadySet = handlerFired.getAndSet(true);
                    if(!alreadySet){
                        setLoadingState(false);
                    }
                }
            }, 5000);

        }
    }

    /**
     * Posted 30 seconds after the trip-started dialog opens. It closes whatever dialog occupies
     * the slot at that moment and re-reports the screen.
     */
    private void onTripStartedExpired() {
        if(!ActivityUtils.isActivityAlive(this)){
            return;
        }
        if(dialog==null){
            return;
        }
        dialog.dismiss();
        tripStartedAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
    }

    private void onFinalPriceExpired() {
        if(!ActivityUtils.isActivityAlive(this)){
            return;
        }
        if(dialog==null){
            return;
        }
        dialog.dismiss();
        finalCostAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
    }


    private void onSmsDriverFallbackClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_sms", bundle);

        sendSmsToDriver();
    }

    private void onSmsDriverClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_sms", bundle);

        sendSmsToDriver();
    }

    /**
     * Hiding gives the first user marker the taxi icon, hides the second one, and hides the taxi
     * marker. Showing needs currentLocation and googleMap to be set, since it rebuilds the user
     * markers. refreshUi calls it only with false.
     */
    private void setMarkersVisible(boolean visible){

        if(!visible){
           if(myLocationMarkers!=null && myLocationMarkers.first!=null && myLocationMarkers.second!=null){
               myLocationMarkers.first.setIcon(this, R.drawable.icon_taxi_map);
               myLocationMarkers.second.setVisible(false);
           }
           if(taxiMarker!=null){
               taxiMarker.setVisible(false);
           }
        }else{
            if(myLocationMarkers!=null){
                LatLng mLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                myLocationMarkers = MapUtils
                                            .updateMyLocationMarker(mLatLng, googleMap, myLocationMarkers.first,
                                                     myLocationMarkers.second,
                                                     this, "marker_my_location");
                myLocationMarkers.second.setVisible(true);
            }

            if(taxiMarker!=null){
                taxiMarker.setVisible(true);
            }
        }
    }

    /**
     * Despite the call button sitting in the trip-started dialog, this dials the accepting
     * company's number, not the driver's.
     */
    private void onCallDriverTripClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_llamar", bundle);
        dialPhone(trip.getFirstCompanyWhoseDriverAcceptedPhoneNumber());
    }

    private void onGeoAlarmTripClicked(View view){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_geoalarm", bundle);
    }

    private void onShareTripClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_share", bundle);
    }

    private void onForwardTripStarted(final Runnable r, View view) {

        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_forward", bundle);

        dialog.dismiss();
        tripStartedAlertShown = false;
        setScreenFromTrackingParams(getCurrentScreenName());
        uiHandler3.removeCallbacksAndMessages(r);
    }

    /**
     * Resets all five stars, takes the rating from the tapped view's position plus one, logs the
     * change from the old to the new value, then lights stars 0 to rating minus 1. For example,
     * tapping the third star lights the first three and sets rating to 3.
     */
    private void onRatingStarClicked(View view) {

        ratingClickCount++;

        for(int i=0; i<5; i++){
            taxiBinding.ratingStarsLayout.getChildAt(i).setBackgroundResource(R.drawable.rating_star);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("rating_from", rating);
        rating = taxiBinding.ratingStarsLayout.indexOfChild(view)+1;
        bundle.putInt("rating_to", rating);
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("ratingBar",
                                  "list_feedback_point", bundle);


        for(int i=0; i<rating; i++){
            taxiBinding.ratingStarsLayout.getChildAt(i).setBackgroundResource(R.drawable.activated_rating_star);
        }

    }

    /**
     * Refuses to send until isValidRating accepts the rating. Ratings of 1 to 3 also need a
     * comment of at least 3 characters after AppUtils.normalize. After the checks it logs the
     * typing event and one input_interaction event each for the text box and the star list, then
     * hands rating and text to the ViewModel.
     */
    private void submitFeedback() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_feedback_sent", bundle);


        float rating2 = rating;
        if (!DrawableDriver.isValidRating(rating2)) {
            ToastUtils.show("Por favor, evalúa a tu conductor", getApplicationContext());
        } else {
            String message = taxiBinding.feedbackEditText.getText().toString();


            // low ratings need a short explanation
            if(rating2 >= 1 && rating2 <= 3){
                String val2 = AppUtils.normalize(message);
                if(val2.length()<3){
                    ToastUtils.show("Por favor comenta por qué colocaste ese rating", getApplicationContext());
                    return;
                }
            }




            Bundle bundle2 = new Bundle();
            bundle2.putString("taxi_service_id",getTaxiServiceId());

            logTypingEvent("text_box", "textbox_feedback_taxi", message, lastTypedTime, bundle2);


            final Bundle bundle4 = new Bundle();
            bundle4.putString("item_type", "text_box");
            bundle4.putString("item_name", "textbox_feedback_taxi");
            bundle4.putString("submit", message);
            bundle4.putInt("click_whileFocus_count", feedbackFocusClicks);
            bundle4.putInt("click_toFocus_count", feedbackToFocusClicks);
            bundle4.putInt("delete_string_count", feedbackDeleteCount);
            bundle4.putInt("space_prevalue", 0);
            bundle4.putString("prevalue", "");
            bundle4.putString("process", SafeStrings.orEmpty(processName));
            bundle4.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            bundle4.putString("taxi_service_id",getTaxiServiceId());


            analytics.logEvent("input_interaction", bundle4);



            final Bundle bundle3 = new Bundle();
            bundle3.putString("item_type", "list");
            bundle3.putString("item_name", "list_feedback_point");
            bundle3.putString("submit", message);
            bundle3.putString("list_choose", ""+rating);
            bundle3.putInt("list_count ", 1);
            bundle3.putInt("list_choose_count", ratingClickCount);
            bundle3.putString("process", SafeStrings.orEmpty(processName));
            bundle3.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            bundle3.putString("taxi_service_id",getTaxiServiceId());



            analytics.logEvent("input_interaction", bundle3);


            taxiViewModel.submitFeedback(rating2, message);


        }

    }

    private void onSubmitFeedbackClicked(View view) {
        submitFeedback();
    }

    private void onSubmitFeedbackAltClicked(View view) {
        submitFeedback();
    }

    /**
     * For a trip whose request failed on the network, the cancelling state is shown and the trip
     * is reset locally. The reason dialog is still built afterwards. Each option except Otro
     * cancels with its reason and shows the cancelling spinner, while Otro opens the free-text
     * dialog.
     */
    private void onCancelTripRequested() {
        if (trip.state().equals(Egtt.State.SERVICE_REQUESTED_NETWORK_FAILED)) {
            cancelShowingState();

            taxiViewModel.resetTrip();
        }

        // Character.toChars turns the code point into the surrogate pair that a character above
        // the 16-bit range needs inside a Java String.
        String firstLine = "Lamentamos que quieras cancelar el viaje. " + new String(Character.toChars(0x1f61e)) + " Cuéntanos el motivo";

        String secondLine = "";

        CustomAlertDialog dialogInstance = new CustomAlertDialog(
                this, R.drawable.location, firstLine,
                secondLine);

        if(dialog!=null){
            dialog.dismiss();
        }

        dialog = dialogInstance.build();

        dialog.setCancelable(true);

        setScreenFromTrackingParams("s_motivoCancelacion");

        dialogInstance.addOption("Lo pedí por error", () -> cancelForMistake());
        dialogInstance.addOption("Cambio de planes", () -> cancelChangedPlans());
        dialogInstance.addOption("Se tarda demasiado", () -> cancelDriverLate());
        dialogInstance.addOption("Otro", () -> showCancelOtherDialog());

        dialog.setOnCancelListener(dialogInterface ->
                                           onCancelDialogDismissed(dialogInterface));

    }

    private void cancelForMistake() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_pedi_por_error", bundle);


        taxiViewModel.cancelTrip(Egtt.CancelReason.I_ORDERED_BY_MISTAKE);
        cancelShowingState();

    }

    private void cancelChangedPlans() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_cambio_de_planes", bundle);



        taxiViewModel.cancelTrip(Egtt.CancelReason.CHANGE_OF_PLANS);
        cancelShowingState();
    }

    private void cancelDriverLate() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_tarda_demasiado", bundle);


        taxiViewModel.cancelTrip(Egtt.CancelReason.DRIVER_WAS_LATE);
        cancelShowingState();
    }

    /**
     * Replaces the reason list with a text box dialog whose typing is tracked through
     * TaxiTextChangeListener. Sending cancels with reason OTHER and the typed text, while closing
     * it only leaves the loading state.
     */
    private void showCancelOtherDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_otro ", bundle);


        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this);


        final TaxiAlertDialogCancelOtherReasonBinding taxiCancelOtherBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                                               R.layout.taxi_alert_dialog_cancel_other_reason, null, false);


        taxiCancelOtherBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);

        taxiCancelOtherBinding.hintText.setVisibility(View.GONE);

        dialogBuilder.setView(taxiCancelOtherBinding.getRoot());


        dialog = dialogBuilder.create();


        setScreenFromTrackingParams("s_textboxCancelacion");

        dialog.setCancelable(true);

        try{
            dialog.show();
        }catch(Exception e){
            Logger.logException(e);
        }

        if(dialog.getWindow()!=null){
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        Bundle bundle2 = new Bundle();
        bundle2.putString("taxi_service_id",getTaxiServiceId());
        trackTextInputWithBundle(taxiCancelOtherBinding.reasonEditText,
                                        "text_box",
                                        "text_box_cancelar_taxi",
                                        new TaxiTextChangeListener(this),
                                        bundle2);

        taxiCancelOtherBinding.sendButton.setOnClickListener(e -> onCancelOtherSubmitted(taxiCancelOtherBinding, e));

        dialog.setOnCancelListener(dialogInterface -> onOtherReasonDismissed(dialogInterface));


    }

    /**
     * Removes the listener from whichever dialog now holds the slot, so that dialog's later
     * cancels no longer reset the loading state.
     */
    private void onOtherReasonDismissed(DialogInterface dialogInterface) {
        setLoadingState(false);
        dialog.setOnCancelListener(null);
    }

    /**
     * Reports the typed reason along with the cancel box's interaction counters, then shows the
     * cancelling spinner before the request is made so the user sees progress at once.
     */
    private void onCancelOtherSubmitted(TaxiAlertDialogCancelOtherReasonBinding taxiCancelOtherBinding, View e) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_enviar", bundle);

        final Bundle bundle2 = new Bundle();
        bundle2.putString("item_type", "text_box");
        bundle2.putString("item_name", "text_box_cancelar_taxi");
        bundle2.putString("submit", taxiCancelOtherBinding.reasonEditText.getText().toString());
        bundle2.putInt("click_whileFocus_count", cancelFocusClicks);
        bundle2.putInt("click_toFocus_count", cancelToFocusClicks);
        bundle2.putInt("delete_string_count", cancelDeleteCount);
        bundle2.putInt("space_prevalue", 0);
        bundle2.putString("prevalue", "");
        bundle2.putString("process", SafeStrings.orEmpty(processName));
        bundle2.putString("sub_process", SafeStrings.orEmpty(subProcessName));
        bundle2.putString("taxi_service_id",getTaxiServiceId());




        analytics.logEvent("input_interaction", bundle2);


        cancelShowingState();
        taxiViewModel.cancelWithReason(Egtt.CancelReason.OTHER,
                                              taxiCancelOtherBinding.reasonEditText.getText().toString());
    }

    /**
     * Both cancel buttons open the same reason flow and differ only in the logged event name.
     */
    private void onCancelTripClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_cancelar", bundle);

        onCancelTripRequested();
    }

    private void onCancelTripAltClicked(View v){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_x_cancelar ", bundle);

        onCancelTripRequested();
    }

    private void onReportClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_report", bundle);

        openReportActivity();
    }

    private void onReportFinishedClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_reportar_taxi_viaje_fin", bundle);

        openReportActivity();
    }

    /**
     * Both report buttons, and the report button in the final-cost dialog, end here after logging
     * their own event.
     */
    private void openReportActivity() {
        startActivity(new Intent(this, ReportTaxiActivity.class));
    }

    private void onReportTripFinishedClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_reportar_taxi_viaje_fin", bundle);

        openReportActivity();
    }

    private void onGeoAlarmClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_geoalarm", bundle);
    }
    private void onShareClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_share", bundle);
    }

    /**
     * Logs a driver-call event but dials the accepting company through callCompany.
     */
    private void onCallDriverButtonClicked(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_llamar", bundle);
        callCompany();
    }

    private void onHideMapClicked(View v){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_retroceder", bundle);

        taxiBinding.overlayLayout.setVisibility(View.GONE);
    }

    private void onShowMoreClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_showMore", bundle);


        setDetailsVisible(true);
    }

    private void onShowLessClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_showLess", bundle);

        setDetailsVisible(false);
    }

    /**
     * A tap on the loading overlay hides it only when updatesEnabled is set, which the searching
     * and cancelling states clear.
     */
    private void onRecenterClicked(View v) {
        if (updatesEnabled) {
            setLoadingState(false);
        }
    }

    private void onBackButtonClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_retroceder", bundle);

        onBackPressed();
    }

    private void onBackButtonAltClicked(View v){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_retroceder", bundle);

        onBackPressed();
    }

    /**
     * Restarts live updates, because the find-me button can be pressed after tracking stopped, and
     * then centres on the cached fix if one exists.
     */
    @SuppressLint("MissingPermission")
    private void requestLastLocationAndCenter(){
        locationListener.updateStatus(
                                   LocationListenerWithLifecycle.LocationStatus.REAL_TIME,
                                   locationCallback);

        LocationServices
                .getFusedLocationProviderClient(this)
                .getLastLocation()
                .addOnSuccessListener(location -> onLocationFetchedAlt(location));
    }

    private void onLocationFetchedAlt(Location location) {
        if (location == null) {
            return;
        }
        lastFetchedLocation = location;

        mapFragment.getMapAsync(map -> centerCameraOnUserLocation(location, map));
    }

    /**
     * Both centring helpers animate to the fix at zoom level 16.
     */
    private static void centerCameraOnUserLocation(Location location, Map map) {
        map.animateCamera(
                new LorroNoLatLng(location.getLatitude(), location.getLongitude()), 16f);
    }

    private void resumeLocationUpdates() {
        locationListener.updateStatus(
                                   LocationListenerWithLifecycle.LocationStatus.REAL_TIME,
                                   locationCallback);
    }

    private static void centerCameraOnLocation(Location location, Map map) {
        map.animateCamera(
                new LorroNoLatLng(location.getLatitude(), location.getLongitude()), 16f);
    }

    /**
     * Only SUCCESS resources reach the screen. A success carrying null data sets trip to null,
     * which refreshUi takes as the end of the trip.
     */
    private void onTripLoaded(Resource<Egtt> r) {
        if(r==null){
            return;
        }

        if (r.status.equals(Status.SUCCESS)) {

            this.trip = r.data;

            refreshUi();

        }
    }

    /**
     * Shows both addresses and stores their coordinates, which also unlocks the user marker in the
     * location callback. Origin and destination must be present once parameters are. A
     * device-location origin with no readable text is resolved in the background, and the answer
     * arrives through onOriginAddressLoaded.
     */
    private void showLastParameters(LastParameters parameters) {
        if (parameters != null) {
            taxiBinding.originText.setText(parameters.getOrigin().getBothLinesSafe());
            taxiBinding.destinationText.setText(parameters.getDestination().getBothLinesSafe());

            originLatLng = new LatLng(parameters.getOrigin().getLat(), parameters.getOrigin().getLon());
            destinationLatLng = new LatLng(parameters.getDestination().getLat(), parameters.getDestination().getLon());

            // origin taken from the device location without a readable address: resolve it
            if (parameters.getWasCurrentLocationOrigin() && TextUtils.isEmpty(parameters.getOrigin().getBothLinesSafe())) {
                taxiViewModel.addressResolver().fetchAddress(parameters.getOrigin().getLat(), parameters.getOrigin().getLon(), getApplicationContext());
            }

            mapFragment.getMapAsync(map -> drawOriginAndDestinationMarkers(map));
        }
    }

    /**
     * Both pins are anchored at bottom-centre so the tip of the icon sits on the coordinate.
     */
    private void drawOriginAndDestinationMarkers(Map map) {
        destinationMarker = map.addMarker(new LorroNoLatLng(destinationLatLng));
        destinationMarker.setIcon(getApplicationContext(), 2131231042);
        destinationMarker.setAnchor(0.5f, 1.0f);
        destinationMarker.setAnalyticsTag("marker_destination");

        originMarker = map.addMarker(new LorroNoLatLng(originLatLng));
        originMarker.setIcon(getApplicationContext(), 2131231117);
        originMarker.setAnchor(0.5f, 1.0f);
        originMarker.setAnalyticsTag("marker_origin");
    }

    /**
     * Central state handler, run on every successful trip update. Branches that return early, such
     * as repeated pickup, waiting, trip-start or finished updates and a repeated cancel failure,
     * skip the cancel-button block at the end and the firstRender reset.
     */
    private void refreshUi() {

        if(trip==null){
            // With no trip, a pending retry is saved and the cached names are cleared so the next
            // driver's name is rebuilt; otherwise the trip is over and the screen returns home and
            // finishes.
            if(this.nextTrip!=null){
                AppInitializer.saveTrip(nextTrip);
                nextTrip = null;
                this.cachedFullName = "";
                this.cachedShortName = "";
            }else{
                startActivity(new Intent(getApplicationContext(), MyActivity.class));
                finish();
            }
        }else{

            // The first render fixes the collapsed layout for whatever state the trip loads in.
            if(firstRender){
                updateVisibilityForState(false,trip.state());
            }


            if(lastParameters==null){
                lastParameters = trip.getLastParameters();
                if(lastParameters!=null){
                    showLastParameters(lastParameters);
                }
            }


            // The user's chosen company configures logos and feedback once; the pickup branch
            // later switches both to the accepting company.
            if(taxiCompany == null){
                taxiCompany = trip.getTaxiCompanyChosenByUser();

                configureCompanyUi(taxiCompany);
            }


            taxiBinding.bottomCard.setVisibility(View.VISIBLE);

            bindTripDetails(trip);

            // Set before the state branches, so searching states, which clear it in
            // showSearchingState, end up with it false.
            updatesEnabled = true;


            if (trip.state() == Egtt.State.INTENDED ||
                        trip.state() == Egtt.State.USER_REGISTERED){
                showSearchingState(trip.state());
            }else if (trip.state() == Egtt.State.SERVICE_REQUESTED_NETWORK_FAILED) {
                // A failed request offers to search again, which rebuilds the trip through
                // restartTripRequest, or to cancel, which resets the trip.
                CustomAlertDialog builder = new CustomAlertDialog(
                        this, R.drawable.wifi_cancel, "Error de red\n",
                        "Revisa tu conexión a internet y vuelve a intentarlo.");

                if(dialog!=null){
                    dialog.dismiss();
                }


                dialog = builder.build();


                setScreenFromTrackingParams(getCurrentScreenName());


                builder.addButton("Volver a buscar", () -> onRetrySearchClicked(), true);
                builder.addButton("Cancelar Viaje", () -> onCancelSearchRetry(), true);

            } else if(trip.state() == Egtt.State.SERVICE_REQUESTED){
                showSearchingState(trip.state());


                if(dialog==null || !dialog.isShowing()){

                    setScreenFromTrackingParams("s_buscandoConductores");
                }

            }else if(trip.state()== Egtt.State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE){

            } else if(trip.state()== Egtt.State.DRIVER_CHOSEN){

                ToastUtils.show("Esperando confirmación de disponibilidad", getApplicationContext());
            } else if (trip.state() == Egtt.State.GOING_TO_PICKUP_POINT) {
                // The ETA on the taxi marker is refreshed on every pickup update, even the
                // repeated ones that return right after.
                showPickupEta();
                if(pickupHandled && trip.lastState().equals(Egtt.State.GOING_TO_PICKUP_POINT)){
                    setScreenFromTrackingParams(getCurrentScreenName());
                    return;
                }
                taxiCompany = trip.getFirstTaxiCompanyWhoseDriverAccepted();
                configureCompanyUi(taxiCompany);

                // the accepting driver belongs to another company than the one chosen
                if(!trip.getCompanyChosenByUser().equals(trip.getFirstCompanyWhoseDriverAccepted())){
                    // When isSearchTooLong accepts the trip, the switch to another company goes
                    // straight to the pickup layout without the alert. Otherwise the user sees the
                    // alert once and the ViewModel records the ride as requested.
                    if(taxiViewModel.isSearchTooLong(trip)){
                        resetTripView();
                    }else{
                        AlertDialogR5 customAlertDialogR5 = new AlertDialogR5(
                                                                                     this, R.drawable.location,
                                "La búsqueda está tardando.","Te conectaremos con otras empresas del mismo precio y seguridad"
                                ,"Entiendo");

                        if(dialog!=null){
                            dialog.dismiss();
                        }

                        dialog = customAlertDialogR5.show();

                        otherCompaniesAlertShown = true;
                        setScreenFromTrackingParams("s_conectarOtrasEmpresas");

                        customAlertDialogR5.styleSecondaryButton();

                        customAlertDialogR5.setSecondaryClickListener(view -> onUnderstoodClicked(view));
                        taxiViewModel.markRideRequested(trip.getRideRequestedTime());

                    }
                }else{
                    resetTripView();
                }

                pickupHandled = true;


            } else if (trip.state() == Egtt.State.DRIVER_WAITING) {
                // The whole waiting setup runs once per activity instance; later updates in this
                // state only re-report the screen.
                if(this.driverWaitingHandled){
                    setScreenFromTrackingParams(getCurrentScreenName());
                    return;
                }

                updateVisibilityForState(false, trip.state());

                setLoadingState(false);


                // The wait is seeded from the driver's arrival time so the clock continues
                // correctly after the screen is reopened.
                this.waitElapsedMillis.set(TaxiTimeUtils.getElapsedSince(trip.getDriverArrivalTime(), this));
                updateWaitingTimerText();


                taxiBinding.waitTimerLayout.setVisibility(View.VISIBLE);

                // The driver has stopped at the pickup, so the route animation is removed.
                routePolyline.clearAnimation();

                // This flag is local to this timer, so each timer raises the five-minute alert
                // once at most.
                AtomicBoolean waitAlertShown = new AtomicBoolean(false);

                if(this.arrivalTimer!=null){
                    this.arrivalTimer.cancel();
                }

                this.arrivalTimer = new Timer();

                // counts the waiting time; after 5 minutes the user is warned once
                arrivalTimer.scheduleAtFixedRate(new TimerTask()
                {
                    @Override
                    public void run() {
                        waitElapsedMillis.addAndGet(1000L);
                        updateWaitingTimerText();
                        if(waitElapsedMillis.get() > 300000L && !waitAlertShown.get() ){
                            waitAlertShown.set(true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showFiveMinuteWaitAlert();
                                }
                            });
                        }
                    }
                }, 0L, 1000L);

                // Under five minutes, the first viewing shows the non-cancelable arrival alert and
                // marks it shown on the trip object, while later viewings open the waiting clock
                // dialog instead. Past five minutes, the overdue alert opens directly.
                if (this.waitElapsedMillis.get() < 300000L) {
                    if(dialog!=null){
                        dialog.dismiss();
                    }

                    String driverName = getDriverDisplayName(trip.getDriverAndVehicle(),"Tu taxi");

                    if(!trip.getAlreadyShownDRIVER_IS_WAITING_alert()){

                        AlertDialogR5 builder = new AlertDialogR5(
                                this, R.drawable.location, driverName+" llegó a buscarte."
                                ,  "Te espera 5 min antes de irse","Entiendo");

                        dialog = builder.show();

                        driverArrivedAlertShown = true;
                        setScreenFromTrackingParams("s_conductorLlego");


                        dialog.setCancelable(false);

                        builder.setTopPadding(20);

                        builder.styleSecondaryButton();


                        builder.setSecondaryClickListener(view -> onDriverForwardClicked(view));

                        trip.setAlreadyShownDRIVER_IS_WAITING_alert(Boolean.TRUE);
                    }else{

                        showDriverWaitingDialog();
                    }
                } else {

                    showFiveMinuteWaitAlert();
                }

                driverWaitingHandled = true;


            } else if (trip.state() == Egtt.State.GOING_TO_DESTINATION) {
                // The destination ETA is refreshed on every update, before the one-shot check
                // returns.
                updateDestinationEta();
                if(tripStartHandled && trip.lastState().equals(trip.state())){
                    setScreenFromTrackingParams(getCurrentScreenName());
                    return;
                }

                // Entering the ride hides the map markers, collapses the layout, leaves loading,
                // hides the wait clock and stops the arrival timer.
                setMarkersVisible(false);

                updateVisibilityForState(false,trip.state());

                setLoadingState(false);

                taxiBinding.waitTimerLayout.setVisibility(View.GONE);

                if(arrivalTimer!=null){
                    arrivalTimer.cancel();
                }

                // The non-cancelable trip-started dialog is shown only while isTripStarted rejects
                // the trip. It closes itself after 30 seconds or on Forward, and markTripStarted
                // records the start against the ride's requested time.
                if(!taxiViewModel.isTripStarted(trip))
                {
                    if(dialog!=null){
                        dialog.dismiss();
                    }


                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(this);


                    final TaxiAlertDialogTripStartedBinding taxiTripStartedBinding =
                            DataBindingUtil.inflate(LayoutInflater.from(this),
                                                           R.layout.taxi_alert_dialog_trip_started, null, false);


                    String driverName = getDriverDisplayName(trip.getDriverAndVehicle(),"Tu taxi");

                    taxiTripStartedBinding.titleText.setText(getString(
                            R.string.your_trip_with_your_driver_to,
                            driverName
                    ));

                    taxiTripStartedBinding.fareLayout.setVisibility(View.GONE);

                    taxiTripStartedBinding.shareButton.setOnClickListener(e -> onShareTripClicked(e));
                    taxiTripStartedBinding.geoAlarmButton.setOnClickListener(e -> onGeoAlarmTripClicked(e));

                    // The trip's last parameters and destination must be present here, or this
                    // line throws.
                    taxiTripStartedBinding.destinationText.setText("Destino: "
                                                             +trip.getLastParameters().getDestination().getFirstLine());

                    taxiTripStartedBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);

                    taxiTripStartedBinding.callButton.setOnClickListener(v -> onCallDriverTripClicked(v));

                    final Runnable r = () -> onTripStartedExpired();

                    taxiTripStartedBinding.forwardButton.setOnClickListener(
                            e -> onForwardTripStarted(r, e));
                    uiHandler3.postDelayed(r, 30*1000);


                    dialogBuilder.setView(taxiTripStartedBinding.getRoot());


                    dialog = dialogBuilder.create();

                    tripStartedAlertShown = true;
                    setScreenFromTrackingParams(getCurrentScreenName());

                    dialog.setCancelable(false);

                    try{
                        dialog.show();
                    }catch(Exception e){
                        Logger.logException(e);
                    }

                    if(dialog.getWindow()!=null){
                        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                    }

                    taxiViewModel.markTripStarted(trip.getRideRequestedTime());

                }

                tripStartHandled = true;


            } else if (trip.state() == Egtt.State.ARRIVED_TO_DESTINATION) {

            } else if (trip.state() == Egtt.State.TRIP_IS_FINISHED) {
                // The feedback card appears on every finished update, but the cost dialog opens
                // only when the state has just changed to finished.
                setMarkersVisible(false);

                if (this.destinationTimer != null) {
                    this.destinationTimer.cancel();
                }

                setLoadingState(false);


                showTripFinishedState();

                if(trip.lastState().equals(trip.state())){
                    return;
                }

                showTripFinishedDialog();


            } else if (trip.state() == Egtt.State.NO_NEARBY_DRIVERS_FOUND) {
                // No drivers found: retrying rebuilds the trip without logging, and cancelling
                // resets it.
                String body = "No se han encontrado conductores disponibles";

                CustomAlertDialog builder = new CustomAlertDialog(
                        this, R.drawable.location, "", body);

                if(dialog!=null){
                    dialog.dismiss();
                }


                dialog = builder.build();


                setScreenFromTrackingParams(getCurrentScreenName());


                dialog.setCancelable(false);

                builder.addButton("Volver a buscar", () -> onRetryExpired(), true);
                builder.addButton("Cancelar Viaje", () -> onNoDriverCancel(), true);


            } else if (trip.state() == Egtt.State.CANCELLED_FOR_TIMEOUT) {

                // Timed-out search: the same two choices as no drivers found, with a logged retry
                // and a logged cancel.
                String body = "Está tardando más\nde lo normal...";

                CustomAlertDialog builder = new CustomAlertDialog(
                        this, R.drawable.location, "", body);

                if(dialog!=null){
                    dialog.dismiss();
                }


                dialog = builder.build();


                setScreenFromTrackingParams(getCurrentScreenName());


                dialog.setCancelable(false);

                builder.addButton("Volver a buscar", () -> onRetryExpiredAlt(), true);
                builder.addButton("Cancelar Viaje", () -> onCancelSearchFinal(), true);


            } else if (trip.state() == Egtt.State.CANCELLED_BY_COMPANY) {
                // Cancelled by the company: retrying rebuilds the trip, and Salir resets it.
                String body = "Servicio cancelado\nLa compañía de taxi ha cancelado el servicio.";

                CustomAlertDialog builder = new CustomAlertDialog(
                        this, R.drawable.location, "", body);

                if(dialog!=null){
                    dialog.dismiss();
                }


                dialog = builder.build();


                setScreenFromTrackingParams(getCurrentScreenName());


                dialog.setCancelable(false);

                builder.addButton("Volver a buscar", () -> onRetryNetworkClicked(), true);
                builder.addButton("Salir", () -> onExitClicked(), true);


            } else if (trip.state() == Egtt.State.TRIP_IS_CANCELED) {

                // Successful cancel: the non-cancelable confirmation resets the trip when
                // acknowledged, and refreshUi then leaves the screen.
                if(dialog!=null){
                    dialog.dismiss();
                }

                AlertDialogR5 builder = new AlertDialogR5(
                                                                     this, R.drawable.sad_face, "¡Viaje cancelado\ncon éxito!",
                "seguiremos mejorando gracias a tu opinión","Perfecto");

                dialog = builder.show();


                dialog.setCancelable(false);

                builder.setTopPadding(20);

                builder.styleSecondaryButton();

                builder.setSecondaryClickListener(view -> onTripCanceledOkClicked(view));


                setScreenFromTrackingParams(getCurrentScreenName());



            } else if (trip.state() == Egtt.State.CANCELATION_FAILED) {
                // Failed cancel shows its alert only when the state has just changed. Its retry
                // button reopens the reason flow.
                setLoadingState(false);

                if(trip.lastState().equals(trip.state())){
                    return;
                }

                if(dialog!=null){
                    dialog.dismiss();
                }


                String body = "Revisa tu conexión a internet y vuelve a intentarlo :'D";

                AlertDialogR5 builder = new AlertDialogR5(
                        this, R.drawable.wifi_cancel, "Error al cancelar viaje",
                        body,"Reintentar");

                dialog = builder.show();

                setScreenFromTrackingParams(getCurrentScreenName());



                dialog.setCancelable(false);

                builder.setTopPadding(20);

                builder.styleSecondaryButton();

                builder.setSecondaryClickListener(view -> onRetryCancelClicked(view));

            }

            // Cancel button visibility depends on the company. TaxiCompany.QAY shows them only
            // while searching, and MOVILPE only at pickup and while waiting. Integrated companies
            // show them over a wider set of states, and because that check is separate it
            // overrides the earlier result whenever isIntegratedCompany accepts the company.
            if(taxiCompany==TaxiCompany.QAY){
                boolean visible = (
                        trip.state() == Egtt.State.INTENDED ||
                                trip.state() == Egtt.State.USER_REGISTERED ||
                                trip.state() == Egtt.State.SERVICE_REQUESTED
                );
                taxiBinding.cancelTripButton.setVisibility(visible? View.VISIBLE : View.GONE);
                taxiBinding.driverLateButton.setVisibility(visible? View.VISIBLE : View.GONE);
                taxiBinding.orderedByMistakeButton.setVisibility(visible? View.VISIBLE : View.GONE);
                taxiBinding.changeOfPlansButton.setVisibility(visible? View.VISIBLE : View.GONE);

            }


            else if(taxiCompany==TaxiCompany.MOVILPE) {
                boolean visible2 = (
                        trip.state() == Egtt.State.GOING_TO_PICKUP_POINT ||
                                trip.state() == Egtt.State.DRIVER_WAITING
                );
                taxiBinding.cancelTripButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.driverLateButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.orderedByMistakeButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.changeOfPlansButton.setVisibility(visible2? View.VISIBLE : View.GONE);
            }

            if(TaxiCompanyUtils.isIntegratedCompany(taxiCompany)){
                boolean visible2 = (
                        trip.state() == Egtt.State.INTENDED ||
                                trip.state() == Egtt.State.SERVICE_REQUESTED ||
                                trip.state() == Egtt.State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE
                                || trip.state() == Egtt.State.GOING_TO_PICKUP_POINT
                                || trip.state() == Egtt.State.DRIVER_WAITING
                );
                taxiBinding.cancelTripButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.driverLateButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.orderedByMistakeButton.setVisibility(visible2? View.VISIBLE : View.GONE);
                taxiBinding.changeOfPlansButton.setVisibility(visible2? View.VISIBLE : View.GONE);

            }
        }

        // Reached only when no branch returned early, so a first render that returns keeps
        // firstRender true.
        firstRender = false;
    }

    private void onExitClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_salir", bundle);
        dialog.dismiss();
        taxiViewModel.resetTrip();
    }

    private void onRetryCancelClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_reintentar", bundle);


        dialog.dismiss();
        onCancelTripRequested();
    }

    private void onNoDriverCancel(){
        dialog.dismiss();
        taxiViewModel.resetTrip();
    }

    /**
     * Puts the company logo on all three logo views. Every company except TaxiCompany.QAY that is
     * MOVILPE or integrated also gets the feedback card and send button, with share and extra
     * actions hidden. TaxiCompany.QAY and any other company leave the feedback views as they were.
     */
    private void configureCompanyUi(TaxiCompany taxiCompany2) {


        DrawableTaxiCompany taxiCompany = DrawableTaxiOption.getDrawableTaxiCompany(taxiCompany2);


        taxiBinding.companyLogo.setImageResource(taxiCompany.logoDrawable);
        taxiBinding.companyLogoSmall.setImageResource(taxiCompany.logoDrawable);
        taxiBinding.companyLogoLarge.setImageResource(taxiCompany.logoDrawable);

        if(taxiCompany2!=TaxiCompany.QAY){
            if(taxiCompany2==TaxiCompany.MOVILPE){
                taxiBinding.feedbackCard.setVisibility(View.VISIBLE);
                taxiBinding.feedbackLabel.setVisibility(View.VISIBLE);
                taxiBinding.sendFeedbackButton.setVisibility(View.VISIBLE);
                taxiBinding.sendFeedbackButton.setOnClickListener(view -> onSubmitFeedbackClicked(view));
                taxiBinding.shareButton.setVisibility(View.GONE);
                taxiBinding.extraActionsLayout.setVisibility(View.GONE);

                taxiBinding.companyInfoButton.setOnClickListener(TaxiActivity::onCompanyCallClicked);
            }else if(TaxiCompanyUtils.isIntegratedCompany(taxiCompany2)){
                taxiBinding.feedbackCard.setVisibility(View.VISIBLE);
                taxiBinding.feedbackLabel.setVisibility(View.VISIBLE);
                taxiBinding.sendFeedbackButton.setVisibility(View.VISIBLE);
                taxiBinding.sendFeedbackButton.setOnClickListener(view -> onSubmitFeedbackAltClicked(view));
                taxiBinding.shareButton.setVisibility(View.GONE);
                taxiBinding.extraActionsLayout.setVisibility(View.GONE);

                taxiBinding.companyInfoButton.setOnClickListener(TaxiActivity::onCompanySmsClicked);
            }
        }
    }

    private void onRetryExpired(){
        restartTripRequest();
    }

    private void onRetryExpiredAlt(){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_volver_a_buscar", bundle);

        restartTripRequest();
    }

    private void onRetrySearchClicked(){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_volver_a_buscar", bundle);

        restartTripRequest();
    }

    private void onRetryNetworkClicked(){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_volver_a_buscar", bundle);

        restartTripRequest();
    }

    private void onCancelSearchRetry(){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_cancelar", bundle);
        dialog.dismiss();
        taxiViewModel.resetTrip();
    }

    private void onCancelSearchFinal(){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_cancelar", bundle);
        dialog.dismiss();
        taxiViewModel.resetTrip();
    }

    /**
     * Dismisses the switched-company alert, hides the bottom card and replays the searching
     * spinner through the INTENDED branch. A TaxiRefreshRunnable is posted to run 2 seconds later.
     */
    private void onUnderstoodClicked(View v){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_entiendo", bundle);

        dialog.dismiss();
        otherCompaniesAlertShown = false;
        taxiBinding.bottomCard.setVisibility(View.GONE);
        showSearchingState(Egtt.State.INTENDED);
        uiHandler3.postDelayed(new TaxiRefreshRunnable(TaxiActivity.this), 2000);

    }

    private void onTripCanceledOkClicked(View view) {

        dialog.dismiss();
        taxiViewModel.resetTrip();
    }

    /**
     * Moves from the arrival alert to the waiting clock dialog, which dismisses the arrival alert
     * before opening.
     */
    private void onDriverForwardClicked(View view){
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_forward", bundle);
        waitTimeoutAlertShown = false;
        showDriverWaitingDialog();
    }

    /**
     * Fills the bottom card from the trip. The price is cents divided by 100 as a double, so 1550
     * shows "S/. 15.5". Without driver data, placeholder text and pictures are shown and the call
     * and sms buttons are hidden.
     */
    private void bindTripDetails(Egtt trip) {

        DriverAndVehicle driverAndVehicle = trip.getDriverAndVehicle();

        if (trip.getPriceInCentsBeforeChoice() != null) {

            taxiBinding.priceText.setText("S/. " + (trip.getPriceInCentsBeforeChoice() / 100d));

        } else {
            taxiBinding.priceText.setText("");
        }



        if (driverAndVehicle == null) {
            taxiBinding.setDriverName("Aún no se determina");
            taxiBinding.setVehicleName("");
            taxiBinding.plateText.setText("");
            taxiBinding.driverExtraLayout.setVisibility(View.GONE);
            taxiBinding.driverRatingText.setVisibility(View.GONE);
            taxiBinding.driverPhoto.setImageResource(R.drawable.no_pic);
            taxiBinding.driverPhotoLarge.setImageResource(R.drawable.no_pic);
            taxiBinding.driverCallButton.setVisibility(View.GONE);
            taxiBinding.driverCallButton.setOnClickListener(TaxiActivity::onDriverDetailsClicked);
            taxiBinding.driverCallAltButton.setVisibility(View.GONE);
            taxiBinding.driverCallAltButton.setOnClickListener(TaxiActivity::onDriverPhotoClicked);
            taxiBinding.smsDriverAltButton.setVisibility(View.GONE);
            taxiBinding.smsDriverAltButton.setOnClickListener(TaxiActivity::onDriverNameClicked);
            return;
        }


        if(trip.getFirstTaxiCompanyWhoseDriverAccepted()!=null){
            DrawableTaxiCompany taxiCompany =
                    DrawableTaxiOption.getDrawableTaxiCompany(trip.getFirstTaxiCompanyWhoseDriverAccepted());


            taxiBinding.companyLogo.setImageResource(taxiCompany.logoDrawable);
            taxiBinding.companyLogoSmall.setImageResource(taxiCompany.logoDrawable);
            taxiBinding.companyLogoLarge.setImageResource(taxiCompany.logoDrawable);
        }



        // The name is expanded when the show-more button is hidden, meaning the details are open.
        // A visible show-more button then collapses the details again.
        taxiBinding.setDriverName(buildDriverName(driverAndVehicle,
                                                 taxiBinding.showMoreButton.getVisibility()!=View.VISIBLE,
                                                 "cargando...", cachedFullName, cachedShortName));



        if(taxiBinding.showMoreButton.getVisibility() == View.VISIBLE){
            setDetailsVisible(false);
        }

        taxiBinding.setVehicleName(capitalizeWords(driverAndVehicle.getVehicleBrand()) + " " +
                        capitalizeWords(driverAndVehicle.getVehicleModel()));

        taxiBinding.plateText.setText(driverAndVehicle.getVehiclePlate());

        taxiBinding.driverExtraLayout.setVisibility(View.GONE);


        {
            // Ratings outside 0 to 5, or missing, hide the rating row. Otherwise the rating is
            // shown with one decimal in the default locale, so 4.25 shows as 4.3.
            Float rating = driverAndVehicle.getDriverRating();
            if(rating==null || rating<0 || rating>5){
                taxiBinding.ratingLayout.setVisibility(View.GONE);
            }else{
                taxiBinding.driverRatingText.setVisibility(View.VISIBLE);
                taxiBinding.ratingLayout.setVisibility(View.VISIBLE);
                taxiBinding.driverRatingText.setText(String.format("%.1f",rating));
            }
        }

        {
            // Glide loads the profile picture into both the small and the large photo views; the
            // small one also gets a gradient circle behind it.
            Glide.with(this)
                    .load(driverAndVehicle.getDriverProfilePicUrl())
                    .into(taxiBinding.driverPhoto);
            Glide.with(this)
                    .load(driverAndVehicle.getDriverProfilePicUrl())
                    .into(taxiBinding.driverPhotoLarge);
            taxiBinding.driverPhoto.setBackgroundResource(R.drawable.circle_red_gradient);
        }

        taxiBinding.driverCallButton.setVisibility(View.VISIBLE);

        taxiBinding.driverCallButton.setOnClickListener(v -> onCallDriverDirect(driverAndVehicle, v));

        taxiBinding.driverCallAltButton.setVisibility(View.VISIBLE);

        taxiBinding.driverCallAltButton.setOnClickListener(v -> onCallDriverFromTrip(v));

        taxiBinding.smsDriverButton.setVisibility(View.VISIBLE);
        taxiBinding.smsDriverButton.setOnClickListener(v -> onSmsDriverClicked(v));

        taxiBinding.smsDriverAltButton.setVisibility(View.VISIBLE);
        taxiBinding.smsDriverAltButton.setOnClickListener(v -> onSmsDriverFallbackClicked(v));
    }

    /**
     * Dials with the driver data captured when the card was bound, not with the trip's current
     * data.
     */
    private void onCallDriverDirect(DriverAndVehicle driverAndVehicle, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id",getTaxiServiceId());
        logEventWithBundle("btn", "btn_call", bundle);

        String phoneNumber = SafeStrings.orEmpty(driverAndVehicle.getDriverPhone());
        Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));

        startActivity(callIntent);
    }

    private void onCallDriverFromTrip(View v) {
        callDriver();
    }

    /**
     * A true request opens a non-cancelable consent dialog naming the chosen company; both answers
     * go to onShareDataDialogClicked.
     */
    private void onShareDataRequested(Boolean shouldShare) {
        if (shouldShare == null) {
            return;
        }

        if (shouldShare) {


            DialogInterface.OnClickListener listener = (dialogInterface, which) -> onShareDataDialogClicked(dialogInterface, which);
            new AlertDialog.Builder(this).setMessage(
                    "¿Autorizas a ViajaYa a compartir tus datos(nombres, apellidos, teléfono y correo) con " +
                            DrawableTaxiOption.getDrawableTaxiCompany(
                                    taxiViewModel.getChosenCompany()).name + " y otros aliados?")
                                         .setPositiveButton("Si", listener).setCancelable(false)
                                         .setNegativeButton("No", listener).show();
        }
    }

    /**
     * Yes confirms whatever trip the ViewModel currently holds, if any; No resets the trip.
     */
    private void onShareDataDialogClicked(DialogInterface dialogInterface, int which) {

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                Resource<Egtt> resource = taxiViewModel.tripLiveData().getValue();
                if(resource!=null && resource.data!=null){
                    taxiViewModel.confirmTrip(resource.data);
                }
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                taxiViewModel.resetTrip();
                break;
            }
        }
    }

    /**
     * Maps the trip state and the alert flags to the analytics screen name, or null for states
     * without a screen. In search states, while a dialog is up, the name BaseActivity last
     * recorded is kept. Order decides precedence: for pickup, the other-companies alert beats
     * loading; for waiting, the arrival alert beats the wait dialog, which beats the five-minute
     * alert.
     */
    private String getCurrentScreenName() {
        if (trip == null) {
            return null;
        }

        Egtt.State state = trip.state();
        if (state == Egtt.State.INTENDED || state == Egtt.State.USER_REGISTERED
                || state == Egtt.State.SERVICE_REQUESTED
                || state == Egtt.State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE
                || state == Egtt.State.SEARCHING_NEAR_DRIVERS) {
            if (dialog != null && dialog.isShowing()) {
                return screenName;
            }
            return "s_buscandoConductores";
        }
        if (state == Egtt.State.DRIVER_CHOSEN) {
            return null;
        }
        if (state == Egtt.State.GOING_TO_PICKUP_POINT) {
            if (otherCompaniesAlertShown) {
                return "s_conectarOtrasEmpresas";
            }
            if (loadingState) {
                return "s_taxiEnCamino";
            }
            return "s_taxi_pickUp";
        }
        if (state == Egtt.State.DRIVER_WAITING) {
            if (driverArrivedAlertShown) {
                return "s_conductorLlego";
            }
            if (waitTimeoutAlertShown) {
                return "s_avisoTimer";
            }
            if (fiveMinAlertShown) {
                return "s_pasaron5min";
            }
            return "s_arrived";
        }
        if (state == Egtt.State.GOING_TO_DESTINATION) {
            if (tripStartedAlertShown) {
                return "s_viajeIniciado";
            }
            return "s_onTrip";
        }
        if (state == Egtt.State.ARRIVED_TO_DESTINATION) {
            return null;
        }
        if (state == Egtt.State.TRIP_IS_FINISHED) {
            if (finalCostAlertShown) {
                return "s_costoTotal";
            }
            return "s_driverFeedBack";
        }
        if (state == Egtt.State.DRIVER_RATED) {
            return null;
        }
        if (state == Egtt.State.TRIP_IS_CANCELED) {
            return "s_cancelSuccess";
        }
        if (state == Egtt.State.CANCELLED_FOR_TIMEOUT) {
            return "s_ningunConductorAcepto";
        }
        if (state == Egtt.State.CANCELLED_BY_COMPANY) {
            return "s_cancelledByCompany";
        }
        if (state == Egtt.State.NO_NEARBY_DRIVERS_FOUND) {
            return "s_noHayConductoresCercanos";
        }
        if (state == Egtt.State.CANCELATION_FAILED) {
            return "s_errorCancelarViaje";
        }
        if (state == Egtt.State.SERVICE_REQUESTED_NETWORK_FAILED) {
            return "s_tripRequestNetworkFailed";
        }
        return null;
    }
}
