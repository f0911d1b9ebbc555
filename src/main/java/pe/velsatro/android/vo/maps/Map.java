/*
 * Wraps exactly one map, a Google Maps GoogleMap or a Mapbox MapboxMap, and forwards each call to
 * whichever one is set, converting LorroNoLatLng points with getgLatLon or getmBLatLon. Screens
 * work with Marker, Polyline, CameraPosition and LorroNoPoi objects that do not depend on the
 * provider, and register callbacks through the General* interfaces, which hide the provider's own
 * listener types. The markers table is shared by addMarker and wrap, so the wrapper created when a
 * marker is added is the one later passed to click, drag and info window callbacks. The
 * constructors are package-private, so only this package builds a Map.
 */
package pe.velsatro.android.vo.maps;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.List;

import p9.InfoWindowAdapter;
import pe.velsatro.android.util.MapMarkers;
import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.LorroNoPoi;

/**
 * A map of either provider, Google Maps or Mapbox, with the calls the screens make on it.
 * Markers added here are handed back to the listeners as the same Marker objects.
 */
public class Map {

    /**
     * Callback with no argument, used for the camera idle and camera move cancel events.
     */
    public interface GeneralListener {
        void onAction();
    }

    /**
     * Callback with an int, used for the reason a camera move started, in Google's numbering.
     */
    public interface GeneralListenerWithInt {
        void onAction(int value);
    }

    /**
     * Callback with the tapped point converted to LorroNoLatLng, used for map clicks and long
     * clicks.
     */
    public interface GeneralListenerWithLatLng {
        void onAction(LorroNoLatLng latLng);
    }

    /**
     * Callback with a tapped point of interest; only the Google Maps branch ever calls it.
     */
    public interface GeneralListenerWithPoi {
        void onAction(LorroNoPoi poi);
    }

    /**
     * Callback with the Marker wrapper that wrap finds or creates.
     */
    public interface GeneralListenerWithMarker {
        void onAction(Marker marker);
    }

    /**
     * Drag callbacks in Google's order: start once, drag repeatedly while the marker moves, then
     * end once.
     */
    public interface GeneralListenerForMarkerDrag {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    /**
     * Where the camera is: its zoom.
     */
    public static class CameraPosition {
        /**
         * Only the zoom is carried. Mapbox's double zoom is narrowed to float when this object is
         * built.
         */
        public final float zoom;

        public CameraPosition(float zoom) {
            this.zoom = zoom;
        }
    }

    /**
     * The map's gesture and control switches.
     */
    public class UiSettings {
        /**
         * Only Google Maps gets this setting; on Mapbox the call has no effect.
         */
        public void setMapToolbarEnabled(boolean enabled) {
            if (googleMap != null) {
                googleMap.getUiSettings().setMapToolbarEnabled(enabled);
            }
        }

        /**
         * Both providers take the same flag; the branch only picks which settings object receives
         * it.
         */
        public void setRotateGesturesEnabled(boolean enabled) {
            if (googleMap != null) {
                googleMap.getUiSettings().setRotateGesturesEnabled(enabled);
            } else {
                mapboxMap.getUiSettings().setRotateGesturesEnabled(enabled);
            }
        }

        public void setZoomControlsEnabled(boolean enabled) {
            if (googleMap != null) {
                googleMap.getUiSettings().setZoomControlsEnabled(enabled);
            } else {
                mapboxMap.getUiSettings().setZoomControlsEnabled(enabled);
            }
        }
    }

    /**
     * The constructors set exactly one of these two fields. Every method tests googleMap first and
     * otherwise uses mapboxMap.
     */
    private final GoogleMap googleMap;
    private final MapboxMap mapboxMap;
    /**
     * Keyed by the provider's own marker object, so wrap can find the wrapper that addMarker
     * stored for a marker that a provider callback passes back.
     */
    private final HashMap<Object, Marker> markers = new HashMap<>();

    /**
     * Each constructor leaves the other provider's field null.
     */
    Map(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.mapboxMap = null;
    }

    Map(MapboxMap mapboxMap) {
        this.googleMap = null;
        this.mapboxMap = mapboxMap;
    }

    /**
     * Puts the map fragment in the container view, under tag.
     */
    public static void createMapFragment(FragmentActivity activity, int containerId, SupportMapFragment mapFragment, String tag) {
        // replace removes any fragment already in the container before adding this one.
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // but the change can then be lost if that saved state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, mapFragment.getFragment(), tag)
                .commitAllowingStateLoss();
    }

    public PKMapProvider getMapProvider() {
        // Decided only by which field is set: a non-null googleMap means GOOGLE_MAP, otherwise
        // MAPBOX.
        return googleMap != null ? PKMapProvider.GOOGLE_MAP : PKMapProvider.MAPBOX;
    }

    /**
     * Package-private, so only this package reaches the Mapbox map itself; null for a Google Maps
     * instance.
     */
    MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public UiSettings getUiSettings() {
        // A new settings object on each call is cheap, because it keeps no state and writes
        // straight through to the provider's settings.
        return new UiSettings();
    }

