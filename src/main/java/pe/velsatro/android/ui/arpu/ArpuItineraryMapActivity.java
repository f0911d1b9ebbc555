package pe.velsatro.android.ui.arpu;

import home.LocationHolder;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngQuad;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.ImageSource;

import injection.AppComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.quaroria.api.model.Place;
import org.quaroria.api.ws.Response;
import org.quaroria.routing.core.TraverseMode;

import ads.AdCallbacks;
import ads.AdsEnabled;
import geo.GeoMath;
import itinerary.ItineraryFetcher;
import logging.Logger;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.services.ActivityRecognitionService;
import pe.velsatro.android.TMApp;
import pe.velsatro.android.entities.GeocoderSource;
import pe.velsatro.android.entities.PlaceWithImageAndIcon;
import pe.velsatro.android.entities.arpunavigation.ArpuNavigation;
import pe.velsatro.android.model.DistToPolResult;
import pe.velsatro.android.model.GeomarkerAd;
import pe.velsatro.android.model.NavigationParameters;
import pe.velsatro.android.model.NavigationState;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.util.NearUnitsRealTimeUtils;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.MapMarkers;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.util.NavigationTracker;
import pe.velsatro.android.util.LegInfo;
import pe.velsatro.android.util.NullSafety;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.MarkerCulling;
import pe.velsatro.android.util.LocationOffsets;
import pe.velsatro.android.util.RouteMath;
import pe.velsatro.android.util.WhatsAppHelper;
import pe.velsatro.android.util.BusViewUpdater;
import pe.velsatro.android.util.NavigationStorage;
import pe.velsatro.android.util.LocationPermissions;
import pe.velsatro.android.util.NavigationHelper;
import pe.velsatro.android.util.AppUtils;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.util.LocationStore;
import pe.velsatro.android.util.GoogleInfoWindowAdapter;
import pe.velsatro.android.util.MapboxInfoWindowAdapter;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.StopNames;
import pe.velsatro.android.util.BusUtils;
import pe.velsatro.android.vo.hiddenconfig.AdMarkerVisibility;
import pe.velsatro.android.vo.hiddenconfig.HiddenGeneralConfig;
import pe.velsatro.android.vo.maps.PKMapProvider;
import pe.velsatro.android.vo.remoteconfig.Arpu02ResNat;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;

import q5.h_2;

import realtime.RealTimeDataSource;

import geo.RoutePoint;

import tracking.FocusedPhone;

import callbacks.ArpuMapCallbacks;

