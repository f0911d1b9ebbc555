package g9;

import com.google.gson.JsonArray;

import java.util.List;

import org.quaroria.util.model.EncodedPolylineBean;

import pe.velsatro.android.model.Route;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The route service of the trip planner's server (its base URL is the selected server's).
 */
public interface RouteApiService {

    /**
     * Every route of the server's region.
     */
    @GET("index/routes")
    Call<List<Route>> getRoutes();

    /**
     * The patterns the route is running now, each as an object with id, desc, points (encoded
     * polyline), stops ([{lat, lon, name}]) and tripId.
     */
    @GET("index/routes/{routeId}/runningPatternGeometries")
    Call<JsonArray> getRunningPatternGeometries(@Path("routeId") String routeId);

    /**
     * The shape of one trip as an encoded polyline.
     */
    @GET("index/trips/{tripId}/geometry")
    Call<EncodedPolylineBean> getTripGeometry(@Path("tripId") String tripId);
}