    /**
     * Reads the provider's camera at call time; the returned object does not change as the camera
     * moves later.
     */
    public CameraPosition getCameraPosition() {
        if (googleMap != null) {
            return new CameraPosition(googleMap.getCameraPosition().zoom);
        }
        return new CameraPosition((float) mapboxMap.getCameraPosition().zoom);
    }

    /**
     * Jumps straight to the target at the given zoom, while animateCamera below moves there
     * gradually.
     */
    public void moveCamera(LorroNoLatLng target, float zoom) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target.getgLatLon(), zoom));
        } else {
            mapboxMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(target.getmBLatLon(), zoom));
        }
    }

    public void animateCamera(LorroNoLatLng target, float zoom) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target.getgLatLon(), zoom));
        } else {
            mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(target.getmBLatLon(), zoom));
        }
    }

    /**
     * Animates the camera to show both points, padding pixels inside the map's edges.
     */
    public void animateCameraToInclude(LorroNoLatLng a, LorroNoLatLng b, int padding) {
        // Each include call grows the box to hold its point, so the order of a and b does not
        // matter.
        if (googleMap != null) {
            LatLngBounds bounds = LatLngBounds.builder().include(a.getgLatLon()).include(b.getgLatLon()).build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } else {
            com.mapbox.mapboxsdk.geometry.LatLngBounds bounds = new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder()
                    .include(a.getmBLatLon()).include(b.getmBLatLon()).build();
            mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(bounds, padding));
        }
    }

    /**
     * Padding moves the map's visible centre and controls inward: a bottom padding of 200 keeps
     * them above a 200-pixel panel.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom);
        } else {
            mapboxMap.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Both branches wrap the provider's marker and register the wrapper under getProviderMarker in
     * the markers table. On Mapbox the marker is a MarkerView built from MarkerViewOptions.
     */
    public Marker addMarker(LorroNoLatLng position) {
        Marker marker;
        if (googleMap != null) {
            marker = new Marker(googleMap.addMarker(new MarkerOptions().position(position.getgLatLon())));
        } else {
            MarkerView view = mapboxMap.addMarker(new MarkerViewOptions().position(position.getmBLatLon()));
            marker = new Marker(view);
        }
        // Registering before returning means a tap on the new marker already maps back to this
        // wrapper.
        markers.put(marker.getProviderMarker(), marker);
        return marker;
    }

    /**
     * The marker is added first and tagged afterwards, so the tag lands on the registered wrapper
     * that callbacks hand back.
     */
    public Marker addMarker(LorroNoLatLng position, String analyticsTag) {
        Marker marker = addMarker(position);
        marker.setAnalyticsTag(analyticsTag);
        return marker;
    }

    /**
     * A filled circle of radius metres around center.
     */
    public void drawCircle(LorroNoLatLng center, int color, int radius) {
        // Fill and stroke share one colour and the stroke width is 0, so the circle shows as a
        // single solid area. On Mapbox, MapMarkers.addMapboxAccuracyCircle draws it with the same
        // colour and radius.
        if (googleMap != null) {
            googleMap.addCircle(new CircleOptions().center(center.getgLatLon()).radius(radius)
                    .fillColor(color).strokeColor(color).strokeWidth(0f));
        } else {
            MapMarkers.addMapboxAccuracyCircle(center.getgLatLon(), mapboxMap, color, radius);
        }
    }

    /**
     * A line through points, width in pixels.
     */
    public Polyline addPolyline(List<LorroNoLatLng> points, float width, int color) {
        // Points are converted in list order, so the line joins them in the order given.
        if (googleMap != null) {
            return new Polyline(googleMap.addPolyline(new PolylineOptions()
                    .addAll(LorroNoLatLng.getGLatLngsFromLorronoLatLngs(points)).width(width).color(color)));
        }
        return new Polyline(mapboxMap.addPolyline(new com.mapbox.mapboxsdk.annotations.PolylineOptions()
                .addAll(LorroNoLatLng.getMbLatLngsFromLorronoLatLngs(points)).width(width).color(color)));
    }

    /**
     * Returns the wrapper that addMarker registered for this provider marker. A marker not seen
     * before gets a new wrapper, chosen by the instanceof test between the Google Maps and the
     * Mapbox constructors, and that wrapper is stored so repeated callbacks return the same
     * object.
     */
    private Marker wrap(Object providerMarker) {
        Marker marker = markers.get(providerMarker);
        if (marker == null) {
            marker = providerMarker instanceof com.google.android.gms.maps.model.Marker
                    ? new Marker((com.google.android.gms.maps.model.Marker) providerMarker)
                    : new Marker((com.mapbox.mapboxsdk.annotations.Marker) providerMarker);
            markers.put(providerMarker, marker);
        }
        return marker;
    }

    /**
     * The adapter's view replaces the window content of every marker's info window.
     */
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        // Returning null from getInfoWindow makes Google Maps keep its default window frame and
        // ask getInfoContents for what goes inside, which the adapter supplies for the wrapped
        // marker.
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
                    return adapter.getInfoContents(wrap(marker));
                }
            });
        } else {
            // Mapbox asks for the whole window view, and here it gets the adapter's contents.
            mapboxMap.setInfoWindowAdapter(marker -> adapter.getInfoContents(wrap(marker)));
        }
    }

    public void setOnMapClickListener(final GeneralListenerWithLatLng listener) {
        if (googleMap != null) {
            // Each tap converts the provider's LatLng into a new LorroNoLatLng before the listener
            // sees it.
            googleMap.setOnMapClickListener(latLng -> listener.onAction(new LorroNoLatLng(latLng)));
        } else {
            mapboxMap.setOnMapClickListener(latLng -> listener.onAction(new LorroNoLatLng(latLng)));
        }
    }

    public void setOnMapLongClickListener(final GeneralListenerWithLatLng listener) {
        if (googleMap != null) {
            googleMap.setOnMapLongClickListener(latLng -> listener.onAction(new LorroNoLatLng(latLng)));
        } else {
            mapboxMap.setOnMapLongClickListener(latLng -> listener.onAction(new LorroNoLatLng(latLng)));
        }
    }

    /**
     * The reason given is Google's: 1 gesture, 2 API animation, 3 developer animation. Mapbox's
     * reasons are turned into these.
     */
    public void setOnCameraMoveStartedListener(final GeneralListenerWithInt listener) {
        if (googleMap != null) {
            // Google's reason is passed on unchanged.
            googleMap.setOnCameraMoveStartedListener(reason -> listener.onAction(reason));
        } else {
            // Mapbox's API gesture becomes 1 and its developer animation becomes 3. Any other
            // reason, such as an API animation or an unknown value, becomes 2.
            mapboxMap.setOnCameraMoveStartedListener(reason -> listener.onAction(
                    reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE ? GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                            : reason == MapboxMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION ? GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
                            : GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION));
        }
    }

    /**
     * Each call replaces the idle listener set before.
     */
    public void setOnCameraIdleListener(final GeneralListener listener) {
        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(() -> listener.onAction());
        } else {
            mapboxMap.setOnCameraIdleListener(() -> listener.onAction());
        }
    }

    public void setOnCameraMoveCanceledListener(final GeneralListener listener) {
        if (googleMap != null) {
            // The providers name this method differently, setOnCameraMoveCanceledListener and
            // setOnCameraMoveCancelListener; both report a camera move stopped before it finished.
            googleMap.setOnCameraMoveCanceledListener(() -> listener.onAction());
        } else {
            mapboxMap.setOnCameraMoveCancelListener(() -> listener.onAction());
        }
    }

    /**
     * The listener is told of the tap; the map still shows the marker's info window.
     */
    public void setOnMarkerClickListener(final GeneralListenerWithMarker listener) {
        if (googleMap != null) {
            googleMap.setOnMarkerClickListener(marker -> {
                listener.onAction(wrap(marker));
                // Returning false leaves the event unconsumed, so the map still runs its default
                // handling; on Google Maps that also centres the camera on the marker.
                return false;
            });
        } else {
            mapboxMap.setOnMarkerClickListener(marker -> {
                listener.onAction(wrap(marker));
                return false;
            });
        }
    }

    /**
     * Google Maps only: Mapbox markers can't be dragged.
     */
    public void setOnMarkerDragListener(final GeneralListenerForMarkerDrag listener) {
        // Each drag event passes the wrapper from wrap, so a marker made by addMarker arrives as
        // the same object the screen holds. Google Maps only reports drags for markers that are
        // draggable.
        if (googleMap != null) {
            googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(com.google.android.gms.maps.model.Marker marker) {
                    listener.onMarkerDragStart(wrap(marker));
                }

                @Override
                public void onMarkerDrag(com.google.android.gms.maps.model.Marker marker) {
                    listener.onMarkerDrag(wrap(marker));
                }

                @Override
                public void onMarkerDragEnd(com.google.android.gms.maps.model.Marker marker) {
                    listener.onMarkerDragEnd(wrap(marker));
                }
            });
        }
    }

    /**
     * Google Maps only: Mapbox's map has no points of interest to tap.
     */
    public void setOnPoiClickListener(final GeneralListenerWithPoi listener) {
        if (googleMap != null) {
            // Copies the tapped point's coordinates, place id and name into a new LorroNoPoi on
            // every tap.
            googleMap.setOnPoiClickListener(poi -> {
                LorroNoPoi lorroNoPoi = new LorroNoPoi();
                lorroNoPoi.lat = poi.latLng.latitude;
                lorroNoPoi.lon = poi.latLng.longitude;
                lorroNoPoi.placeId = poi.placeId;
                lorroNoPoi.name = poi.name;
                listener.onAction(lorroNoPoi);
            });
        }
    }
}
