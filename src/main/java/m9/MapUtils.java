package m9;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import geo.GeoUtils;
import pe.velsatro.android.R;
import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;

/**
 * Marker and camera helpers for the Map abstraction.
 */
public class MapUtils {

    /**
     * How far (metres) a position may be from a route and still count as on it.
     */
    public static final double ON_ROUTE_TOLERANCE_METERS = 50.0;

    private static final long MARKER_ANIMATION_MS = 1000L;
    private static final long MARKER_ANIMATION_STEP_MS = 16L;
    private static final int ZOOM_PADDING_PX = 150;

    /**
     * The own-location marker pair: first the location pin, second the halo under it. Both are
     * created on the first call and moved on later ones; the pin gets its own icon back each
     * time.
     */
    public static Pair<Marker, Marker> updateMyLocationMarker(LatLng position, Map map, Marker locationMarker,
                                                              Marker haloMarker, Context context, String analyticsTag) {
        LorroNoLatLng pos = new LorroNoLatLng(position);
        if (haloMarker == null) {
            haloMarker = map.addMarker(pos);
            haloMarker.setIcon(context, R.drawable.c3_my_location_halo);
            haloMarker.setAnchor(0.5f, 0.5f);
            haloMarker.setFlat(true);
        } else {
            haloMarker.setPosition(pos);
        }
        if (locationMarker == null) {
            locationMarker = map.addMarker(pos, analyticsTag);
            locationMarker.setAnchor(0.5f, 0.5f);
        } else {
            locationMarker.setPosition(pos);
        }
        locationMarker.setIcon(context, R.drawable.marker_user_location);
        return new Pair<>(locationMarker, haloMarker);
    }

    /**
     * Moves the camera so that both points show. Does nothing while the map is not there yet.
     */
    public static void zoomToInclude(LorroNoLatLng a, LorroNoLatLng b, Map map) {
        if (map == null) {
            return;
        }
        map.animateCameraToInclude(a, b, ZOOM_PADDING_PX);
    }

    /**
     * Slides the marker from one position to the other in a second; cancel() stops it where it is.
     */
    public static CountDownTimer animateMarker(final Marker marker, final LorroNoLatLng from, final LorroNoLatLng to) {
        CountDownTimer timer = new CountDownTimer(MARKER_ANIMATION_MS, MARKER_ANIMATION_STEP_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                double t = 1.0 - (double) millisUntilFinished / MARKER_ANIMATION_MS;
                marker.setPosition(new LorroNoLatLng(
                        from.getLat() + (to.getLat() - from.getLat()) * t,
                        from.getLng() + (to.getLng() - from.getLng()) * t));
            }

            @Override
            public void onFinish() {
                marker.setPosition(to);
            }
        };
        timer.start();
        return timer;
    }

    /**
     * False when there is no route yet.
     */
    public static boolean isOnRoute(LatLng position, List<LatLng> route) {
        return route != null && !route.isEmpty()
                && GeoUtils.isLocationOnPath(position, route, true, ON_ROUTE_TOLERANCE_METERS);
    }
}