public class ArpuItineraryMapActivity extends BaseActivity implements SensorEventListener, OnMapReadyCallback, GoogleMap.OnCameraChangeListener, ArpuMapCallbacks, LocationListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Static, so the last location stored by onLocationChanged is visible to every instance and to
     * other classes through the class name. resolveLocation prefers it over the fused last
     * location whenever its timestamp is newer, and onSensorChanged places a new marker at its
     * position.
     */
    public static final LocationStore locationStore = new LocationStore();
    /**
     * Used while navigating with an orientation sensor: startSensorTracking checks settings
     * against it and requestHighFrequencyUpdates subscribes with it, asking for an update every
     * 500 ms and accepting them as often as every 100 ms.
     */
    private static final LocationRequest fastLocationRequest = LocationRequest.create().setInterval(500).setFastestInterval(100).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    /**
     * Used outside sensor navigation: onConnected checks settings against it and
     * requestLowFrequencyUpdates subscribes with it, at 800 ms with a 200 ms fastest interval.
     * Both requests use this activity as listener, so subscribing with one replaces the other
     * rather than adding a second stream.
     */
    private static final LocationRequest slowLocationRequest = LocationRequest.create().setInterval(800).setFastestInterval(200).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    /**
     * Handed to the transit tracker in onLocationChanged; the walking tracker uses
     * LocationHolder.defaultNavigationParameters instead, so changing these values affects when
     * currentLegIndex moves, not the walk trace.
     */
    public static final NavigationParameters navigationParameters = new NavigationParameters(350.0, 25.0, 100.0);
    /**
     * Upper bound on vehicle markers drawn per units-timer tick; when a nearest unit exists and
     * has not been drawn yet, the last slot is held back for it.
     */
    public static int maxUnits = 6;
    /**
     * When true, the units redraw keeps only the unit whose plate (getPlaUni) matches the one
     * findNearestUnit picked, so with no pick nothing is drawn.
     */
    public static boolean showOnlySelectedUnit = false;
    /**
     * Static and set in onCreate from the usable provider; onResume compares it with the provider
     * again and recreates the activity on a mismatch. Every map branch in the class tests it to
     * decide which of the paired Google or Mapbox fields is live.
     */
    public static boolean useMapbox;
    private static Circle accuracyCircle;
    /**
     * Recreated on every Mapbox location update: updateUserLocationMarker removes the previous
     * polygon and adds a new one at the new position and accuracy radius.
     */
    private static Polygon accuracyPolygon;
    /**
     * The static circle this instance created; comparing it with accuracyCircle tells
     * updateUserLocationMarker whether it may move the static one or must draw its own, and lets
     * onDestroy clear the static only while it still points at this instance's circle.
     */
    private Circle ownAccuracyCircle;
    /**
     * Kept so loadAdMarkers can detach the previous listener from the same reference before adding
     * a new one, and onDestroy can detach it; without this each drawRoute call would stack another
     * listener that redraws ad markers.
     */
    private ValueEventListener adsListener;
    private ValueEventListener geomarkerAdsListener;
    /**
     * Parsed in onCreate from the BUNDLE_KEY_screenMode extra and defaulting to resultados; it
     * selects the layout, the button wiring, the back behaviour and whether onResume records this
     * screen in NavigationStorage.
     */
    public ScreenMode screenMode;
    private AdView bannerAd;
    @Inject
    AppComponent appComponent;

    @Inject
    RealTimeDataSource realTimeSource;
    private MapboxMap mapboxMap;
    private GoogleMap googleMap;
    private com.google.android.gms.maps.model.Marker googleLocationMarker;
    private MarkerView myLocationMarkerView;
    private Timer unitsTimer;
    private Timer routeTimer;
    private TimerTask unitsTimerTask;
    private TimerTask routeTimerTask;
    private RealTimeClient realTimeClient;
    /**
     * Only the adapter for the active provider is created in initMap; drawRoute gives it the
     * marker-to-LegInfo map and installs it on the map.
     */
    GoogleInfoWindowAdapter googleInfoAdapter;
    MapboxInfoWindowAdapter mapboxInfoAdapter;
    /**
     * Fallback returned by resolveLocation when the client is disconnected or no location is
     * found; null until a first location is resolved.
     */
    private Location lastKnownLocation;
    /**
     * Overlay lists for the active provider are allocated in drawRoute and emptied by
     * clearMapOverlays; the other provider's lists stay null, which is why every removal loop
     * checks for null first.
     */
    private List<Marker> mapboxMarkers;
    /**
     * Maps each leg marker and each drop-off marker to the LegInfo the info-window adapter shows.
     * A new ConcurrentHashMap is made per drawRoute call; clearMapOverlays removes its markers
     * from the map but leaves the map object for drawRoute to replace.
     */
    private Map<Marker, LegInfo> mapboxMarkerInfo;
    /**
     * One inner list per leg with mototaxi stops, holding ids that name both a Mapbox image source
     * and the raster layer drawing it, so clearMapOverlays can remove each pair.
     */
    private List<List<String>> mototaxiSourceIds;
    private Map<com.google.android.gms.maps.model.Marker, LegInfo> googleMarkerInfo;
    /**
     * Google counterpart of mototaxiSourceIds: one inner list of ground overlays per leg that has
     * mototaxi stops.
     */
    private List<List<GroundOverlay>> mototaxiOverlays;
    private List<Polyline> googlePolylines;
    private List<com.mapbox.mapboxsdk.annotations.Polyline> mapboxPolylines;
    private List<com.google.android.gms.maps.model.Polygon> googlePolygons;
    private List<Polygon> mapboxPolygons;
    private FrameLayout mapContainer;
    private MapView mapView;
    private TMApp app;
    private GoogleApiClient apiClient;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    /**
     * Bounds of every drawn leg point, stored by drawRoute only when it is called with zoomLevel
     * greater than 0.
     */
    private LatLngBounds routeBounds;
    private com.google.android.gms.maps.model.Marker navigationMarker;
    /**
     * Set only in walk_guide mode from the BUNDLE_KEY_leg_index extra; when non-null the first
     * camera move frames this leg's from and to places instead of the whole trip.
     */
    private Leg focusedLeg;
    private Itinerary itinerary;
    /**
     * Latest result of the walking tracker; while the state is -2 its getId() indexes a point of
     * the walking leg's geometry used to draw the walk trace.
     */
    private DistToPolResult distToPolResult;
    /**
     * Filled by the first ad feed in loadAdMarkers and read when an ad marker is clicked, so a
     * click before the feed arrives loads a null URL.
     */
    private String adImageUrl;
    /**
     * Set just before an ad dialog is shown; the dialog's buttons subtract it from the click time
     * to log how many milliseconds the ad was on screen.
     */
    private Date adShownTime;
    private AlertDialog adDialog;
    /**
     * Filled by the first ad feed; each inner list holds a button label at index 0 and its link at
     * index 1, and its size, one or two, decides how many dialog buttons are wired.
     */
    private List<List<String>> firebaseLinks;
    /**
     * Markers from the first ad feed; replaced with a new list on each feed update, and marker
     * clicks are matched against it with contains.
     */
    private List<com.google.android.gms.maps.model.Marker> adMarkers;
    /**
     * Markers from the geomarker ad feed, each tagged with its GeomarkerAd; their visibility
     * follows the camera zoom through MarkerCulling.
     */
    private List<com.google.android.gms.maps.model.Marker> geoAdMarkers;
    /**
     * legs, legPointLists and legLatLngs are filled together in onCreate and share indexes: entry
     * i of each describes the itinerary's leg i, which the trackers and the walk-trace drawing
     * rely on.
     */
    private List<Leg> legs = new ArrayList<>();
    private List<List<RoutePoint>> legPointLists = new ArrayList<>();
    private List<List<LatLng>> legLatLngs = new ArrayList<>();
    private List<Itinerary> itineraries = new ArrayList<>();
    private CopyOnWriteArrayList<List<Unit>> unitLists = new CopyOnWriteArrayList<>();
    private int itineraryIndex = -1;
    /**
     * Tag under which initMap adds the Google map fragment, so recreateForMapChange can find and
     * remove it.
     */
    private String mapFragmentTag = "gmap_fragment_tag";
    /**
     * Records whether the current user marker was created rotated from a GPS bearing; when a
     * location switches between having and lacking a bearing, the marker is removed and recreated
     * in the other style instead of just moved.
     */
    private boolean rotating = false;
    /**
     * Last rounded compass reading from onSensorChanged; the camera listeners fall back to it to
     * keep the marker's heading when no usable GPS bearing applies.
     */
    private Float lastCompassHeading = null;
    /**
     * True until either provider's map-ready callback runs; zoomToBounds does nothing while it is
     * set, and drawRoute draws only once it is cleared or a Mapbox map exists.
     */
    private boolean mapNotReady = true;
    /**
     * Set when the device has an orientation sensor (initMap) and when sensor tracking starts;
     * refreshLocationTracking reads it to choose fast or slow updates, and
     * updateUserLocationMarker reads it to keep one plain marker that is only moved.
     */
    private AtomicBoolean navigating = new AtomicBoolean(false);
    /**
     * While true, the camera listeners rotate the user marker from the compass reading rather than
     * from the GPS bearing.
     */
    private AtomicBoolean mapLocked = new AtomicBoolean(false);
    /**
     * Walking tracker advanced on every location update by NavigationTracker.update; its state
     * code and three leg indexes are written to preferences whenever any of them changes.
     */
    NavigationState navigationState = new NavigationState();
    /**
     * Base width of Mapbox route lines, scaled in drawRoute by a resource fraction.
     */
    private float lineWidth = 3.0F;
    /**
     * Second tracker run on the same locations with navigationParameters; only changes of its
     * current leg move currentLegIndex.
     */
    NavigationState transitNavigationState = new NavigationState();
    /**
     * Written from location callbacks and read by the units TimerTask on the Timer thread, hence
     * atomic; -1 means no leg, in which case the task fetches nothing, and clearMapOverlays resets
     * it to -1.
     */
    private AtomicInteger currentLegIndex = new AtomicInteger(-1);
    /**
     * Point id of the last walk-trace circle drawn, so a location that maps to the same point as
     * the previous one adds no second circle.
     */
    private int lastWalkPoint = -1;
    private int lastLegIndex = -1;
    private AtomicInteger updateCounter = new AtomicInteger();
    /**
     * Counts location updates modulo 10 and reports the location when it reaches 0; starting at 6
     * makes the fourth update the first reported (7, 8, 9, 0), then every tenth after that.
     */
    private int locationUpdateCounter = 6;
    private Date sensorStartTime;
    private Date startDate = null;
    private Date endDate = null;
    private final SharedState sharedState = new SharedState();
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * runnables posted from the units TimerTask run on that thread, where map objects and toasts
     * may be touched.
     */
    final Handler uiHandler2 = new Handler();
    /**
     * Replaced on each units tick with the fetched vehicles and emptied when none come back;
     * copy-on-write so a reader on another thread iterates a consistent snapshot while the timer
     * thread rewrites it.
     */
    public CopyOnWriteArrayList<Unit> realTimeUnits = new CopyOnWriteArrayList<>();
    /**
     * Vehicle markers and heading polygons for the active provider; filled by the posted units
     * runnable and emptied by clearUnitMarkers, both on the main thread.
     */
    private CopyOnWriteArrayList<com.google.android.gms.maps.model.Marker> googleUnitMarkers = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Marker> mapboxUnitMarkers = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<com.google.android.gms.maps.model.Polygon> googleInstantOrientations = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Polygon> mapboxInstantOrientations = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<com.google.android.gms.maps.model.Polygon> googleLongOrientations = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Polygon> mapboxLongOrientations = new CopyOnWriteArrayList<>();
    /**
     * When true the units TimerTask returns before fetching, so vehicles and the bus panel stay as
     * last drawn.
     */
    public AtomicBoolean updatesPaused = new AtomicBoolean(false);

    /**
     * Result code 502 tells the starting activity the user asked for other routes;
     * onBoardingAlarmClick returns 501 the same way, so the caller can tell the two buttons apart.
     */
    private void onOtherRoutesClick(View v) {
        this.trackButton("btn_ver_otras_rut");
        this.setResult(502);
        this.finish();
    }

    private void onBackToDetailsClick(View v) {
        this.trackButton("btn_volver_a_detalles");
        this.onBackPressed();
    }

    /**
     * Opens a chat through WhatsAppHelper with a prefilled request for help with the walking guide
     * that names the app.
     */
    private void onWalkHelpClick(View v) {
        this.trackButton("btn_help_open_ws");
        this.openWhatsAppChat("Hola, necesito ayuda en la guía de caminata con " + WhatsAppHelper.Companion.getAppName() + "!");
    }

    /**
     * pendingMessage is set before open so the bridge has the target route and method ready when
     * it starts; the other bridge buttons follow the same order.
     */
    private void onOtherRoutesFlutterClick(View v) {
        this.trackButton("btn_ver_otras_rutas_f");
        FlutterBridge.pendingMessage = new MessageForFlutter("/other_routes", Method.NAV_WITH_GIVEN_ROUTE);
        FlutterBridge.open(this);
    }

    private void onTripDetailsClick(View v) {
        this.trackButton("btn_detalles_viaje_f");
        FlutterBridge.pendingMessage = new MessageForFlutter("/arpu_details_trip", Method.NAV_WITH_GIVEN_ROUTE);
        FlutterBridge.open(this);
    }

    /**
     * Sends the same message as onTripDetailsClick; the two differ only in the tracked button
     * name.
     */
    private void onMoreDetailsClick(View v) {
        this.trackButton("btn_ver_mas_detalles_f");
        FlutterBridge.pendingMessage = new MessageForFlutter("/arpu_details_trip", Method.NAV_WITH_GIVEN_ROUTE);
        FlutterBridge.open(this);
    }

    /**
     * Uses NAV_TO_PT_ALARM_ACTIVATION with an empty route string, unlike the other bridge buttons.
     */
    private void onRemindMeFlutterClick(View v) {
        this.trackButton("btn_avisame_f");
        FlutterBridge.pendingMessage = new MessageForFlutter("", Method.NAV_TO_PT_ALARM_ACTIVATION);
        FlutterBridge.open(this);
    }

    private void onResultsHelpClick(View v) {
        this.trackButton("btn_open_ws");
        this.openWhatsAppChat("Hola, necesito ayuda con la pantalla de resultados de " + WhatsAppHelper.Companion.getAppName() + "!");
    }

    /**
     * Builds a one-step tutorial that points at btnAvisameDondeBajar and quotes the current text
     * of txt_avisarme_donde_bajar, which in resultados mode may have been replaced from remote
     * config. The focus view's width is read here, so the view must already be laid out; onResume
     * posts this call 500 ms after the first resume.
     */
    private void showBoardingTutorial() {
        ArrayList steps = new ArrayList<>(5);
        View focus = this.findViewById(R.id.btnAvisameDondeBajar);
        String focusText = ((TextView) this.findViewById(R.id.txt_avisarme_donde_bajar)).getText().toString();
        steps.add(new s5.c_2.b_2(this).e(focus).f(new r5.a_2(focus.getWidth())).k("").j("Para iniciar el viaje apreta\n\"" + focusText + "\"").g());
        h_2.v(this).p(R.color.onb_pr_sp_color).n(600L).q(steps).m(true).o(new BoardingTutorialListener(this)).s();
    }

    /**
     * Removes every overlay that drawRoute and the first ad feed put on the map, for whichever
     * provider's lists are non-null. Marker and polyline lists are emptied and kept, while polygon
     * and mototaxi lists are set to null; drawRoute allocates fresh ones either way. Markers held
     * as keys of the LegInfo maps are removed but the maps are left for drawRoute to replace.
     * Geomarker ad markers are left alone; the geomarker feed removes them on its next update.
     * Ending with clearUnitMarkers and currentLegIndex at -1 stops the units timer from fetching
     * until the transit tracker picks a leg again.
     */
    private void clearMapOverlays() {
        if (this.adMarkers != null) {
            for (com.google.android.gms.maps.model.Marker marker : this.adMarkers) {
                marker.remove();
            }
            this.adMarkers.clear();
        }

        if (this.mapboxMarkers != null) {
            for (Marker marker : this.mapboxMarkers) {
                marker.remove();
            }
            this.mapboxMarkers.clear();
        }

        if (this.googlePolylines != null) {
            for (Polyline polyline : this.googlePolylines) {
                polyline.remove();
            }
            this.googlePolylines.clear();
        }

        if (this.mapboxPolylines != null) {
            for (com.mapbox.mapboxsdk.annotations.Polyline polyline : this.mapboxPolylines) {
                polyline.remove();
            }
            this.mapboxPolylines.clear();
        }

        if (this.googlePolygons != null) {
            for (com.google.android.gms.maps.model.Polygon polygon : this.googlePolygons) {
                polygon.remove();
            }
            this.googlePolygons = null;
        }

        if (this.mapboxPolygons != null) {
            for (Polygon polygon : this.mapboxPolygons) {
                polygon.remove();
            }
            this.mapboxPolygons = null;
        }

        if (this.googleMarkerInfo != null) {
            for (Map.Entry<com.google.android.gms.maps.model.Marker, LegInfo> entry : this.googleMarkerInfo.entrySet()) {
                entry.getKey().remove();
            }
        }

        if (this.mapboxMarkerInfo != null) {
            for (Map.Entry<Marker, LegInfo> entry : this.mapboxMarkerInfo.entrySet()) {
                entry.getKey().remove();
            }
        }

        if (this.mototaxiOverlays != null) {
            for (List<GroundOverlay> overlays : this.mototaxiOverlays) {
                if (overlays != null) {
                    for (GroundOverlay overlay : overlays) {
                        overlay.remove();
                    }
                }
            }
            this.mototaxiOverlays = null;
        }

        // Each id names both a source and the raster layer reading it; the layer is removed before
        // the source because the layer refers to the source of the same id.
        if (this.mototaxiSourceIds != null) {
            for (List<String> mapboxLayerIds : this.mototaxiSourceIds) {
                if (mapboxLayerIds != null) {
                    for (String mapboxLayerId : mapboxLayerIds) {
                        if (this.mapboxMap != null) {
                            this.mapboxMap.removeLayer(mapboxLayerId);
                            this.mapboxMap.removeSource(mapboxLayerId);
                        }
                    }
                }
            }
            this.mototaxiSourceIds = null;
        }

        this.clearUnitMarkers();
        this.currentLegIndex.set(-1);
    }

    private void openWhatsAppChat(String message) {
        WhatsAppHelper.Companion.openChat(this, message);
    }

    /**
     * commitNowAllowingStateLoss applies the removal synchronously, so the fragment is gone before
     * recreate() runs, and it tolerates being called after the activity state was saved.
     */
    private void removeFragmentByTag(String tag) {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNowAllowingStateLoss();
            transaction.setTransition(8194);
        }

    }

    /**
     * Shows the popup for a tapped place marker: the image comes from pl.img and pl.btns decides
     * the buttons. With one button btn1 gets weight 1 and btn2 weight 0 so btn1 fills the row;
     * with two both are wired; with none or more than two no button text or handler is set,
     * leaving only the close icon. Each button logs a view_item event with the milliseconds since
     * shownAt, opens its link with ACTION_VIEW and dismisses. The dialog is not cancelable, so the
     * back key does not close it.
     */
    private void showPlaceDialog(final PlaceWithImageAndIcon pl) {
        View popupView = this.getLayoutInflater().inflate(R.layout.r3_advertising_geolocation, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(popupView);
        TextView btn1 = (TextView) popupView.findViewById(R.id.btn1);
        TextView btn2 = (TextView) popupView.findViewById(R.id.btn2);
        ImageView ivGeo = (ImageView) popupView.findViewById(R.id.ivGeo);
        String iconUrl = UiUtils.resolveImageUrl(pl.img, this);
        Glide.with(this).asBitmap().load(iconUrl).into(ivGeo);
        ImageView btnClose = (ImageView) popupView.findViewById(R.id.btnClose);
        LinearLayout llContentDialog = (LinearLayout) popupView.findViewById(R.id.llContentDialog);
        final List buttons = pl.btns;
        final int buttonCount = buttons == null ? 0 : buttons.size();
        // Captured before the dialog is shown so every click handler measures from the same
        // instant.
        final Date shownAt = new Date();
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        if (buttonCount == 1) {
            btn1.setText(((PlaceWithImageAndIcon.Button) buttons.get(0)).txt);
            btn1.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            btn2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.0F));
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a click 2,500 ms after the dialog appeared logs value 2500.0 under
                    // ClickBtn00AndImpression.
                    long elapsedMillis = (new Date()).getTime() - shownAt.getTime();
                    Bundle params = new Bundle();
                    params.putString("item_category", "NotSoOftenPlace");
                    params.putString("item_name", "ClickBtn00AndImpression");
                    params.putDouble("value", (double) elapsedMillis);
                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                    String url = ((PlaceWithImageAndIcon.Button) buttons.get(0)).link;
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    ArpuItineraryMapActivity.this.startActivity(i);
                    dialog.dismiss();
                }
            });
        } else if (buttonCount == 2) {
            btn1.setText(((PlaceWithImageAndIcon.Button) buttons.get(0)).txt);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long elapsedMillis = (new Date()).getTime() - shownAt.getTime();
                    Bundle params = new Bundle();
                    params.putString("item_category", "NotSoOftenPlace");
                    params.putString("item_name", "ClickBtn00AndImpression");
                    params.putDouble("value", (double) elapsedMillis);
                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                    String url = ((PlaceWithImageAndIcon.Button) buttons.get(0)).link;
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    ArpuItineraryMapActivity.this.startActivity(i);
                    dialog.dismiss();
                }
            });
            btn2.setText(((PlaceWithImageAndIcon.Button) buttons.get(1)).txt);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long elapsedMillis = (new Date()).getTime() - shownAt.getTime();
                    Bundle params = new Bundle();
                    params.putString("item_category", "NotSoOftenPlace");
                    params.putString("item_name", "ClickBtn01AndImpression");
                    params.putDouble("value", (double) elapsedMillis);
                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                    String url = ((PlaceWithImageAndIcon.Button) buttons.get(1)).link;
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    ArpuItineraryMapActivity.this.startActivity(i);
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
        // Closing also logs an impression with the elapsed time, tagged GeoAdvertising rather than
        // NotSoOftenPlace.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                long elapsedMillis = (new Date()).getTime() - shownAt.getTime();
                Bundle params = new Bundle();
                params.putString("item_category", "GeoAdvertising");
                params.putString("item_name", "OnlyImpression");
                params.putDouble("value", (double) elapsedMillis);
                ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
            }
        });
        // The image click logs an event without a duration and leaves the dialog open.
        ivGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString("item_category", "NotSoOftenPlace");
                params.putString("item_name", "ImageClicked");
                ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
            }
        });
    }

    /**
     * Places the user marker for a location on the active provider, choosing among three cases.
     * While navigating, one plain marker is moved or created. Without a bearing, a plain marker is
     * moved if the current one is not rotated, otherwise replaced. With a bearing, a rotated
     * marker is turned and moved if the current one is rotated, otherwise replaced. rotating
     * records which style is current, and the accuracy overlay is redrawn afterwards. Returns
     * without drawing when the active provider's map is not ready.
     */
    private void updateUserLocationMarker(Location location) {
        com.mapbox.mapboxsdk.geometry.LatLng myLatLng = new com.mapbox.mapboxsdk.geometry.LatLng(location.getLatitude(), location.getLongitude());
        LatLng googlePos = new LatLng(location.getLatitude(), location.getLongitude());
        // One of two fixed values chosen by whether the device has an orientation sensor, passed
        // as the pin for plain markers; rotated markers always use the value of the sensor case.
        int locationPin = this.getOrientationSensorHolder() != null ? 2131231302 : 2131231301;
        float radius = 0.0F;
        if (useMapbox) {
            if (this.mapboxMap == null) {
                return;
            }

            if (this.navigating.get()) {
                MarkerView markerView = this.myLocationMarkerView;
                if (markerView != null) {
                    // The marker object itself is the lock, matching the camera listeners,
                    // onSensorChanged and onPause, which also lock it before changing it.
                    synchronized (markerView) {
                        this.myLocationMarkerView.setPosition(myLatLng);
                    }
                } else {
                    this.myLocationMarkerView = MapMarkers.addMapboxLocationMarker(this.app, googlePos, this.mapboxMap, locationPin);
                }
            } else if (!location.hasBearing()) {
                MarkerView markerView = this.myLocationMarkerView;
                if (!this.rotating && markerView != null) {
                    synchronized (markerView) {
                        this.myLocationMarkerView.setPosition(myLatLng);
                    }
                } else {
                    if (markerView != null) {
                        synchronized (markerView) {
                            this.myLocationMarkerView.remove();
                        }
                        this.myLocationMarkerView = null;
                    }

                    this.myLocationMarkerView = MapMarkers.addMapboxLocationMarker(this.app, googlePos, this.mapboxMap, locationPin);
                }

                this.rotating = false;
            } else {
                // The rotation formula makes the GPS bearing relative to the camera bearing: with
                // camera bearing 90 and GPS bearing 45, (360 - 90 + 45) % 360 = 315. Adding 360
                // keeps the sum non-negative before the modulo for bearings between 0 and 360.
                float heading = (float) this.mapboxMap.getCameraPosition().bearing;
                MarkerView markerView = this.myLocationMarkerView;
                if (this.rotating && markerView != null) {
                    synchronized (markerView) {
                        this.myLocationMarkerView.setPosition(myLatLng);
                        this.myLocationMarkerView.setRotation((360.0F - heading + location.getBearing()) % 360.0F);
                    }
                } else {
                    if (markerView != null) {
                        synchronized (markerView) {
                            this.myLocationMarkerView.remove();
                        }
                        this.myLocationMarkerView = null;
                    }

                    this.myLocationMarkerView = MapMarkers.addMapboxRotatedMarker(this.app, googlePos, this.mapboxMap, 2131231302, (360.0F - heading + location.getBearing()) % 360.0F);
                }

                this.rotating = true;
            }

            // A negative accuracy leaves radius at 0, so the overlay shrinks to a point rather
            // than getting a negative size.
            float accuracy = location.getAccuracy();
            if (!(accuracy < 0.0F)) {
                radius = accuracy;
            }

            if (accuracyPolygon != null) {
                accuracyPolygon.remove();
            }

            accuracyPolygon = MapMarkers.addMapboxAccuracyCircle(googlePos, this.mapboxMap, this.getResources().getColor(R.color.rrLightGrayTransparentMb), radius);
        } else {
            if (this.googleMap == null) {
                return;
            }

            if (this.navigating.get()) {
                com.google.android.gms.maps.model.Marker marker = this.googleLocationMarker;
                if (marker != null) {
                    synchronized (marker) {
                        this.googleLocationMarker.setPosition(googlePos);
                    }
                } else {
                    this.googleLocationMarker = MapMarkers.addLocationMarker(googlePos, this.googleMap, locationPin);
                }
            } else if (!location.hasBearing()) {
                com.google.android.gms.maps.model.Marker marker = this.googleLocationMarker;
                if (!this.rotating && marker != null) {
                    synchronized (marker) {
                        this.googleLocationMarker.setPosition(googlePos);
                    }
                } else {
                    if (marker != null) {
                        synchronized (marker) {
                            this.googleLocationMarker.remove();
                        }
                        this.googleLocationMarker = null;
                    }

                    this.googleLocationMarker = MapMarkers.addLocationMarker(googlePos, this.googleMap, locationPin);
                }

                this.rotating = false;
            } else {
                float cameraBearing = this.googleMap.getCameraPosition().bearing;
                com.google.android.gms.maps.model.Marker marker = this.googleLocationMarker;
                if (this.rotating && marker != null) {
                    synchronized (marker) {
                        this.googleLocationMarker.setPosition(googlePos);
                        this.googleLocationMarker.setRotation((360.0F - cameraBearing + location.getBearing()) % 360.0F);
                    }
                } else {
                    if (marker != null) {
                        synchronized (marker) {
                            this.googleLocationMarker.remove();
                        }
                        this.googleLocationMarker = null;
                    }

                    this.googleLocationMarker = MapMarkers.addRotatedMarker(googlePos, this.googleMap, 2131231302, (360.0F - cameraBearing + location.getBearing()) % 360.0F);
                }

                this.rotating = true;
            }

            float accuracy = location.getAccuracy();
            if (!(accuracy < 0.0F)) {
                radius = accuracy;
            }

            // The Google accuracy circle is static and created once per activity instance, then
            // only moved and resized on later fixes.
            if (accuracyCircle == null || accuracyCircle != this.ownAccuracyCircle) {
                // Reached when no static circle exists or another instance replaced it: this
                // instance drops its own circle, adds a new one and records it in both fields, so
                // later updates take the move-and-resize branch.
                if (this.ownAccuracyCircle != null) {
                    this.ownAccuracyCircle.remove();
                }
                accuracyCircle = MapMarkers.addAccuracyCircle(googlePos, this.googleMap, this.getResources().getColor(R.color.rrLightGrayTransparent), radius);
                this.ownAccuracyCircle = accuracyCircle;
            } else {
                accuracyCircle.setRadius(radius);
                accuracyCircle.setCenter(googlePos);
            }
        }

    }

    /**
     * Needs a connected client. With an orientation sensor it switches to navigation: sets
     * navigating, checks settings for and requests the fast location rate, shows the navigation
     * marker, stamps sensorStartTime and registers for sensor events, after which onSensorChanged
     * turns the user marker. Without a sensor it only hides the navigation marker.
     */
    private void startSensorTracking() {
        if (this.apiClient != null && this.apiClient.isConnected()) {
            Sensor ors = this.orientationSensor;
            if (ors != null) {
                this.navigating.set(true);
                this.requestLocationSettings(fastLocationRequest, null);
                if (this.navigationMarker != null) {
                    this.navigationMarker.setVisible(true);
                }

                this.requestHighFrequencyUpdates();
                this.sensorStartTime = new Date();
                this.sensorManager.registerListener(this, ors, 2);
                int legWalkingInd = this.navigationState.legWalking;
            } else if (this.navigationMarker != null) {
                this.navigationMarker.setVisible(false);
            }

        }
    }

    /**
     * keepNavigating true, passed from onStop, leaves navigating set and the location rate
     * untouched, so when the client reconnects onConnected calls refreshLocationTracking and
     * sensor tracking resumes; false clears the flag and drops to the slow rate.
     */
    private void stopSensorTracking(boolean keepNavigating) {
        Sensor ors = this.orientationSensor;
        if (ors != null) {
            if (!keepNavigating) {
                this.navigating.set(false);
            }

            this.sensorManager.unregisterListener(this, ors);
            if (this.sensorStartTime != null) {
                long timeSpan = (new Date()).getTime() - this.sensorStartTime.getTime();
            }

            if (this.navigationMarker != null) {
                this.navigationMarker.setVisible(false);
            }

            if (!keepNavigating) {
                this.requestLowFrequencyUpdates();
            }

        }
    }

    /**
     * Assumes the itinerary has at least one leg; with none, get(size - 1) throws. On Mapbox it
     * installs the camera listener that keeps the user marker's heading and frames the route at
     * once; on Google it installs the marker-click dispatcher and waits for the map-loaded
     * callback before framing. Both end with drawRoute(legs, 0), which leaves routeBounds unset.
     */
    private void setupMapListeners() {
        final List<LatLng> lastLegPoints = this.legLatLngs.get(this.legLatLngs.size() - 1);
        if (useMapbox) {
            this.mapboxMap.setOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    // Every camera move re-reads the location with forceRefresh, which also
                    // repositions the marker, then rotates it: GPS bearing when navigating and not
                    // locked, otherwise the last compass heading, and no rotation change when
                    // neither applies.
                    CameraPosition camPos = ArpuItineraryMapActivity.this.mapboxMap.getCameraPosition();
                    if (ArpuItineraryMapActivity.this.myLocationMarkerView != null && ArpuItineraryMapActivity.this.apiClient != null && ArpuItineraryMapActivity.this.apiClient.isConnected()) {
                        Location loc = ArpuItineraryMapActivity.this.resolveLocation(true, false);
                        if (loc != null && loc.hasBearing() && ArpuItineraryMapActivity.this.navigating.get() && !ArpuItineraryMapActivity.this.mapLocked.get()) {
                            float trueHeading = loc.getBearing();
                            synchronized (ArpuItineraryMapActivity.this.myLocationMarkerView) {
                                ArpuItineraryMapActivity.this.myLocationMarkerView.setRotation((360.0F - (float) camPos.bearing + trueHeading) % 360.0F);
                            }
                        } else if (ArpuItineraryMapActivity.this.lastCompassHeading != null) {
                            synchronized (ArpuItineraryMapActivity.this.myLocationMarkerView) {
                                ArpuItineraryMapActivity.this.myLocationMarkerView.setRotation((360.0F - (float) camPos.bearing + ArpuItineraryMapActivity.this.lastCompassHeading) % 360.0F);
                            }
                        }

                    }
                }
            });
            // Without a focused leg the camera frames the first point of the first leg and the
            // last point of the last leg.
            if (this.focusedLeg == null) {
                this.zoomToBounds(this.legLatLngs.get(0).get(0), lastLegPoints.get(lastLegPoints.size() - 1));
            } else {
                this.zoomToLeg(this.focusedLeg);
            }
        } else {
            // Click dispatch where the first match wins: ad markers, geomarker ads, the user's own
            // marker, then any other tagged marker as a place. Returning true consumes the click,
            // so the map skips its default info window and camera move; returning false for
            // untagged leg markers lets the info-window adapter show their LegInfo.
            this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                    if (ArpuItineraryMapActivity.this.adMarkers != null && ArpuItineraryMapActivity.this.adMarkers.contains(marker)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("marker_type", "marker_advertising");
                        ArpuItineraryMapActivity.this.logEventWithBundle("btn", "marker", bundle);
                        Log.d("ArpuItMap", "onMarkerClick advertising");
                        Activity activity = ArpuItineraryMapActivity.this;
                        if (activity == null) {
                            return true;
                        }
                        View popupView = activity.getLayoutInflater().inflate(R.layout.r3_advertising_geolocation, null);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        dialogBuilder.setView(popupView);
                        TextView btn1 = (TextView) popupView.findViewById(R.id.btn1);
                        TextView btn2 = (TextView) popupView.findViewById(R.id.btn2);
                        ImageView ivGeo = (ImageView) popupView.findViewById(R.id.ivGeo);
                        // The listener returns false on success so the bitmap reaches ivGeo, and
                        // true on failure so Glide does not pass the failure to the target,
                        // leaving the image view as inflated.
                        Glide.with(activity).asBitmap().load(ArpuItineraryMapActivity.this.adImageUrl).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> requestTarget, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> requestTarget, boolean isFirstResource) {
                                return true;
                            }
                        }).into(ivGeo);
                        ImageView btnClose = (ImageView) popupView.findViewById(R.id.btnClose);
                        LinearLayout llContentDialog = (LinearLayout) popupView.findViewById(R.id.llContentDialog);
                        // Same button rule as showPlaceDialog: one link widens btn1 to the whole
                        // row, two links wire both buttons, any other count wires none.
                        int buttonCount = ArpuItineraryMapActivity.this.firebaseLinks == null ? 0 : ArpuItineraryMapActivity.this.firebaseLinks.size();
                        if (buttonCount == 1) {
                            btn1.setText((CharSequence) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(0)).get(0));
                            btn1.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
                            btn2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.0F));
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // adShownTime is read at click time, so it holds the moment
                                    // this dialog was shown even though it is assigned after this
                                    // handler is built.
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising");
                                    params.putString("item_name", "ClickBtn00AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(0)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                        } else if (buttonCount == 2) {
                            btn1.setText((CharSequence) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(0)).get(0));
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising");
                                    params.putString("item_name", "ClickBtn00AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(0)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                            btn2.setText((CharSequence) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(1)).get(0));
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising");
                                    params.putString("item_name", "ClickBtn01AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) ArpuItineraryMapActivity.this.firebaseLinks.get(1)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                        }

                        // The dialog is stored in a field because the button handlers above look
                        // it up when clicked; it is created after they are built and before any
                        // click can reach them.
                        ArpuItineraryMapActivity.this.adDialog = dialogBuilder.create();
                        ArpuItineraryMapActivity.this.adDialog.setCancelable(false);
                        ArpuItineraryMapActivity.this.adShownTime = new Date();
                        ArpuItineraryMapActivity.this.adDialog.show();
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArpuItineraryMapActivity.this.adDialog.dismiss();
                                long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                Bundle params = new Bundle();
                                params.putString("item_category", "GeoAdvertising");
                                params.putString("item_name", "OnlyImpression");
                                params.putDouble("value", (double) elapsedMillis);
                                ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                            }
                        });
                        ivGeo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        return true;
                    }
                    if (ArpuItineraryMapActivity.this.geoAdMarkers != null && ArpuItineraryMapActivity.this.geoAdMarkers.contains(marker)) {
                        Log.d("ArpuItMap", "onMarkerClick advertising2");
                        Activity activity = ArpuItineraryMapActivity.this;
                        if (activity == null) {
                            return true;
                        }
                        View popupView = activity.getLayoutInflater().inflate(R.layout.r3_advertising_geolocation, null);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        dialogBuilder.setView(popupView);
                        TextView btn1 = (TextView) popupView.findViewById(R.id.btn1);
                        TextView btn2 = (TextView) popupView.findViewById(R.id.btn2);
                        ImageView ivGeo = (ImageView) popupView.findViewById(R.id.ivGeo);
                        // The tag was set to the GeomarkerAd when the geomarker feed added this
                        // marker.
                        final GeomarkerAd ad = (GeomarkerAd) marker.getTag();
                        String imgUrl = UiUtils.resolveImageUrl(ad.img, activity);
                        Glide.with(activity).asBitmap().load(imgUrl).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> requestTarget, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> requestTarget, boolean isFirstResource) {
                                return true;
                            }
                        }).into(ivGeo);
                        ImageView btnClose = (ImageView) popupView.findViewById(R.id.btnClose);
                        LinearLayout llContentDialog = (LinearLayout) popupView.findViewById(R.id.llContentDialog);
                        // Each entry of ad.link is a list with the label at index 0 and the URL at
                        // index 1, the same shape as firebaseLinks.
                        final List links = ad.link;
                        int buttonCount = links == null ? 0 : links.size();
                        if (buttonCount == 1) {
                            btn1.setText((CharSequence) ((List) links.get(0)).get(0));
                            btn1.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
                            btn2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.0F));
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Geomarker events also carry the ad's image path and
                                    // coordinates, so clicks can be told apart per ad.
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising2");
                                    params.putString("img", ad.img);
                                    params.putString("latlon", ad.lat + "," + ad.lon);
                                    params.putString("item_name", "ClickBtn00AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) links.get(0)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                        } else if (buttonCount == 2) {
                            btn1.setText((CharSequence) ((List) links.get(0)).get(0));
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising2");
                                    params.putString("img", ad.img);
                                    params.putString("latlon", ad.lat + "," + ad.lon);
                                    params.putString("item_name", "ClickBtn00AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) links.get(0)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                            btn2.setText((CharSequence) ((List) links.get(1)).get(0));
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                    Bundle params = new Bundle();
                                    params.putString("item_category", "GeoAdvertising2");
                                    params.putString("img", ad.img);
                                    params.putString("latlon", ad.lat + "," + ad.lon);
                                    params.putString("item_name", "ClickBtn01AndImpression");
                                    params.putDouble("value", (double) elapsedMillis);
                                    ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                                    String url = (String) ((List) links.get(1)).get(1);
                                    Intent i = new Intent("android.intent.action.VIEW");
                                    i.setData(Uri.parse(url));
                                    ArpuItineraryMapActivity.this.startActivity(i);
                                    ArpuItineraryMapActivity.this.adDialog.dismiss();
                                }
                            });
                        }

                        ArpuItineraryMapActivity.this.adDialog = dialogBuilder.create();
                        ArpuItineraryMapActivity.this.adDialog.setCancelable(false);
                        ArpuItineraryMapActivity.this.adShownTime = new Date();
                        ArpuItineraryMapActivity.this.adDialog.show();
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArpuItineraryMapActivity.this.adDialog.dismiss();
                                long elapsedMillis = (new Date()).getTime() - ArpuItineraryMapActivity.this.adShownTime.getTime();
                                Bundle params = new Bundle();
                                params.putString("item_category", "GeoAdvertising2");
                                params.putString("img", ad.img);
                                params.putString("latlon", ad.lat + "," + ad.lon);
                                params.putString("item_name", "OnlyImpression");
                                params.putDouble("value", (double) elapsedMillis);
                                ArpuItineraryMapActivity.this.analytics.logEvent("view_item", params);
                            }
                        });
                        return true;
                    }
                    // The user's own marker is matched by id and swallows the click, so it opens
                    // neither a popup nor an info window.
                    if (ArpuItineraryMapActivity.this.googleLocationMarker != null && marker.getId().equals(ArpuItineraryMapActivity.this.googleLocationMarker.getId())) {
                        return true;
                    }
                    // Any other tagged marker is cast to PlaceWithImageAndIcon, so code that tags
                    // markers on this map must use that type or the cast throws.
                    if (marker.getTag() != null) {
                        PlaceWithImageAndIcon pl = (PlaceWithImageAndIcon) marker.getTag();
                        ArpuItineraryMapActivity.this.showPlaceDialog(pl);
                        return true;
                    }
                    return false;
                }
            });
            // Framing waits for the map-loaded callback because a bounds camera update needs the
            // map view to have its size; fitRouteOnMapLoaded also adds bottom padding.
            this.googleMap.setOnMapLoadedCallback(() -> ArpuItineraryMapActivity.this.fitRouteOnMapLoaded(lastLegPoints));
        }

        this.drawRoute(this.legs, 0);
    }

    /**
     * Creates the map for the active provider and the matching info-window adapter, then builds
     * the API client. On Mapbox it builds a MapView with a fixed starting camera at zoom 10,
     * rotate gestures on and tilt, compass and attribution off, and forwards onCreate, which the
     * MapView needs before use; onStart, onResume, onPause, onStop and onLowMemory are forwarded
     * from their own methods. On Google it puts a SupportMapFragment into the container under
     * mapFragmentTag and asks for onMapReady. Either ready path clears mapNotReady and calls
     * configureMap.
     */
    private void initMap(Bundle savedInstanceState) {
        if (useMapbox) {
            MapboxMapOptions options = new MapboxMapOptions();
            options.camera((new CameraPosition.Builder()).target(new com.mapbox.mapboxsdk.geometry.LatLng(-12.083664, -77.033682)).zoom(10D).build());
            options.rotateGesturesEnabled(true);
            options.compassEnabled(false);
            options.tiltGesturesEnabled(false);
            options.styleUrl(TMApp.MAPBOX_STYLE_URL);
            options.attributionEnabled(false);
            options.compassGravity(83);
            this.mapView = new MapView(this, options);
            this.mapView.onCreate(savedInstanceState);
            this.mapContainer.addView(this.mapView);
            this.mapView.getMapAsync(new com.mapbox.mapboxsdk.maps.OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap map) {
                    // The Mapbox path sets geocoding to PELIAS unconditionally; the Google path
                    // picks the source from remote config in onMapReady.
                    GeocoderLocator.setGeocoderSource(GeocoderSource.PELIAS);
                    ArpuItineraryMapActivity.this.mapboxMap = map;
                    ArpuItineraryMapActivity.this.mapNotReady = false;
                    ArpuItineraryMapActivity.this.configureMap();
                }
            });
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment, this.mapFragmentTag).commitAllowingStateLoss();
            mapFragment.getMapAsync(this);
        }

        if (useMapbox) {
            this.mapboxInfoAdapter = new MapboxInfoWindowAdapter(this.getLayoutInflater(), this.app);
        } else {
            this.googleInfoAdapter = new GoogleInfoWindowAdapter(this.getLayoutInflater(), this.app);
        }

        // Built here but connected in onStart; with an orientation sensor navigating starts true,
        // so the first connection goes straight to sensor tracking at the fast rate.
        this.apiClient = this.buildApiClient();
        if (this.getOrientationSensorHolder() != null) {
            this.navigating.set(true);
        }

    }

    /**
     * Removing the map fragment first keeps the recreated activity from restoring the old
     * provider's fragment from saved state before onCreate picks the new provider.
     */
    private void recreateForMapChange() {
        Logger.log("recreating activity in order to change map");
        this.removeFragmentByTag(this.mapFragmentTag);
        this.recreate();
    }

    /**
     * Runs from each map-ready callback and from onStart and returns early if the active map or
     * the app is missing, so setupMapListeners runs only with a usable map. On Google it routes
     * camera changes to onCameraChange and turns off the location button, compass, toolbar and
     * zoom controls while keeping rotate gestures. On Mapbox it installs an empty camera listener
     * that setupMapListeners replaces right after.
     */
    private void configureMap() {
        if (useMapbox) {
            if (this.mapboxMap == null || this.app == null) {
                return;
            }

            this.mapboxMap.setOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                }
            });
        } else {
            if (this.googleMap == null || this.app == null) {
                return;
            }

            UiSettings googleUiSettings = this.googleMap.getUiSettings();
            this.googleMap.setOnCameraChangeListener(this);
            googleUiSettings.setMyLocationButtonEnabled(false);
            googleUiSettings.setCompassEnabled(false);
            googleUiSettings.setMapToolbarEnabled(false);
            googleUiSettings.setRotateGesturesEnabled(true);
            googleUiSettings.setZoomControlsEnabled(false);
        }

        this.setupMapListeners();
    }

    /**
     * Subscribes to two Firebase feeds that draw ad markers near the given legs, on Google maps
     * only. Each listener is detached from its reference before a new one is attached, so repeated
     * drawRoute calls keep one listener per feed. Both feeds load icons with Glide and add markers
     * when bitmaps arrive, which can be well after this method and the listener have returned.
     */
    private void loadAdMarkers(final List<Leg> legs) {
        if (this.adsListener != null) {
            AppInitializer.adsReference().removeEventListener(this.adsListener);
        }
        this.adsListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("firebase error", databaseError.toString());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The first feed is one config node; it is drawn only when its enable child prints
                // as "1", whether stored as a number or a string.
                Object valEnable = dataSnapshot.child("enable").getValue();
                if (valEnable != null && valEnable.toString().equals("1") && !ArpuItineraryMapActivity.useMapbox) {
                    // Leg geometries are decoded again from the legs this listener captured, so
                    // the markers follow the legs of the drawRoute call that subscribed it.
                    List<List<LatLng>> pointLists = UiUtils.legsToLatLngLists(legs, new ArrayList<>());
                    if (pointLists == null) {
                        return;
                    }

                    ArpuItineraryMapActivity instance = ArpuItineraryMapActivity.this;
                    if (instance == null) {
                        return;
                    }

                    HashSet<LatLng> advCoordinates = new HashSet<>(100);
                    double advDistance = 0.0D;
                    String advIconUrl = "";

                    // Everything parsed sits in one try: a missing child stops parsing where it
                    // occurs and keeps what was read before. With dist missing, advDistance stays
                    // 0, so only a coordinate lying exactly on a route point qualifies.
                    try {
                        advDistance = Double.parseDouble(dataSnapshot.child("dist").getValue().toString());
                        String icon = dataSnapshot.child("icon").getValue().toString();
                        String img = dataSnapshot.child("img").getValue().toString();
                        advIconUrl = UiUtils.resolveImageUrl(icon, instance);
                        ArpuItineraryMapActivity.this.adImageUrl = UiUtils.resolveImageUrl(img, instance);
                        for (DataSnapshot latLonNode : dataSnapshot.child("latLon").getChildren()) {
                            double lat = Double.parseDouble(latLonNode.child("0").getValue().toString());
                            double lon = Double.parseDouble(latLonNode.child("1").getValue().toString());
                            advCoordinates.add(new LatLng(lat, lon));
                        }

                        // Links go into a new firebaseLinks list on each update; a failure earlier
                        // in this block leaves the previous links in place.
                        Iterable<DataSnapshot> linkNodes = dataSnapshot.child("link").getChildren();
                        ArpuItineraryMapActivity.this.firebaseLinks = new ArrayList<>();
                        for (DataSnapshot linkNode : linkNodes) {
                            List<String> newLink = new ArrayList<>();
                            newLink.add(linkNode.child("0").getValue().toString());
                            newLink.add(linkNode.child("1").getValue().toString());
                            ArpuItineraryMapActivity.this.firebaseLinks.add(newLink);
                        }
                    } catch (Exception e) {
                        Log.e("ArpuItMap", e.getMessage());
                    }

                    // Old markers are removed before the list is replaced; icon loads still in
                    // flight add their markers to whichever list is current when their bitmaps
                    // arrive.
                    if (ArpuItineraryMapActivity.this.adMarkers != null) {
                        for (com.google.android.gms.maps.model.Marker adMarker : ArpuItineraryMapActivity.this.adMarkers) {
                            adMarker.remove();
                        }
                    }

                    ArpuItineraryMapActivity.this.adMarkers = new ArrayList<>();
                    ArrayList<LatLng> usedCoordinates = new ArrayList<>(100);
                    // Checks every route point against every still-unused coordinate, so P points
                    // and C coordinates cost up to P × C distance calls. Example: with dist 200, a
                    // coordinate at distance 150 from a leg's first point gets a marker there and
                    // is then dropped from the set, so later points never test it again.
                    for (List<LatLng> pointList : pointLists) {
                        for (LatLng pt : pointList) {
                            for (final LatLng coord : advCoordinates) {
                                if (GeoMath.distanceBetween(pt, coord) <= advDistance) {
                                    SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                            MarkerOptions markerOptions = (new MarkerOptions()).position(coord);
                                            markerOptions.title("Place");
                                            markerOptions.icon(descriptor);
                                            com.google.android.gms.maps.model.Marker geoMarker = ArpuItineraryMapActivity.this.googleMap.addMarker(markerOptions);
                                            ArpuItineraryMapActivity.this.adMarkers.add(geoMarker);
                                        }
                                    };
                                    // Same Glide listener pattern as the dialog images: a failed
                                    // icon load produces no marker.
                                    Glide.with(instance).asBitmap().load(advIconUrl).listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> requestTarget, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> requestTarget, boolean isFirstResource) {
                                            return true;
                                        }
                                    }).into(target);
                                    usedCoordinates.add(coord);
                                }
                            }

                            // each advertised coordinate gets at most one marker
                            for (LatLng used : usedCoordinates) {
                                advCoordinates.remove(used);
                            }

                            usedCoordinates.clear();
                        }
                    }

                }
            }
        };
        AppInitializer.adsReference().addValueEventListener(this.adsListener);
        if (this.geomarkerAdsListener != null) {
            AppInitializer.geomarkerAdsReference().removeEventListener(this.geomarkerAdsListener);
        }
        this.geomarkerAdsListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("firebase error", databaseError.toString());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot == null) {
                    return;
                }

                List<GeomarkerAd> ads = new ArrayList<>(40);

                // Each child is mapped to a GeomarkerAd and the hidden config decides which ones
                // count: USE_FIREBASE_CONFIG keeps ads whose enable is non-zero, FORCE_ALL_ENABLED
                // keeps every ad, and any other visibility keeps none. An exception, such as a
                // child that cannot be mapped, ends the scan and keeps the ads gathered so far.
                try {
                    HiddenGeneralConfig config = (HiddenGeneralConfig) ArpuItineraryMapActivity.this.getAppComponent().getHiddenConfig().getValue();
                    for (DataSnapshot node : dataSnapshot.getChildren()) {
                        GeomarkerAd ad = node.getValue(GeomarkerAd.class);
                        if (ad == null) {
                            continue;
                        }

                        AdMarkerVisibility visibility = config.adMarkersVisibility;
                        if (visibility == AdMarkerVisibility.USE_FIREBASE_CONFIG) {
                            if (ad.enable != 0) {
                                ads.add(ad);
                            }
                            continue;
                        }

                        if (visibility == AdMarkerVisibility.FORCE_ALL_ENABLED) {
                            ads.add(ad);
                        }
                    }
                } catch (Exception e) {
                }

                if (!ArpuItineraryMapActivity.useMapbox) {
                    List<List<LatLng>> pointLists = UiUtils.legsToLatLngLists(legs, new ArrayList<>());
                    if (pointLists == null) {
                        return;
                    }

                    ArpuItineraryMapActivity instance = ArpuItineraryMapActivity.this;
                    if (instance == null) {
                        return;
                    }

                    // Previous geomarker markers are removed and the list replaced before new icon
                    // loads start; late bitmaps go into whichever list is current when they
                    // arrive.
                    if (instance.geoAdMarkers != null) {
                        for (com.google.android.gms.maps.model.Marker adMarker : ArpuItineraryMapActivity.this.geoAdMarkers) {
                            adMarker.remove();
                        }
                    }

                    ArpuItineraryMapActivity.this.geoAdMarkers = new ArrayList<>();
                    // An ad qualifies when any point of any leg lies within its own dist; the
                    // loops stop at the first such point.
                    for (final GeomarkerAd geoAd : ads) {
                        boolean validGeomarkerAd = false;
                        final LatLng position = new LatLng(geoAd.lat, geoAd.lon);
                        for (List<LatLng> pointList : pointLists) {
                            if (validGeomarkerAd) {
                                break;
                            }

                            for (LatLng pt : pointList) {
                                if (GeoMath.distanceBetween(pt, position) <= geoAd.dist) {
                                    validGeomarkerAd = true;
                                    break;
                                }
                            }
                        }

                        if (validGeomarkerAd) {
                            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The anchor is applied only when both u and v are set and
                                    // alpha only when set; errors from these options are swallowed
                                    // so the marker is still added with what was applied.
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                    MarkerOptions markerOptions = (new MarkerOptions()).position(position);
                                    markerOptions.title("Place_geo");

                                    try {
                                        markerOptions.icon(descriptor);
                                        if (geoAd.u != null && geoAd.v != null) {
                                            markerOptions.anchor(geoAd.u, geoAd.v);
                                        }

                                        if (geoAd.alpha != null) {
                                            markerOptions.alpha(geoAd.alpha);
                                        }
                                    } catch (Exception e) {
                                    }

                                    com.google.android.gms.maps.model.Marker geoMarker = ArpuItineraryMapActivity.this.googleMap.addMarker(markerOptions);
                                    // The tag carries the ad to the click handler; the marker
                                    // starts visible only when the current zoom is at least the
                                    // ad's mnz, because the culling call below may run before this
                                    // bitmap arrives.
                                    geoMarker.setTag(geoAd);
                                    com.google.android.gms.maps.model.CameraPosition cp = ArpuItineraryMapActivity.this.googleMap.getCameraPosition();
                                    geoMarker.setVisible(cp != null && cp.zoom >= geoAd.mnz);
                                    ArpuItineraryMapActivity.this.geoAdMarkers.add(geoMarker);
                                }
                            };
                            String url = UiUtils.resolveImageUrl(geoAd.icon, instance);
                            Glide.with(instance).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> requestTarget, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> requestTarget, boolean isFirstResource) {
                                    return true;
                                }
                            }).into(target);
                        }
                    }

                    // Runs as soon as the loads have started, so markers added by later bitmaps
                    // are not covered here; they rely on their own zoom check and on
                    // onCameraChange.
                    MarkerCulling.updateVisibility(ArpuItineraryMapActivity.this.googleMap.getCameraPosition(), ArpuItineraryMapActivity.this.geoAdMarkers);
                }

            }
        };
        AppInitializer.geomarkerAdsReference().addValueEventListener(this.geomarkerAdsListener);
    }

    /**
     * Frames the leg's from and to places; zoomToBounds skips it when they share a latitude or a
     * longitude.
     */
    private void zoomToLeg(Leg leg) {
        this.zoomToBounds(GeocoderLocator.toLatLng(leg.from), GeocoderLocator.toLatLng(leg.to));
    }

    /**
     * Asks for location permission through LocationPermissions, then reports whether it is granted
     * at this moment; a grant given in the prompt comes later, so the first call can return false
     * and the caller skips its request.
     */
    private boolean checkLocationServices() {
        LocationPermissions.requestPermission(this, null);
        return LocationPermissions.hasPermission(this);
    }

    /**
     * Removes vehicle markers and heading polygons of both providers; it touches map objects, so
     * its callers run it on the main thread.
     */
    private void clearUnitMarkers() {
        for (com.google.android.gms.maps.model.Polygon polygon : this.googleInstantOrientations) {
            polygon.remove();
        }
        this.googleInstantOrientations.clear();

        for (Polygon polygon : this.mapboxInstantOrientations) {
            polygon.remove();
        }
        this.mapboxInstantOrientations.clear();

        for (com.google.android.gms.maps.model.Polygon polygon : this.googleLongOrientations) {
            polygon.remove();
        }
        this.googleLongOrientations.clear();

        for (Polygon polygon : this.mapboxLongOrientations) {
            polygon.remove();
        }
        this.mapboxLongOrientations.clear();

        for (com.google.android.gms.maps.model.Marker marker : this.googleUnitMarkers) {
            marker.remove();
        }
        this.googleUnitMarkers.clear();

        for (Marker marker : this.mapboxUnitMarkers) {
            marker.remove();
        }
        this.mapboxUnitMarkers.clear();
    }

    /**
     * Returns the point at the given fraction of the path's length, defaulting to 0.5 and clamped
     * to 0..1. It sums segment lengths until the segment that crosses the target, then places a
     * point the remaining distance along that segment. Example: segments of 100 and 300 with
     * fraction 0.5 give target 200; the first segment ends at 100, the second crosses 200, so the
     * point lies 100 along the second segment. The list needs at least two points, since a segment
     * is read after the loop.
     */
    private LatLng pointAlongRoute(List<LatLng> points, @Nullable Double fraction, @Nullable List<RoutePoint> rp) {
        if (fraction == null) {
            fraction = 0.5D;
        }

        fraction = Math.min(fraction, 1.0D);
        fraction = Math.max(0.0D, fraction);
        // Callers may pass precomputed route points to skip converting again; drawRoute passes the
        // ones it built for the leg.
        if (rp == null) {
            rp = UiUtils.toRoutePoints(points);
        }

        double pathlen = GeoMath.pathLength(points);
        double targetLen = fraction * pathlen;
        double pathlenup = 0.0D;
        int presuid = 0;

        for (int i = 0; i < rp.size() - 1; ++i) {
            RoutePoint p0 = rp.get(i);
            RoutePoint p1 = rp.get(i + 1);
            UiUtils.toLatLng(p0);
            UiUtils.toLatLng(p1);
            double seglen = RouteMath.distance(p0, p1);
            if (RouteMath.distance(p0, p1) + pathlenup > targetLen) {
                targetLen -= pathlenup;
                presuid = i;
                break;
            }

            pathlenup += RouteMath.distance(p0, p1);
        }

        RoutePoint p0 = rp.get(presuid);
        RoutePoint p1 = rp.get(presuid + 1);
        // Equal end points return the first one directly, so no direction is computed from a
        // zero-length segment.
        RoutePoint result = NullSafety.areEqual(p0, p1) ? p0 : RouteMath.pointAtDistance(p0, p1, targetLen);
        return UiUtils.toLatLng(result);
    }

    /**
     * Shows the bus panel for one transit leg: with no bus legs the panel is hidden; otherwise
     * legIndex, or the first bus leg when null, picks the leg, and the last argument tells
     * BusViewUpdater whether this is the only bus leg. onCreate calls it with nulls; the units
     * task passes its leg and fetched units.
     */
    private void updateBusInfo(Integer legIndex, List<Unit> units) {
        View busView = this.findViewById(R.id.i_arpu_bus_with_gps);
        if (busView == null) {
            return;
        }

        List<Integer> busLegIndices = BusUtils.getBusLegIndices(this.legs);
        if (busLegIndices.size() == 0) {
            busView.setVisibility(8);
        } else {
            busView.setVisibility(0);
            Integer busIndex = legIndex == null ? busLegIndices.get(0) : legIndex;
            BusViewUpdater.update(busView, this.legs.get(busIndex), this, units, busLegIndices.size() == 1);
        }

    }

    /**
     * Google marker for a leg: walking legs are placed at their path midpoint and get a centred
     * anchor, while other legs keep the default anchor at their first point. The drawable is cast
     * to BitmapDrawable, so mode icons must be bitmap resources, and TraverseMode.valueOf throws
     * for a mode string that is not an enum name.
     */
    private MarkerOptions createMarkerOptions(Leg leg, LatLng position, int i) {
        MarkerOptions markerOptions = (new MarkerOptions()).position(position);
        int markerDrawable = this.getModeIcon(leg.mode);
        if (TraverseMode.valueOf(leg.mode).compareTo(TraverseMode.WALK) == 0) {
            markerOptions.anchor(0.5F, 0.5F);
        }

        if (markerDrawable != 0) {
            Drawable markerDrawableObj = this.getResources().getDrawable(markerDrawable);
            Bitmap markerIconBitmap = ((BitmapDrawable) markerDrawableObj.getCurrent()).getBitmap();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIconBitmap));
        } else {
            Log.e("OTP", "Error obtaining drawable to add mode icons to the map");
        }

        markerOptions.title(this.buildLegTitle(leg, i));
        return markerOptions;
    }

    /**
     * Mapbox counterpart of createMarkerOptions, loading the icon by resource through IconFactory
     * instead of decoding a bitmap.
     */
    private MarkerViewOptions createMarkerViewOptions(Leg leg, com.mapbox.mapboxsdk.geometry.LatLng position, int i) {
        MarkerViewOptions markerOptions = (new MarkerViewOptions()).position(position);
        int markerDrawable = this.getModeIcon(leg.mode);
        if (TraverseMode.valueOf(leg.mode).compareTo(TraverseMode.WALK) == 0) {
            markerOptions.anchor(0.5F, 0.5F);
        }

        if (markerDrawable != 0) {
            markerOptions.icon(IconFactory.getInstance(this.app).fromResource(markerDrawable));
        } else {
            Log.e("OTP", "Error obtaining drawable to add mode icons to the map");
        }

        markerOptions.title(this.buildLegTitle(leg, i));
        return markerOptions;
    }

    /**
     * Transit legs show the departure time, switched to the delayed time when the leg is
     * real-time, followed by the connector text and the headsign when one exists; other legs show
     * duration and distance joined by " - ".
     */
    private CharSequence buildLegSummary(Leg leg) {
        TraverseMode mode = TraverseMode.valueOf(leg.mode);
        long milis = leg.duration;
        CharSequence waitUntilText;
        if (mode.isTransit()) {
            // Formats the scheduled start with the agency's time-zone offset rather than the
            // device zone.
            waitUntilText = AppUtils.formatDateTime(this.app, leg.agencyTimeZoneOffset, leg.startTime, false);
            if (leg.realTime) {
                // Real-time legs convert departureDelay to minutes and show the delayed departure
                // instead of the scheduled one.
                int departureDelay = AppUtils.delayMinutes(leg.departureDelay, this.app);
                waitUntilText = AppUtils.formatDelayedDepartureTime(this.app, leg.agencyTimeZoneOffset, leg.startTime, false, departureDelay);
            }

            if (leg.headsign != null) {
                waitUntilText = TextUtils.concat(waitUntilText, " ", this.getResources().getString(R.string.step_by_step_non_transit_to), " ", leg.headsign);
            }
        } else {
            waitUntilText = AppUtils.formatDuration(milis, false, this.app) + " - " + AppUtils.formatDistance(leg.distance, this.app);
        }

        return waitUntilText;
    }

    /**
     * Builds the info-window title as "index. ..." where index is the 1-based leg count from
     * drawRoute: transit legs name the route and the boarding stop (leg.from), walking and cycling
     * legs name the destination (leg.to), and any other mode, such as CAR, gets an empty title.
     */
    private String buildLegTitle(Leg leg, int index) {
        TraverseMode mode = TraverseMode.valueOf(leg.mode);
        String titleText;
        if (mode.isTransit()) {
            titleText = index + ". " + AppUtils.formatRouteName(leg.routeShortName, leg.routeLongName, this.app) + " " + this.getResources().getString(R.string.map_markers_connector_before_stop) + " " + StopNames.format(leg.from.name, this.app.getResources());
        } else if (mode.equals(TraverseMode.WALK)) {
            titleText = index + ". " + this.getResources().getString(R.string.map_markers_mode_walk_action) + " " + this.getResources().getString(R.string.map_markers_connector_before_destination) + " " + StopNames.format(leg.to.name, this.app.getResources());
        } else if (mode.equals(TraverseMode.BICYCLE)) {
            titleText = index + ". " + this.getResources().getString(R.string.map_markers_mode_bicycle_action) + " " + this.getResources().getString(R.string.map_markers_connector_before_destination) + " " + StopNames.format(leg.to.name, this.app.getResources());
        } else {
            titleText = "";
        }

        return titleText;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Null when the device has no such sensor; callers use the null check to decide whether
     * compass navigation is available.
     */
    private Sensor getOrientationSensorHolder() {
        return this.orientationSensor;
    }

    /**
     * enableAutoManage ties the client to this activity and sends connection failures to
     * onConnectionFailed; only one client can be auto-managed per activity with the default client
     * id, which is why onConnectionFailed stops auto-management before building a replacement.
     */
    private GoogleApiClient buildApiClient() {
        GoogleApiClient client = (new GoogleApiClient.Builder(this)).addApi(LocationServices.API).addApi(ActivityRecognition.API).enableAutoManage(this, this).addConnectionCallbacks(this).build();
        return client;
    }

    /**
     * Delegates to UiUtils.getFirstTransitLegIndex on the itinerary's legs; callers treat -1 as no
     * transit leg.
     */
    private int findLegIndex(int inx) {
        return UiUtils.getFirstTransitLegIndex(this.getLegs(), inx);
    }

    /**
     * Maps a mode to a marker resource: BICYCLE, CAR, FERRY, CABLE_CAR and FUNICULAR get their own
     * drawables, BUS, RAIL, SUBWAY, GONDOLA and TRAM share one fixed value that drawRoute also
     * uses for drop-off markers, WALK gets another fixed value, TRANSFER gets the caution
     * drawable, and every other mode, TRANSIT included, keeps the road drawable.
     */
    private int getModeIcon(String mode) {
        TraverseMode modeObj = TraverseMode.valueOf(mode);
        int markerDrawable = R.drawable.road;
        if (modeObj.compareTo(TraverseMode.BICYCLE) == 0) {
            markerDrawable = R.drawable.cycling;
        } else if (modeObj.compareTo(TraverseMode.CAR) == 0) {
            markerDrawable = R.drawable.car;
        } else if (modeObj.compareTo(TraverseMode.BUS) != 0 && modeObj.compareTo(TraverseMode.RAIL) != 0 && modeObj.compareTo(TraverseMode.SUBWAY) != 0) {
            if (modeObj.compareTo(TraverseMode.FERRY) == 0) {
                markerDrawable = R.drawable.ferry;
            } else if (modeObj.compareTo(TraverseMode.GONDOLA) != 0 && modeObj.compareTo(TraverseMode.SUBWAY) != 0 && modeObj.compareTo(TraverseMode.TRAM) != 0) {
                if (modeObj.compareTo(TraverseMode.WALK) == 0) {
                    markerDrawable = 2131231583;
                } else if (modeObj.compareTo(TraverseMode.CABLE_CAR) == 0) {
                    markerDrawable = R.drawable.cablecar;
                } else if (modeObj.compareTo(TraverseMode.FUNICULAR) == 0) {
                    markerDrawable = R.drawable.funicolar;
                } else if (modeObj.compareTo(TraverseMode.TRANSIT) != 0 && modeObj.compareTo(TraverseMode.TRANSFER) == 0) {
                    markerDrawable = R.drawable.caution;
                }
            } else {
                markerDrawable = 2131231511;
            }
        } else {
            markerDrawable = 2131231511;
        }

        return markerDrawable;
    }

    /**
     * True only when the active provider's map object exists; the units runnable returns without
     * drawing otherwise.
     */
    private boolean isMapReady() {
        return this.googleMap != null && !useMapbox || this.mapboxMap != null && useMapbox;
    }

    /**
     * Adds 23 dp of bottom padding before framing, then frames the focused leg or, without one,
     * the first point of the first leg and the last point of the last leg.
     */
    private void fitRouteOnMapLoaded(List<LatLng> lastLegPoints) {
        this.googleMap.setPadding(0, 0, 0, AppUtils.dpToPx(this, 23.0F));
        if (this.focusedLeg == null) {
            this.zoomToBounds(this.legLatLngs.get(0).get(0), lastLegPoints.get(lastLegPoints.size() - 1));
        } else {
            this.zoomToLeg(this.focusedLeg);
        }

    }

    private void onBackClick(View v) {
        this.trackButton("btn_back");
        this.onBackPressed();
    }

    private void onBoardingAlarmClick(View v) {
        this.trackButton("btn_avisame_donde_ba");
        this.setResult(501);
        this.finish();
    }

    /**
     * Called on each connection: sensor navigation when navigating is set, which itself still
     * needs a sensor and a connected client, otherwise the slow location rate.
     */
    public void refreshLocationTracking() {
        if (this.navigating != null && this.navigating.get()) {
            this.startSensorTracking();
        } else {
            this.requestLowFrequencyUpdates();
        }

    }

    /**
     * Redraws the itinerary: clears old overlays, allocates overlay holders for the active
     * provider, and draws only when there are legs and a map. For each leg with geometry it adds a
     * marker, mototaxi images for its stops, a coloured polyline and its points in the bounds
     * builder; transit legs also get a direction polygon at their start and a drop-off marker at
     * leg.to. It then hands the LegInfo map to the info-window adapter and stores routeBounds when
     * zoomLevel is above 0. Ad loading runs even when nothing was drawn.
     */
    public void drawRoute(List<Leg> legs, int zoomLevel) {
        Log.d("OTP", "(TripRequest) legs size = " + Integer.toString(legs.size()));
        this.clearMapOverlays();
        if (useMapbox) {
            this.mapboxPolylines = new ArrayList<>();
            this.mapboxPolygons = new ArrayList<>();
            this.mapboxMarkerInfo = new ConcurrentHashMap<>();
            this.mototaxiSourceIds = new ArrayList<>(7);
        } else {
            this.googlePolylines = new ArrayList<>();
            this.googlePolygons = new ArrayList<>();
            this.googleMarkerInfo = new ConcurrentHashMap<>();
            this.mototaxiOverlays = new ArrayList<>(7);
        }

        // The overlay holders above are allocated before this check, so a draw skipped for lack of
        // a map still leaves fresh empty lists for the next clearMapOverlays.
        if (!legs.isEmpty() && (!this.mapNotReady || this.mapboxMap != null)) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // Transit legs alternate colours starting with r3ObscureRed: for walk, bus, walk, bus
            // the first bus is r3ObscureRed and the second r3tBlueMap; non-transit legs use one
            // fixed RGB colour and do not affect the alternation.
            Boolean evenBus = Boolean.FALSE;
            // legCount grows for every leg, so marker titles number legs by position even when a
            // leg without geometry is skipped; busCount grows only for drawn legs of any mode and
            // becomes the index in LegInfo and in the mototaxi ids.
            int legCount = 0;
            int busCount = 0;

            for (Leg leg : legs) {
                ++legCount;
                List<LatLng> geometryLatLng = GeocoderLocator.decodePolyline(leg.legGeometry.getPoints());
                List<com.mapbox.mapboxsdk.geometry.LatLng> geometryMapboxLatLng = GeocoderLocator.decodeMapboxPolyline(leg.legGeometry.getPoints());
                List<RoutePoint> geometry = UiUtils.toRoutePoints(geometryLatLng);
                // A leg whose decoded geometry is empty gets no marker, line or mototaxi image and
                // does not advance busCount.
                if (!geometryLatLng.isEmpty()) {
                    LatLng markerPosition = geometryLatLng.get(0);
                    // Walking markers sit at the midpoint of their path, computed from the route
                    // points already built for this leg.
                    if (TraverseMode.valueOf(leg.mode).compareTo(TraverseMode.WALK) == 0) {
                        markerPosition = this.pointAlongRoute(geometryLatLng, 0.5D, geometry);
                    }

                    if (leg.mototaxiStops != null) {
                        if (useMapbox) {
                            // Each stop's image is placed as a quad: an offset at angle 0 by half
                            // the height gives the middle of the top edge, 3π/2 by half the width
                            // gives the top-left corner, π/2 by the full width gives the
                            // top-right, and π by the full height from each top corner gives the
                            // bottom ones, so the 30 by 15.249169 rectangle is centred on the
                            // stop.
                            ArrayList<String> sourceIds = new ArrayList<>(4);
                            int i = 0;
                            for (Place pos : leg.mototaxiStops) {
                                Location spos = GeocoderLocator.placeToLocation(pos);
                                float height = 15.249169F;
                                float width = 30.0F;
                                Location center = LocationOffsets.offset(spos, 0.0D, (double) height / 2.0D);
                                Location topLeft = LocationOffsets.offset(center, 4.71238898038469D, (double) width / 2.0D);
                                Location topRight = LocationOffsets.offset(topLeft, 1.5707963267948966D, (double) width);
                                Location bottomLeft = LocationOffsets.offset(topLeft, 3.141592653589793D, (double) height);
                                Location bottomRight = LocationOffsets.offset(topRight, 3.141592653589793D, (double) height);
                                LatLngQuad quad = new LatLngQuad(GeocoderLocator.locationToMapboxLatLng(topLeft), GeocoderLocator.locationToMapboxLatLng(topRight), GeocoderLocator.locationToMapboxLatLng(bottomRight), GeocoderLocator.locationToMapboxLatLng(bottomLeft));
                                // Ids combine busCount and the stop's position, e.g. motoId2_0 for
                                // the first stop of the third drawn leg, so they are unique within
                                // one draw; clearMapOverlays removes them before the next draw
                                // adds the same ids again.
                                String sId = "motoId" + busCount + "_" + i++;
                                ImageSource image = new ImageSource(sId, quad, R.drawable.torito01);
                                this.mapboxMap.addSource(image);
                                RasterLayer rl = new RasterLayer(sId, sId);
                                this.mapboxMap.addLayer(rl);
                                sourceIds.add(sId);
                            }

                            this.mototaxiSourceIds.add(sourceIds);
                        } else {
                            ArrayList<GroundOverlay> overlays = new ArrayList<>(4);
                            for (Place pos : leg.mototaxiStops) {
                                // Google draws each stop as a ground overlay centred on the stop,
                                // 30 m wide, with z-index 99 so it sits above overlays with a
                                // lower z-index such as the route lines.
                                GroundOverlayOptions options = (new GroundOverlayOptions()).image(BitmapDescriptorFactory.fromResource(R.drawable.torito01)).anchor(0.5F, 0.5F).zIndex(99.0F).position(new LatLng(pos.lat.doubleValue(), pos.lon.doubleValue()), 30.0F);
                                overlays.add(this.googleMap.addGroundOverlay(options));
                            }

                            this.mototaxiOverlays.add(overlays);
                        }
                    }

                    LegInfo li;
                    if (useMapbox) {
                        MarkerViewOptions markerOptions = this.createMarkerViewOptions(leg, MapMarkers.toMapboxLatLng(markerPosition), legCount);
                        // poPadding here and strokeWidth in the Google branch come from the same
                        // fraction resource; Mapbox lines use lineWidth times it, Google lines
                        // five times it.
                        float poPadding = this.getResources().getFraction(2131361792, 1, 1);
                        MarkerView markerObject = this.mapboxMap.addMarker(markerOptions);
                        boolean realTime;
                        if (TraverseMode.valueOf(leg.mode).isTransit()) {
                            realTime = leg.realTime;
                            // The direction polygon at the leg's first point uses the heading
                            // RouteMath.initialHeading computes over the start of the geometry.
                            this.mapboxPolygons.add(MapMarkers.addMapboxDirectionPolygon(this.app, geometryLatLng.get(0), RouteMath.initialHeading(geometry, 20.0D), this.mapboxMap, false, false));
                            LatLng lastStopLatLon = new LatLng(leg.to.lat, leg.to.lon);
                            com.mapbox.mapboxsdk.annotations.MarkerOptions markerDrop = new com.mapbox.mapboxsdk.annotations.MarkerOptions().position(MapMarkers.toMapboxLatLng(lastStopLatLon));
                            markerDrop.icon(IconFactory.getInstance(this.app).fromResource(2131231511));
                            markerDrop.title(this.getString(R.string.drop_on) + ": " + leg.to.name);
                            Marker m = this.mapboxMap.addMarker(markerDrop);
                            // Drop-off markers carry a LegInfo with index -1 and no summary, kept
                            // apart from the leg's own marker entry.
                            LegInfo liDrop = new LegInfo(false, leg.tripId, "", 0, -1, true);
                            this.mapboxMarkerInfo.put(m, liDrop);
                        } else {
                            realTime = false;
                        }

                        int poColor;
                        if (TraverseMode.valueOf(leg.mode).isTransit()) {
                            poColor = this.getResources().getColor(evenBus ? R.color.r3tBlueMap : R.color.r3ObscureRed);
                            evenBus = !evenBus;
                            // realTime comes from the leg only for transit legs; non-transit
                            // LegInfo entries are never marked real-time.
                            li = new LegInfo(realTime, leg.tripId, this.buildLegSummary(leg), leg.departureDelay, busCount, true);
                        } else {
                            poColor = Color.rgb(228, 194, 50);
                            li = new LegInfo(realTime, leg.tripId, this.buildLegSummary(leg), leg.departureDelay, busCount, false);
                        }

                        this.mapboxMarkerInfo.put(markerObject, li);
                        PolylineOptions polyOptions = (new PolylineOptions()).addAll(geometryMapboxLatLng).width(this.lineWidth * poPadding).color(poColor);
                        com.mapbox.mapboxsdk.annotations.Polyline polyline = this.mapboxMap.addPolyline(polyOptions);
                        this.mapboxPolylines.add(polyline);

                        // Every point of every drawn leg goes into the bounds builder, not just
                        // the leg ends.
                        for (LatLng ll : geometryLatLng) {
                            builder.include(ll);
                        }

                        ++busCount;
                    } else {
                        MarkerOptions markerOptions = this.createMarkerOptions(leg, markerPosition, legCount);
                        float strokeWidth = this.getResources().getFraction(2131361792, 1, 1);
                        com.google.android.gms.maps.model.Marker googleMarker = this.googleMap.addMarker(markerOptions);
                        boolean realTime;
                        if (TraverseMode.valueOf(leg.mode).isTransit()) {
                            realTime = leg.realTime;
                            this.googlePolygons.add(MapMarkers.addDirectionPolygon(geometryLatLng.get(0), RouteMath.initialHeading(geometry, 20.0D), this.googleMap, false, false));
                            LatLng lastStopLatLon = new LatLng(leg.to.lat, leg.to.lon);
                            MarkerOptions markerDrop = (new MarkerOptions()).position(lastStopLatLon);
                            Bitmap markerDrawableBitmap = ((BitmapDrawable) this.getResources().getDrawable(2131231511).getCurrent()).getBitmap();
                            markerDrop.icon(BitmapDescriptorFactory.fromBitmap(markerDrawableBitmap));
                            markerDrop.title(this.getString(R.string.drop_on) + ": " + leg.to.name);
                            com.google.android.gms.maps.model.Marker googleMarkerDrop = this.googleMap.addMarker(markerDrop);
                            LegInfo liDrop = new LegInfo(false, leg.tripId, "", 0, -1, true);
                            this.googleMarkerInfo.put(googleMarkerDrop, liDrop);
                        } else {
                            realTime = false;
                        }

                        int poColor;
                        if (TraverseMode.valueOf(leg.mode).isTransit()) {
                            poColor = this.getResources().getColor(evenBus ? R.color.r3tBlueMap : R.color.r3ObscureRed);
                            evenBus = !evenBus;
                            li = new LegInfo(realTime, leg.tripId, this.buildLegSummary(leg), leg.departureDelay, busCount, true);
                        } else {
                            poColor = Color.rgb(228, 194, 50);
                            li = new LegInfo(realTime, leg.tripId, this.buildLegSummary(leg), leg.departureDelay, busCount, false);
                        }

                        this.googleMarkerInfo.put(googleMarker, li);
                        com.google.android.gms.maps.model.PolylineOptions polyOptions = (new com.google.android.gms.maps.model.PolylineOptions()).addAll(geometryLatLng).width(strokeWidth * 5.0F).color(poColor);
                        Polyline polyline = this.googleMap.addPolyline(polyOptions);
                        this.googlePolylines.add(polyline);

                        for (LatLng ll : geometryLatLng) {
                            builder.include(ll);
                        }

                        ++busCount;
                    }
                }
            }

            if (useMapbox) {
                this.mapboxInfoAdapter.setMarkerInfo(this.mapboxMarkerInfo);
                this.mapboxMap.setInfoWindowAdapter(this.mapboxInfoAdapter);
                if (zoomLevel > 0) {
                    try {
                        // build() throws IllegalStateException when no point was included, e.g.
                        // when every leg lacked geometry; it is caught so the draw still finishes.
                        LatLngBounds bounds = builder.build();
                        if (this.mapboxMap != null) {
                            this.routeBounds = bounds;
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.googleInfoAdapter.setMarkerInfo(this.googleMarkerInfo);
                this.googleMap.setInfoWindowAdapter(this.googleInfoAdapter);
                if (zoomLevel > 0) {
                    try {
                        LatLngBounds bounds = builder.build();
                        if (this.googleMap != null) {
                            this.routeBounds = bounds;
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        this.loadAdMarkers(legs);
    }

    /**
     * Subscribes this activity at the fast rate when connected and permitted; the fused API
     * replaces any earlier request from the same listener, so switching rates needs no removal
     * first.
     */
    protected void requestHighFrequencyUpdates() {
        if (this.apiClient != null && this.apiClient.isConnected() && this.checkLocationServices()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, fastLocationRequest, this);
        }

    }

    /**
     * Each call makes a new Timer that runs the task at once and then every 5 s; onPause stops it
     * and onResume starts it again.
     */
    public void startRouteTimer() {
        this.routeTimer = new Timer();
        this.createRouteTimerTask();
        this.routeTimer.schedule(this.routeTimerTask, 0L, 5000L);
    }

    /**
     * Skipped entirely when real-time is disabled, leaving unitsTimer null so stopUnitsTimer has
     * nothing to cancel.
     */
    public void startUnitsTimer() {
        if (!TMApp.realTimeEnabled) {
            return;
        }

        this.unitsTimer = new Timer();
        this.createUnitsTimerTask();
        this.unitsTimer.schedule(this.unitsTimerTask, 0L, 5000L);
    }

    protected void requestLowFrequencyUpdates() {
        if (this.apiClient != null && this.apiClient.isConnected() && this.checkLocationServices()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, slowLocationRequest, this);
        }

    }

    protected void removeLocationUpdates() {
        if (this.apiClient != null && this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
        }

    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and the start methods
     * build new ones.
     */
    public void stopRouteTimer() {
        if (this.routeTimer != null) {
            this.routeTimer.cancel();
            this.routeTimer = null;
        }

    }

    public void stopUnitsTimer() {
        if (this.unitsTimer != null) {
            this.unitsTimer.cancel();
            this.unitsTimer = null;
        }

    }

    public List<List<RoutePoint>> getLegPointLists() {
        return this.legPointLists;
    }

    /**
     * Animates the camera to fit two points with the integer padding resource. Does nothing before
     * a map is ready, and skips points that share a latitude or a longitude: a = (1, 2) and b =
     * (1, 3) leave the camera where it is.
     */
    public void zoomToBounds(LatLng a, LatLng b) {
        if (!this.mapNotReady) {
            int padding = this.getResources().getInteger(R.integer.route_zoom_padding);
            if (useMapbox) {
                if (this.mapboxMap == null) {
                    return;
                }

                if (a.latitude != b.latitude && a.longitude != b.longitude) {
                    com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder builder = new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder();
                    builder.include(MapMarkers.toMapboxLatLng(a));
                    builder.include(MapMarkers.toMapboxLatLng(b));
                    this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                }
            } else {
                if (this.googleMap == null) {
                    return;
                }

                if (a.latitude != b.latitude && a.longitude != b.longitude) {
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(a);
                    builder.include(b);
                    this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                }
            }
        }

    }

    /**
     * Puts both trackers in state -5 with no walking, stopping or transit leg and forgets the last
     * walk-trace point and tracker result; onLocationChanged skips stop and walk handling for
     * states -3, -4 and -5.
     */
    public void resetNavigationState() {
        this.navigationState.legStopping = -1;
        this.navigationState.legWalking = -1;
        this.navigationState.legTransit = -1;
        this.lastWalkPoint = -1;
        this.lastLegIndex = -1;
        this.distToPolResult = null;
        this.navigationState.state.set(-5);
        this.transitNavigationState.state.set(-5);
    }

    /**
     * Guards against a second connect while one is already in progress; onStart calls this.
     */
    public void connectApiClient() {
        if (this.apiClient != null && !this.apiClient.isConnected() && !this.apiClient.isConnecting()) {
            this.apiClient.connect();
        }

    }

    public void disconnectApiClient() {
        if (this.apiClient != null && this.apiClient.isConnected()) {
            this.apiClient.disconnect();
        }

    }

    public List<Leg> getLegs() {
        return this.legs;
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    public List<List<LatLng>> getLegLatLngs() {
        return this.legLatLngs;
    }

    /**
     * Same as resolveLocation but asks for location permission when it is missing.
     */
    public Location getLastLocation(boolean transformCamera) {
        return this.resolveLocation(transformCamera, true);
    }

    /**
     * In resultados mode back clears the stored route and native screen in NavigationStorage,
     * undoing the record onResume wrote, finishes, sets TMApp.backFromNative and opens MyActivity;
     * other modes use the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (this.screenMode == ScreenMode.resultados) {
            ArpuNavigation arpuNavigation = NavigationStorage.load(this);
            arpuNavigation.flutter_route = null;
            arpuNavigation.native_activity = null;
            NavigationStorage.save(arpuNavigation, this);
            this.finish();
            TMApp.backFromNative = true;
            this.startActivity(new Intent(this.getApplicationContext(), MyActivity.class));
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Every camera change updates geomarker ad visibility for the new zoom and re-aims the user
     * marker: resolveLocation with forceRefresh redraws it at the latest location, then the GPS
     * bearing is used when navigating and not locked, otherwise the last compass heading, and with
     * neither the rotation is left as it is.
     */
    @Override
    public void onCameraChange(com.google.android.gms.maps.model.CameraPosition cameraPosition) {
        MarkerCulling.updateVisibility(cameraPosition, this.geoAdMarkers);
        if (this.googleLocationMarker != null && this.apiClient != null && this.apiClient.isConnected()) {
            Location loc = this.resolveLocation(true, false);
            if (loc != null && loc.hasBearing() && this.navigating.get() && !this.mapLocked.get()) {
                float trueHeading = loc.getBearing();
                synchronized (this.googleLocationMarker) {
                    this.googleLocationMarker.setRotation((360.0F - cameraPosition.bearing + trueHeading) % 360.0F);
                }
            } else if (this.lastCompassHeading != null) {
                synchronized (this.googleLocationMarker) {
                    this.googleLocationMarker.setRotation((360.0F - cameraPosition.bearing + this.lastCompassHeading) % 360.0F);
                }
            }

        }
    }

    /**
     * After connecting it checks settings against the slow request, asks for activity-recognition
     * updates every 30 s delivered to ActivityRecognitionService, then lets
     * refreshLocationTracking pick the location rate. The PendingIntent is mutable so the
     * recognition result can be written into it, and FLAG_UPDATE_CURRENT reuses the same
     * PendingIntent on reconnects.
     */
    @Override
    public void onConnected(Bundle bundle) {
        this.requestLocationSettings(slowLocationRequest, null);
        ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(this.apiClient, 30000L, PendingIntent.getService(this, 0,
                new Intent(this, ActivityRecognitionService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        Location loc = this.getLastLocation(false);
        if ((!this.mapNotReady || this.mapboxMap != null) && loc != null) {
            float[] distances = new float[]{0.0F};
            LatLng loc2 = new LatLng(loc.getLatitude(), loc.getLongitude());
            Location.distanceBetween(0.0D, 0.0D, loc2.latitude, loc2.longitude, distances);
        }

        this.refreshLocationTracking();
    }

    /**
     * Replaces a client that failed while idle: auto-management is stopped first because a second
     * client cannot be auto-managed for the same activity and id, then a new client is built and
     * connected.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (this.apiClient != null && !this.apiClient.isConnected() && !this.apiClient.isConnecting()) {
            this.apiClient.stopAutoManage(this);
            this.apiClient = this.buildApiClient();
            this.apiClient.connect();
        }

    }

    @Override
    public void onConnectionSuspended(int res) {
        Log.d("OTP", "google API connection suspended");
    }

    /**
     * Requires extras carrying BUNDLE_KEY_ITINERARY_INDEX and a plan from ItineraryFetcher holding
     * that index; without extras getString throws. The map provider is chosen before the plan is
     * read, and leg geometry is decoded before initMap so the map callbacks find legLatLngs
     * filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterBridge.init(this);
        this.app = TMApp.instance;
        Bundle extras = this.getIntent().getExtras();
        this.screenMode = ScreenMode.resultados;
        String screenModeStr = extras.getString("BUNDLE_KEY_screenMode");

        // screenMode matches the extra against enum names; a missing or unknown value keeps
        // resultados.
        for (ScreenMode sm : ScreenMode.values()) {
            if (sm.toString().equals(screenModeStr)) {
                this.screenMode = sm;
                break;
            }
        }

        // whole_route and walk_guide get their own layouts; resultados, the default, uses
        // arpu_results_like_r3.
        if (this.screenMode == ScreenMode.whole_route) {
            this.setContentView(R.layout.arpu_map);
        } else if (this.screenMode == ScreenMode.walk_guide) {
            this.setContentView(R.layout.arpu_walk_guide);
        } else {
            this.setContentView(R.layout.arpu_results_like_r3);
        }

        this.mapContainer = (FrameLayout) this.findViewById(R.id.mapContainer);
        if (AdsEnabled.enabled) {
            ViewGroup bannerContainer = (ViewGroup) this.findViewById(R.id.flBannerAdView);
            this.bannerAd = AdCallbacks.createBanner(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdCallbacks.attachBanner(bannerContainer, this.bannerAd);
        }

        this.sensorManager = (SensorManager) this.getSystemService("sensor");
        this.orientationSensor = this.sensorManager.getDefaultSensor(3);
        useMapbox = pe.velsatro.android.vo.maps.SupportMapFragment.getUsableMapProvider(this.app) == PKMapProvider.MAPBOX;
        Response detailsResponse = ItineraryFetcher.getPlan(this);
        this.itineraries.clear();
        this.itineraries.addAll(detailsResponse.getPlan().itineraries);
        this.unitLists.clear();
        // The index extra selects the itinerary from the plan; an index outside the plan's list
        // throws here.
        this.itineraryIndex = extras.getInt("BUNDLE_KEY_ITINERARY_INDEX");
        this.legs.clear();
        this.itinerary = this.itineraries.get(this.itineraryIndex);
        this.legs.addAll(this.itinerary.legs);
        this.resetNavigationState();
        this.legPointLists.clear();
        this.legLatLngs.clear();

        // Each leg's encoded geometry is decoded once here into both forms: the trackers use the
        // RoutePoint lists, while framing and walk traces use the LatLng lists.
        for (Leg leg : this.legs) {
            List<LatLng> geometryLatLng = GeocoderLocator.decodePolyline(leg.legGeometry.getPoints());
            this.legLatLngs.add(geometryLatLng);
            this.legPointLists.add(UiUtils.toRoutePoints(geometryLatLng));
        }

        this.initMap(savedInstanceState);
        View btnBack = this.findViewById(R.id.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener((v) -> {
                this.onBackClick(v);
            });
        }

        View tvVerOtrasRutas;
        if (this.screenMode == ScreenMode.whole_route) {
            tvVerOtrasRutas = this.findViewById(R.id.btnAvisameDondeBajar);
            tvVerOtrasRutas.setOnClickListener((v) -> {
                this.onBoardingAlarmClick(v);
            });
            tvVerOtrasRutas = this.findViewById(R.id.tv_ver_otras_rutas);
            tvVerOtrasRutas.setOnClickListener((v) -> {
                this.onOtherRoutesClick(v);
            });
        } else if (this.screenMode == ScreenMode.walk_guide) {
            tvVerOtrasRutas = this.findViewById(R.id.btn_volver_a_detalles);
            tvVerOtrasRutas.setOnClickListener((v) -> {
                this.onBackToDetailsClick(v);
            });
            tvVerOtrasRutas = this.findViewById(R.id.tv_necesitas_ayuda);
            tvVerOtrasRutas.setOnClickListener((v) -> {
                this.onWalkHelpClick(v);
            });
            // Clamps the leg index: any negative value means no focused leg, and an index past the
            // end picks the last leg, e.g. 7 with 3 legs gives 2.
            int legIndex = this.getIntent().getIntExtra("BUNDLE_KEY_leg_index", -1);
            if (legIndex < 0) {
                legIndex = -1;
            }

            if (legIndex >= this.legs.size()) {
                legIndex = this.legs.size() - 1;
            }

            if (legIndex != -1) {
                this.focusedLeg = this.legs.get(legIndex);
            }
        } else {
            TextView btnVerDetalles = (TextView) this.findViewById(R.id.btn_ver_detalles);
            TextView btnVerMasDetalles = (TextView) this.findViewById(R.id.btn_ver_mas_detalles);
            tvVerOtrasRutas = this.findViewById(R.id.btn_ver_otras_rutas);
            TextView btnTxtDondeBajar = (TextView) this.findViewById(R.id.txt_avisarme_donde_bajar);
            View btnAvisameDondeBajar = this.findViewById(R.id.btnAvisameDondeBajar);
            // Button texts, which may hold HTML, and the two-colour gradient of
            // btnAvisameDondeBajar come from the arpu02_res_nat config; any failure, such as an
            // unparsable colour, is recorded to Crashlytics and leaves the views not yet set as
            // laid out.
            ConfigUtil.init();
            Arpu02ResNat conf = (Arpu02ResNat) ConfigUtil.getConfig(this.app, "arpu02_res_nat", new Arpu02ResNat(), Arpu02ResNat.class);

            try {
                btnVerDetalles.setText(Html.fromHtml(conf.txt_ver_detalles));
                btnVerMasDetalles.setText(Html.fromHtml(conf.txt_ver_mas_detalles));
                ((TextView) tvVerOtrasRutas).setText(Html.fromHtml(conf.txt_ver_otras_rutas));
                btnTxtDondeBajar.setText(Html.fromHtml(conf.txt_avisarme_donde_bajar));
                int[] colorButtonGradient = new int[]{Color.parseColor(conf.btn_av_color01), Color.parseColor(conf.btn_av_color02)};
                GradientDrawable btnAvGd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorButtonGradient);
                btnAvGd.setCornerRadius((float) AppUtils.dpToPx(this, 10.0F));
                btnAvisameDondeBajar.setBackground(btnAvGd);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            List<Integer> busLegIndices = BusUtils.getBusLegIndices(this.legs);
            TextView itineraryInfo = (TextView) this.findViewById(R.id.tv_itinerary_info);
            // Summary line such as "2 buses", the trip duration and the price separated by dots,
            // with the singular "bus" for exactly one bus leg and an empty price part when
            // priceInCents is null.
            itineraryInfo.setText(busLegIndices.size() + " " + (busLegIndices.size() == 1 ? "bus" : "buses") + "   ·  " + AppUtils.formatTripDuration(this.itinerary.duration) + "   ·  " + (this.itinerary.priceInCents == null ? "" : UiUtils.formatPrice(this.itinerary.priceInCents.intValue(), this.itinerary.isApproximatePrice)));
            // The other-routes, both details, alarm and help buttons each go through a handler
            // that tracks the button before acting.
            tvVerOtrasRutas.setOnClickListener((v) -> {
                this.onOtherRoutesFlutterClick(v);
            });
            btnVerDetalles.setOnClickListener((v) -> {
                this.onTripDetailsClick(v);
            });
            btnVerMasDetalles.setOnClickListener((v) -> {
                this.onMoreDetailsClick(v);
            });
            btnAvisameDondeBajar.setOnClickListener((v) -> {
                this.onRemindMeFlutterClick(v);
            });
            this.findViewById(R.id.btn_ws).setOnClickListener((v) -> {
                this.onResultsHelpClick(v);
            });
            // Fills the bus panel with the first bus leg and no vehicles until the units timer has
            // data.
            this.updateBusInfo(null, null);
        }

    }

    /**
     * Detaches both ad listeners so feed updates stop reaching this activity, and clears the
     * static accuracy circle only if this instance created it, leaving a newer instance's circle
     * in place.
     */
    @Override
    public void onDestroy() {
        if (this.adsListener != null) {
            AppInitializer.adsReference().removeEventListener(this.adsListener);
            this.adsListener = null;
        }
        if (this.geomarkerAdsListener != null) {
            AppInitializer.geomarkerAdsReference().removeEventListener(this.geomarkerAdsListener);
            this.geomarkerAdsListener = null;
        }
        if (accuracyCircle != null && accuracyCircle == this.ownAccuracyCircle) {
            accuracyCircle = null;
        }
        this.ownAccuracyCircle = null;
        super.onDestroy();
    }

    /**
     * Handles each fused location: stores it, redraws the user marker and, with legs present,
     * advances the walking tracker with the default parameters, persisting its state when the
     * state code or any of its three leg indexes changed. A -2 state draws a walk-trace circle on
     * Google maps at the matched point. The transit tracker then runs with navigationParameters,
     * and a change of its current leg, unless its state is -4, updates currentLegIndex for the
     * units timer. Every tenth location is also reported through FocusedPhone.
     */
    @Override
    public void onLocationChanged(Location location) {
        locationStore.setLocation(location);
        this.updateUserLocationMarker(location);
        if (this.getLegs() != null && this.getLegs().size() != 0) {
            List<Leg> legs = this.getLegs();
            RoutePoint rp = locationStore.getPoint();
            int legWalkingInd = this.navigationState.legWalking;
            int legStoppingInd = this.navigationState.legStopping;
            int legTransitInd = this.navigationState.legTransit;
            int stateOld = this.navigationState.state.get();
            NavigationParameters walkParameters = LocationHolder.defaultNavigationParameters;
            this.distToPolResult = NavigationTracker.update(this.navigationState, legs, this.getLegPointLists(), rp, walkParameters);
            int stateNew = this.navigationState.state.get();
            // Persisting only on change keeps preferences from being written on every update; e.g.
            // the same state -2 with legWalking going from 1 to 3 still writes.
            if (stateOld == stateNew) {
                if (legStoppingInd != this.navigationState.legStopping || legWalkingInd != this.navigationState.legWalking || legTransitInd != this.navigationState.legTransit) {
                    this.navigationState.storeInPreferences(this.app);
                }
            } else {
                this.navigationState.storeInPreferences(this.app);
            }

            Log.v("navigation", "navigation state: " + stateNew);
            this.navigationState.state.get();
            this.navigationState.state.get();
            this.navigationState.state.get();
            this.navigationState.state.get();
            if (this.navigationState.state.get() != -3 && this.navigationState.state.get() != -5 && this.navigationState.state.get() != -4) {
                int i = 0;
                if (this.navigationState.state.get() == -1) {
                    i = this.navigationState.legStopping;
                } else if (this.navigationState.state.get() == -2) {
                    i = this.navigationState.legWalking;
                }

                if (i == this.getLegPointLists().size() - 1) {
                    int lastIndex = this.getLegPointLists().size() - 1;
                    int lastId = this.getLegPointLists().get(lastIndex).size() - 1;
                    RouteMath.distance(rp, this.getLegPointLists().get(lastIndex).get(lastId));
                    double maxDistToBeInStop = walkParameters.maxDistToBeInStop;
                }
            }

            int state = this.navigationState.state.get();
            if (state != -4) {
                if (state != -3) {
                    if (state != -2) {
                        if (state == -1 && stateOld == -1) {
                            int legStopping = this.navigationState.legStopping;
                        }
                    } else {
                        // distToPolResult.getId() indexes the walking leg's LatLng list, so it and
                        // legWalking must come from the same tracker run; comparing with
                        // lastWalkPoint stops a repeated point from adding another circle.
                        if (this.distToPolResult.getId() != this.lastWalkPoint && !useMapbox) {
                            MapMarkers.addWalkTraceCircle(this.getLegLatLngs().get(this.navigationState.legWalking).get(this.distToPolResult.getId()), this.googleMap, this.app.getResources().getColor(R.color.r3WalkTraceCircunf), this.app.getResources().getColor(R.color.r3WalkTraceCircle));
                        }

                        this.lastWalkPoint = this.distToPolResult.getId();
                    }
                } else if ((stateOld != -3 || legTransitInd != this.navigationState.legTransit) && this.findLegIndex(this.navigationState.legTransit) == -1) {
                    int legTransit = this.navigationState.legTransit;
                }
            }

            // Change detection compares the transit tracker's current leg before and after this
            // update; a change while in state -4 leaves currentLegIndex as it was.
            int previousLeg = this.transitNavigationState.getCurrentLeg();
            NavigationTracker.update(this.transitNavigationState, legs, this.getLegPointLists(), rp, navigationParameters);
            Log.v("navigation", "navigation state for transit leg: " + this.transitNavigationState.state.get());
            if (previousLeg != this.transitNavigationState.getCurrentLeg() && this.transitNavigationState.state.get() != -4) {
                int newLeg;
                // For state -1 or -3 the leg before the tracker's current one is taken, otherwise
                // the current one, and findLegIndex then maps it to a transit leg; e.g. current
                // leg 3 in state -3 gives candidate 2 before mapping.
                if (this.transitNavigationState.state.get() != -1 && this.transitNavigationState.state.get() != -3) {
                    newLeg = this.transitNavigationState.getCurrentLeg();
                } else {
                    newLeg = this.transitNavigationState.getCurrentLeg() - 1;
                }

                newLeg = this.findLegIndex(newLeg);
                this.currentLegIndex.set(newLeg);
            }
        }

        this.locationUpdateCounter = (this.locationUpdateCounter + 1) % 10;
        if (this.locationUpdateCounter == 0) {
            FocusedPhone.reportLocation(this.app, location);
        }

    }

    /**
     * The Mapbox MapView needs low-memory events forwarded by its host.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.mapView != null) {
            this.mapView.onLowMemory();
        }

    }

    /**
     * Google map-ready: applies the raw style only when remote config r3_styled_map is "1",
     * logging a style that fails to parse, and logs any exception there so setup continues. It
     * then picks the geocoder source from force_pelias, stores the map, clears mapNotReady and
     * calls configureMap, which leads on to drawing the route.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            String enabled = FirebaseRemoteConfig.getInstance().getString("r3_styled_map");
            if ("1".equals(enabled)) {
                boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_style));
                if (!success) {
                    Logger.log("ArpuItMap", "Style parsing failed.");
                }
            }

            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (FirebaseRemoteConfig.getInstance().getString("force_pelias").equals("1")) {
            GeocoderLocator.setGeocoderSource(GeocoderSource.PELIAS);
        } else {
            GeocoderLocator.setGeocoderSource(GeocoderSource.GOOGLE);
        }

        this.googleMap = googleMap;
        this.mapNotReady = false;
        this.configureMap();
    }

    /**
     * A new intent restarts the screen: this instance finishes and the intent starts a new one, so
     * onCreate parses the new extras and plan.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.finish();
        this.startActivity(intent);
    }

    /**
     * Removes the user markers and nulls the fields, so the next location or compass reading
     * creates new ones, and stops both timers so no ticks run while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mapView != null) {
            this.mapView.onPause();
        }

        if (this.googleLocationMarker != null) {
            synchronized (this.googleLocationMarker) {
                this.googleLocationMarker.remove();
            }
        }

        this.googleLocationMarker = null;
        if (this.myLocationMarkerView != null) {
            synchronized (this.myLocationMarkerView) {
                this.myLocationMarkerView.remove();
            }
        }

        this.myLocationMarkerView = null;
        this.stopUnitsTimer();
        this.stopRouteTimer();
    }

    /**
     * In resultados mode it records this screen in NavigationStorage and, the first time only,
     * schedules the tutorial 500 ms later. If the usable map provider changed the activity is
     * recreated and nothing else starts; otherwise the MapView is resumed and both timers restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.screenMode == ScreenMode.resultados) {
            ArpuNavigation arpuNavigation = NavigationStorage.load(this);
            arpuNavigation.native_activity = "ResultsR3Native";
            arpuNavigation.flutter_route = null;
            NavigationStorage.save(arpuNavigation, this);
            if (!NavigationHelper.wasTutorialShown(this)) {
                NavigationHelper.setTutorialShown(this, true);
                final ArpuItineraryMapActivity activity = this;
                (new Handler()).postDelayed(() -> {
                    activity.showBoardingTutorial();
                }, 500L);
            }
        }

        boolean shouldUseMapbox = pe.velsatro.android.vo.maps.SupportMapFragment.getUsableMapProvider(this) == PKMapProvider.MAPBOX;
        if (shouldUseMapbox != useMapbox) {
            this.recreateForMapChange();
        } else {
            if (FirebaseRemoteConfig.getInstance().getString("force_pelias").equals("1")) {
                GeocoderLocator.setGeocoderSource(GeocoderSource.PELIAS);
            }

            if (this.mapView != null) {
                this.mapView.onResume();
            }

            this.startUnitsTimer();
            this.startRouteTimer();
            Log.d("OTP", "MainFragment onResume");
        }

    }

    /**
     * Turns the user marker with the compass: the first sensor value, rounded to whole degrees, is
     * combined with the camera bearing, e.g. camera 30 and reading 100 give (360 - 30 + 100) % 360
     * = 70. With no marker yet, a rotated one is created at the stored position if there is one;
     * the reading is then kept in lastCompassHeading for the camera listeners.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.googleMap != null || this.mapboxMap != null) {
            float compassValue = (float) Math.round(event.values[0]);
            float cameraBearing;
            if (useMapbox) {
                cameraBearing = (float) this.mapboxMap.getCameraPosition().bearing;
                LatLng myPos = locationStore.getLatLng();
                if (this.myLocationMarkerView == null) {
                    if (this.myLocationMarkerView != null) {
                        synchronized (this.myLocationMarkerView) {
                            this.myLocationMarkerView.remove();
                        }

                        this.myLocationMarkerView = null;
                    }

                    if (myPos != null) {
                        this.myLocationMarkerView = MapMarkers.addMapboxRotatedMarker(this.app, myPos, this.mapboxMap, 2131231302, (360.0F - cameraBearing + compassValue) % 360.0F);
                    }
                } else {
                    synchronized (this.myLocationMarkerView) {
                        this.myLocationMarkerView.setRotation((360.0F - cameraBearing + compassValue) % 360.0F);
                    }
                }

                this.lastCompassHeading = compassValue;
            } else {
                cameraBearing = this.googleMap.getCameraPosition().bearing;
                LatLng myPos = locationStore.getLatLng();
                if (this.googleLocationMarker == null) {
                    if (this.googleLocationMarker != null) {
                        synchronized (this.googleLocationMarker) {
                            this.googleLocationMarker.remove();
                        }

                        this.googleLocationMarker = null;
                    }

                    if (myPos != null) {
                        this.googleLocationMarker = MapMarkers.addRotatedMarker(myPos, this.googleMap, 2131231302, (360.0F - cameraBearing + compassValue) % 360.0F);
                    }
                } else {
                    synchronized (this.googleLocationMarker) {
                        this.googleLocationMarker.setRotation((360.0F - cameraBearing + compassValue) % 360.0F);
                    }
                }

                this.lastCompassHeading = compassValue;
            }

        }
    }

    /**
     * Forwards onStart to the MapView, runs configureMap when a Google map object exists but
     * mapNotReady is still set, and connects the API client.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.mapView != null) {
            this.mapView.onStart();
        }

        if (this.mapNotReady) {
            if (this.mapboxMap == null) {
                if (this.googleMap == null) {
                    if (this.mapboxMap != null) {
                        this.configureMap();
                    }
                } else {
                    this.configureMap();
                }
            }
        }

        this.connectApiClient();
    }

    /**
     * Stops sensor tracking while keeping navigating set, so onConnected on the next start resumes
     * it, then removes location updates and disconnects the client before the superclass call.
     */
    @Override
    public void onStop() {
        if (this.mapView != null) {
            this.mapView.onStop();
        }

        if (this.navigating != null && this.navigating.get()) {
            this.stopSensorTracking(true);
        }

        this.removeLocationUpdates();
        this.disconnectApiClient();
        super.onStop();
    }

    /**
     * Returns the freshest known location. With a connected client and fine location granted it
     * reads the fused last location, swaps in locationStore's location when that one is newer or
     * the fused one is missing, redraws the marker when forceRefresh is set and caches the result;
     * e.g. fused time 1000 and stored time 1500 return the stored one. Without a client it returns
     * null; disconnected or with nothing found it returns the cached lastKnownLocation, which may
     * be null.
     */
    public Location resolveLocation(boolean forceRefresh, boolean requestPermissionIfNecessary) {
        if (this.apiClient == null) {
            return null;
        } else {
            if (this.apiClient.isConnected()) {
                if (this.app == null) {
                    return null;
                }

                boolean locationPermissionGranted = ContextCompat.checkSelfPermission(this.app, "android.permission.ACCESS_FINE_LOCATION") == 0;
                if (!locationPermissionGranted && requestPermissionIfNecessary) {
                    this.checkLocationServices();
                }

                Location gpsLocation = null;
                if (locationPermissionGranted) {
                    gpsLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
                }

                Location myLocation = locationStore.getLocation();
                if (gpsLocation == null || myLocation != null && myLocation.getTime() > gpsLocation.getTime()) {
                    gpsLocation = myLocation;
                }

                if (gpsLocation != null) {
                    if (forceRefresh) {
                        this.updateUserLocationMarker(gpsLocation);
                    }

                    this.lastKnownLocation = gpsLocation;
                    return gpsLocation;
                }
            }

            return this.lastKnownLocation;
        }
    }

    public RealTimeDataSource getRealTimeSource() {
        return this.realTimeSource;
    }

    public void createRouteTimerTask() {
        this.routeTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (ArpuItineraryMapActivity.this.app != null && ArpuItineraryMapActivity.this.updatesPaused.get()) {
                    RealTimeClient client = ArpuItineraryMapActivity.this.realTimeClient;
                }

            }
        };
    }

    /**
     * Builds the task the units timer runs every 5 s on the Timer thread. It reads currentLegIndex
     * and, for an in-range leg marked real-time, fetches vehicle arrivals at the leg's origin when
     * the network is up or posts a toast when not. It then replaces realTimeUnits and posts the
     * marker redraw to uiHandler2, since map objects are changed on the main thread; values are
     * copied into finals so the runnable draws this tick's data.
     */
    public void createUnitsTimerTask() {
        this.unitsTimerTask = new TimerTask() {
            @Override
            public void run() {
                final ArpuItineraryMapActivity thiz = ArpuItineraryMapActivity.this;
                if (thiz.app != null && thiz != null && thiz.getLegs() != null) {
                    if (ArpuItineraryMapActivity.this.updatesPaused.get()) {
                        return;
                    }

                    long timeToWalk = 0L;
                    int legIndex = ArpuItineraryMapActivity.this.currentLegIndex.get();
                    List<Unit> units = null;
                    Leg nearestTransitLeg = null;
                    List<Leg> legs = ArpuItineraryMapActivity.this.getLegs();
                    List<List<RoutePoint>> pointLists = ArpuItineraryMapActivity.this.getLegPointLists();
                    // The index must fit both legs and pointLists; -1 or a stale index leaves
                    // units null, which clears the vehicle markers in the redraw.
                    if (legIndex > -1 && legs.size() > legIndex && pointLists.size() > legIndex) {
                        nearestTransitLeg = legs.get(legIndex);
                        if (legIndex > 0) {
                            Leg prev = legs.get(legIndex - 1);
                            // The walk leg just before the transit leg gives findNearestUnit the time
                            // the rider needs to reach the stop. With no walk leg before it, 0 is
                            // passed.
                            if (TraverseMode.valueOf(prev.mode).isWalk()) {
                                timeToWalk = prev.duration;
                            }
                        }

                        List<RoutePoint> pts = pointLists.get(legIndex);
                        if (NearUnitsRealTimeUtils.isRealTimeLeg(nearestTransitLeg)) {
                            if (AccessChecker.isInternetAvailable()) {
                                // Refreshes the stored location through resolveLocation before the
                                // query, which then reads locationStore.
                                UiUtils.processLocation(ArpuItineraryMapActivity.this.resolveLocation(false, false));
                                units = NearUnitsRealTimeUtils.getArrivalsWithValidation(ArpuItineraryMapActivity.locationStore.getLocation(), nearestTransitLeg.from.lat, nearestTransitLeg.from.lon, nearestTransitLeg.tripId, thiz.getRealTimeSource(), NearUnitsRealTimeUtils.Source.MainFragment).units;
                                Log.i("RealTime", "Number of units " + (units != null ? units.size() : 0));
                            } else {
                                ArpuItineraryMapActivity.this.uiHandler2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Build.VERSION.SDK_INT != 25) {
                                            Toast.makeText(ArpuItineraryMapActivity.this.app, ArpuItineraryMapActivity.this.getString(R.string.check_internet_connection) + "\n" + ArpuItineraryMapActivity.this.getString(R.string.ETA_prediction_may_be_outdated), 0).show();
                                        }

                                    }
                                });
                            }
                        }
                    }

                    ArpuItineraryMapActivity.this.realTimeUnits.clear();
                    if (units != null) {
                        ArpuItineraryMapActivity.this.realTimeUnits.addAll(units);
                    }

                    final List<Unit> finalUnits = units;
                    final long finalTimeToWalk = timeToWalk;
                    final int finalLegIndex = legIndex;
                    final Leg finalTransitLeg = nearestTransitLeg;
                    ArpuItineraryMapActivity.this.uiHandler2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!ArpuItineraryMapActivity.this.isMapReady()) {
                                return;
                            }

                            // Old vehicle overlays are removed before drawing, so each tick shows
                            // only this tick's units.
                            ArpuItineraryMapActivity.this.clearUnitMarkers();
                            if (finalUnits != null) {
                                // The walk duration is multiplied by 1000 before being passed as
                                // the time the rider needs to reach the stop.
                                Unit u = NearUnitsRealTimeUtils.findNearestUnit(finalUnits, finalTimeToWalk * 1000L);
                                if (ArpuItineraryMapActivity.useMapbox) {
                                    List<Marker> unitMarkers = new ArrayList<>();
                                    List<Polygon> instantOrientations = new ArrayList<>();
                                    List<Polygon> longOrientations = new ArrayList<>();
                                    // set once the best unit has been drawn (or when there is none)
                                    int selectedDrawn = u == null ? 1 : 0;
                                    int drawn = 0;
                                    for (Unit unit : finalUnits) {
                                        // Example with maxUnits 6 and the nearest unit eighth in
                                        // the list: units one to five are drawn, the sixth and
                                        // seventh are skipped because the last slot is held, the
                                        // eighth fills it and the loop breaks at six markers.
                                        if (!ArpuItineraryMapActivity.showOnlySelectedUnit || u != null && u.getPlaUni().equals(unit.getPlaUni())) {
                                            BaseMarkerViewOptions options = new MarkerViewOptions();
                                            if (u != null && u.getPlaUni().equals(unit.getPlaUni())) {
                                                options.icon(IconFactory.getInstance(ArpuItineraryMapActivity.this.app).fromResource(2131231345));
                                                selectedDrawn = 1;
                                            } else {
                                                // keep the last slot for the best unit
                                                if (drawn == ArpuItineraryMapActivity.maxUnits - 1 && selectedDrawn == 0) {
                                                    continue;
                                                }

                                                options.icon(IconFactory.getInstance(ArpuItineraryMapActivity.this.app).fromResource(2131231344));
                                            }

                                            LatLng pos = new LatLng(unit.getLat(), unit.getLon());
                                            String speed = ArpuItineraryMapActivity.this.getString(R.string.not_available);
                                            if (unit.getVelUni() != null) {
                                                speed = String.format("%.2f", unit.getVelUni()) + " km/h";
                                            }

                                            String measuredSpeed = ArpuItineraryMapActivity.this.getString(R.string.not_available);
                                            if (unit.getVelocidadPromedioUni() != null) {
                                                // Average speed is multiplied by 18/5, i.e. 3.6, the
                                                // factor from m/s to km/h, so 5 prints as 18.00
                                                // km/h; instant speed is printed as given.
                                                measuredSpeed = String.format("%.2f", unit.getVelocidadPromedioUni().doubleValue() * 18.0D / 5.0D) + " km/h";
                                            }

                                            if (unit.getInstantOrientationAngle() != null) {
                                                // Orientation angles are converted from radians to
                                                // degrees; instant headings get a faint green fill
                                                // (alpha 20) and long-term headings a stronger one
                                                // (alpha 190).
                                                instantOrientations.add(MapMarkers.addMapboxHeadingPolygon(pos, unit.getInstantOrientationAngle().doubleValue() * 180.0D / 3.141592653589793D, ArpuItineraryMapActivity.this.mapboxMap, false, false, Color.argb(20, 0, 250, 0)));
                                            }

                                            if (unit.getLongOrientationAngle() != null) {
                                                longOrientations.add(MapMarkers.addMapboxHeadingPolygon(pos, unit.getLongOrientationAngle().doubleValue() * 180.0D / 3.141592653589793D, ArpuItineraryMapActivity.this.mapboxMap, false, false, Color.argb(190, 0, 230, 0)));
                                            }

                                            // Age of the unit's report in seconds, measured from
                                            // getMuuUni to now.
                                            String updateSpan = AppUtils.formatElapsed((new Date().getTime() - unit.getMuuUni().getTime()) / 1000L, ArpuItineraryMapActivity.this.app);
                                            ((MarkerViewOptions) ((MarkerViewOptions) options.position(MapMarkers.toMapboxLatLng(pos))).title(ArpuItineraryMapActivity.this.getString(R.string.connector_before_placa) + ":\t" + unit.getPlaUni())).snippet(ArpuItineraryMapActivity.this.getString(R.string.connector_before_route) + ":\t" + unit.getIdVia() + "\nETA:\t" + AppUtils.formatEta(unit.getCurrentEta() / 1000L, ArpuItineraryMapActivity.this.app) + "\n" + ArpuItineraryMapActivity.this.getString(R.string.reported) + ":\t" + updateSpan + "\n" + ArpuItineraryMapActivity.this.getString(R.string.instant_speed) + ":\t" + speed + "\n" + ArpuItineraryMapActivity.this.getString(R.string.average_speed) + ":\t" + measuredSpeed);
                                            unitMarkers.add(ArpuItineraryMapActivity.this.mapboxMap.addMarker(options));
                                            ++drawn;
                                            if (drawn == ArpuItineraryMapActivity.maxUnits) {
                                                break;
                                            }
                                        }
                                    }

                                    // Warns when the nearest unit's timestamp differs from the
                                    // device clock by more than 60 s; the millisecond difference
                                    // is truncated by integer division, so 60,999 ms counts as 60
                                    // and does not warn.
                                    if (u != null && u.getTime() != null && Math.abs((u.getTime().getTime() - System.currentTimeMillis()) / 1000L) > 60L && Build.VERSION.SDK_INT != 25) {
                                        Toast.makeText(ArpuItineraryMapActivity.this.app, ArpuItineraryMapActivity.this.getString(R.string.too_much_time_difference), 0).show();
                                    }

                                    // New overlays join the shared lists only after the loop, so
                                    // clearUnitMarkers on the next tick removes exactly what this
                                    // tick drew.
                                    ArpuItineraryMapActivity.this.mapboxInstantOrientations.addAll(instantOrientations);
                                    ArpuItineraryMapActivity.this.mapboxLongOrientations.addAll(longOrientations);
                                    ArpuItineraryMapActivity.this.mapboxUnitMarkers.addAll(unitMarkers);
                                } else {
                                    // Google branch: same selection, slot rule and texts as the
                                    // Mapbox branch, with Google markers and heading polygons.
                                    List<com.google.android.gms.maps.model.Marker> unitMarkers = new ArrayList<>();
                                    List<com.google.android.gms.maps.model.Polygon> instantOrientations = new ArrayList<>();
                                    List<com.google.android.gms.maps.model.Polygon> longOrientations = new ArrayList<>();
                                    int selectedDrawn = u == null ? 1 : 0;
                                    int drawn = 0;
                                    for (Unit unit : finalUnits) {
                                        if (!ArpuItineraryMapActivity.showOnlySelectedUnit || u != null && u.getPlaUni().equals(unit.getPlaUni())) {
                                            MarkerOptions options = new MarkerOptions();
                                            if (u != null && u.getPlaUni().equals(unit.getPlaUni())) {
                                                options.icon(BitmapDescriptorFactory.fromResource(2131231345));
                                                selectedDrawn = 1;
                                            } else {
                                                if (drawn == ArpuItineraryMapActivity.maxUnits - 1 && selectedDrawn == 0) {
                                                    continue;
                                                }

                                                options.icon(BitmapDescriptorFactory.fromResource(2131231344));
                                            }

                                            LatLng pos = new LatLng(unit.getLat(), unit.getLon());
                                            String speed = ArpuItineraryMapActivity.this.getString(R.string.not_available);
                                            if (unit.getVelUni() != null) {
                                                speed = String.format("%.2f", unit.getVelUni()) + " km/h";
                                            }

                                            String measuredSpeed = ArpuItineraryMapActivity.this.getString(R.string.not_available);
                                            if (unit.getVelocidadPromedioUni() != null) {
                                                measuredSpeed = String.format("%.2f", unit.getVelocidadPromedioUni().doubleValue() * 18.0D / 5.0D) + " km/h";
                                            }

                                            if (unit.getInstantOrientationAngle() != null) {
                                                instantOrientations.add(MapMarkers.addHeadingPolygon(pos, unit.getInstantOrientationAngle().doubleValue() * 180.0D / 3.141592653589793D, ArpuItineraryMapActivity.this.googleMap, false, false, Color.argb(20, 0, 250, 0)));
                                            }

                                            if (unit.getLongOrientationAngle() != null) {
                                                longOrientations.add(MapMarkers.addHeadingPolygon(pos, unit.getLongOrientationAngle().doubleValue() * 180.0D / 3.141592653589793D, ArpuItineraryMapActivity.this.googleMap, false, false, Color.argb(190, 0, 230, 0)));
                                            }

                                            String updateSpan = AppUtils.formatElapsed((new Date().getTime() - unit.getMuuUni().getTime()) / 1000L, ArpuItineraryMapActivity.this.app);
                                            options.position(pos).title(ArpuItineraryMapActivity.this.getString(R.string.connector_before_placa) + ":\t" + unit.getPlaUni()).snippet(ArpuItineraryMapActivity.this.getString(R.string.connector_before_route) + ":\t" + unit.getIdVia() + "\nETA:\t" + AppUtils.formatEta(unit.getCurrentEta() / 1000L, ArpuItineraryMapActivity.this.app) + "\n" + ArpuItineraryMapActivity.this.getString(R.string.reported) + ":\t" + updateSpan + "\n" + ArpuItineraryMapActivity.this.getString(R.string.instant_speed) + ":\t" + speed + "\n" + ArpuItineraryMapActivity.this.getString(R.string.average_speed) + ":\t" + measuredSpeed);
                                            unitMarkers.add(ArpuItineraryMapActivity.this.googleMap.addMarker(options));
                                            ++drawn;
                                            if (drawn == ArpuItineraryMapActivity.maxUnits) {
                                                break;
                                            }
                                        }
                                    }

                                    if (u != null && u.getTime() != null && Math.abs((u.getTime().getTime() - System.currentTimeMillis()) / 1000L) > 60L && Build.VERSION.SDK_INT != 25) {
                                        Toast.makeText(ArpuItineraryMapActivity.this.app, ArpuItineraryMapActivity.this.getString(R.string.too_much_time_difference), 0).show();
                                    }

                                    ArpuItineraryMapActivity.this.googleInstantOrientations.addAll(instantOrientations);
                                    ArpuItineraryMapActivity.this.googleLongOrientations.addAll(longOrientations);
                                    ArpuItineraryMapActivity.this.googleUnitMarkers.addAll(unitMarkers);
                                }
                            }

                            // The bus panel is refreshed only when a leg was chosen this tick,
                            // passing the fetched units, which are null when none were fetched.
                            if (finalTransitLeg != null) {
                                ArpuItineraryMapActivity.this.updateBusInfo(finalLegIndex, finalUnits);
                            }

                        }
                    });
                }
            }
        };
    }

    private class RealTimeClient {
    }

    public class SharedState {
    }

    /**
     * Values are matched by name against the BUNDLE_KEY_screenMode extra, and each selects its own
     * layout and buttons in onCreate.
     */
    public enum ScreenMode {
        whole_route,
        walk_guide,
        resultados
    }
}
