/*
 * Declares the Retrofit calls the taxi screen makes to the dispatch back-end; TaxiApiClient builds
 * the implementation and TaxiViewModel enqueues each call. Every ride call is addressed by the
 * signed-in user's uid in the path, so the back-end finds the stored trip itself. The app learns
 * of the trip's progress by following that stored trip, not from these answers.
 */
package client.taxiarrival.api;

import client.nexus.model.ResponseNearVehiclesResponse;
import client.taxiarrival.model.RateDriverRequest;
import client.taxiarrival.model.ResponsePedirTaxi;
import client.taxiarrival.model.ResponseUpdateState;

import org.quaroria.api.ws.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The taxi dispatch back-end. It answers each request at once and then moves the user's trip
 * stored in the Realtime Database (AppInitializer.tripReference) as the companies and drivers
 * answer.
 */
public interface TaxiApi {

    /**
     * Looks for a driver for the user's intended trip, with the company and quotation it was
     * priced with.
     */
    @POST("rides/{uid}")
    Call<ResponsePedirTaxi> requestRide(@Path("uid") String uid, @Query("company") String company,
                                        @Query("quotationId") Long quotationId);

    /**
     * reason is an Egtt.CancelReason name; description the user's own words, if any.
     */
    @POST("rides/{uid}/cancel")
    Call<ResponseUpdateState> cancelRide(@Path("uid") String uid, @Query("reason") String reason,
                                         @Query("description") String description);

    /**
     * Sends the rating, the comment and the stored trip's request time as a JSON body.
     */
    @POST("rides/{uid}/rating")
    Call<ResponseUpdateState> rateDriver(@Path("uid") String uid, @Body RateDriverRequest request);

    /**
     * The last position the ride's driver reported.
     */
    @GET("rides/{uid}/driver-position")
    Call<ResponseNearVehiclesResponse> getDriverPosition(@Path("uid") String uid);

    /**
     * The driving route between two "lat,lon" places, as a plan with one itinerary.
     */
    @GET("route")
    Call<Response> getRoute(@Query("fromPlace") String fromPlace, @Query("toPlace") String toPlace);
}
