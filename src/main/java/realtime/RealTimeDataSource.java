/*
 * Supplies trip shapes for the real-time checks, decoding each trip's encoded polyline from the
 * route service into SimpleLatLng points. Only successful lookups are cached, in a map that
 * outlives single calls. The map may be read and filled by concurrent callers. Each call blocks
 * the calling thread while it fetches.
 */
package realtime;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.quaroria.util.model.EncodedPolylineBean;

import g9.RouteApiService;
import pe.velsatro.android.util.GeocoderLocator;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.vo.publictransport.SimpleLatLng;
import pe.velsatro.android.vo.publictransport.SimplifiedShape;
import retrofit2.Response;

/**
 * Data the real-time checks need besides the units: the shapes of the trips, fetched once from
 * the route service and then kept in memory.
 */
public class RealTimeDataSource {

    public final Context context;

    /**
     * The map is concurrent because getShape blocks and may run on several threads at once. Two
     * callers missing the same trip may both fetch it, and the later put replaces the earlier one.
     */
    private final Map<String, SimplifiedShape> shapes = new ConcurrentHashMap<>();

    @Inject
    public RealTimeDataSource(Context context) {
        this.context = context;
    }

    /**
     * Blocking. Never null: when the shape can't be had (no server, no connection, unknown trip)
     * the returned shape has null points and nothing is kept, so a later call asks again.
     */
    public SimplifiedShape getShape(String tripId) {
        SimplifiedShape cached = shapes.get(tripId);
        if (cached != null) {
            return cached;
        }
        SimplifiedShape shape = new SimplifiedShape();
        RouteApiService service = UiUtils.getRouteApiService(context);
        // When no route service is available, the empty shape goes back uncached.
        if (service == null || tripId == null) {
            return shape;
        }
        try {
            // execute() runs the request synchronously on the calling thread, so this must not be
            // called on the main thread.
            Response<EncodedPolylineBean> response = service.getTripGeometry(tripId).execute();
            EncodedPolylineBean geometry = response.body();
            if (response.isSuccessful() && geometry != null && geometry.getPoints() != null) {
                List<SimpleLatLng> points = new ArrayList<>();
                for (LatLng ll : GeocoderLocator.decodePolyline(geometry.getPoints())) {
                    points.add(new SimpleLatLng(ll.latitude, ll.longitude));
                }
                shape.points = points;
                // Only a shape that has points is cached. Error responses and exceptions leave the
                // map untouched, so the next call retries.
                shapes.put(tripId, shape);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shape;
    }
}
