/*
 * Holds the taxi screen's state and carries out the user's actions on a trip. startListening
 * attaches a database listener to the user's stored trip, and each change goes through
 * onTripChanged. That method publishes the trip, prompts for or sends the request of a new
 * intended trip, starts or stops polling the driver's position and files a finished trip once.
 * User actions go out through send, and a failed request or cancellation rewrites the last stored
 * trip through moveStoredTrip. Database and Retrofit callbacks both arrive on the main thread, so
 * the plain fields need no locking.
 */
package fa;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;

import client.nexus.model.ResponseNearVehiclesResponse;
import client.taxiarrival.api.TaxiApi;
import client.taxiarrival.api.TaxiApiClient;
import client.taxiarrival.model.RateDriverRequest;
import client.taxiarrival.model.ResponsePedirTaxi;
import client.taxiarrival.model.ResponseUpdateState;

import logging.Logger;

import org.quaroria.api.ws.Response;

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.TaxiTimeUtils;
import pe.velsatro.android.vo.DirectionRequest;
import pe.velsatro.android.vo.LatLngBearing;
import pe.velsatro.android.vo.Resource;
import pe.velsatro.android.vo.TaxiCompany;
import pe.velsatro.android.vo.firebase.taxi.Egtt;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The taxi screen's state. It follows the user's trip stored in the Realtime Database and sends
 * the user's choices to the taxi back-end (TaxiApi), which answers by moving the stored trip. Only
 * when the back-end cannot be reached does this class move the trip itself (request or
 * cancellation failed).
 */
public class TaxiViewModel extends AndroidViewModel {
    /**
     * The driver's position is asked for every 5 s while a driver is on the ride; the next poll is
     * scheduled as soon as one is sent, not when it is answered.
     */
    private static final long DRIVER_POSITION_INTERVAL_MS = 5000L;
    /**
     * Private preferences file that holds, for each notice key, the rideRequestedTime of the last
     * ride that notice was shown for; there is one value per key, so only the latest ride is
     * remembered.
     */
    private static final String MARKS_PREFS = "taxi_trip_marks";
    private static final String KEY_SEARCH_NOTICE_RIDE = "search_notice_ride";
    private static final String KEY_TRIP_STARTED_RIDE = "trip_started_ride";

    /**
     * True asks the screen to show the share-data prompt; confirmTrip and resetTrip set it back to
     * false.
     */
    private final MutableLiveData<Boolean> shareDataRequest = new MutableLiveData<>();
    /**
     * Success with null data means no stored trip; an error comes only from a cancelled listener.
     */
    private final MutableLiveData<Resource<Egtt>> trip = new MutableLiveData<>();
    private final AddressResolver addressResolver = new AddressResolver();
    /**
     * routeStatus carries the request with its loading, success or error state; routeResponse is
     * set only on success.
     */
    private final MutableLiveData<Resource<DirectionRequest>> routeStatus = new MutableLiveData<>();
    private final MutableLiveData<Resource<Response>> routeResponse = new MutableLiveData<>();
    private final MutableLiveData<LatLngBearing> taxiLocation = new MutableLiveData<>();
    /**
     * Main-looper handler on which the driver poll runs and reschedules itself.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Non-null exactly while listening, which keeps startListening from adding the listener twice.
     */
    private DatabaseReference listenedReference;
    /**
     * The latest stored trip; each write reads its own copy from it.
     */
    private DataSnapshot lastSnapshot;
    /**
     * Defaults to asking until requestTrip says otherwise.
     */
    private boolean askToShareData = true;
    /**
     * The intended trip on screen was already asked about or requested.
     */
    private boolean intendedTripHandled;
    /**
     * Set while a route request is out; requestRoute ignores new requests until an answer or a
     * failure clears it.
     */
    private boolean routeRequestInFlight;
    /**
     * Keeps the poll from being posted twice, which would run two chains and double the rate.
     */
    private boolean pollingDriver;

    private final ValueEventListener tripListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            onTripChanged(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // lastSnapshot is left as it was, so later writes still start from the last trip read.
            trip.setValue(Resource.error(null));
        }
    };

    private final Runnable driverPositionPoll = new Runnable() {
        @Override
        public void run() {
            send(api -> api.getDriverPosition(AuthHelper.getUserId()), new Callback<ResponseNearVehiclesResponse>() {
                @Override
                public void onResponse(Call<ResponseNearVehiclesResponse> call, retrofit2.Response<ResponseNearVehiclesResponse> response) {
                    ResponseNearVehiclesResponse position = response.body();
                    // Only a successful answer with both coordinates moves the taxi; a missing
                    // rotation counts as 0.
                    if (response.isSuccessful() && position != null && position.getLat() != null && position.getLon() != null) {
                        float rotation = position.getRotation() == null ? 0f : position.getRotation();
                        taxiLocation.setValue(new LatLngBearing(new LatLng(position.getLat(), position.getLon()), rotation));
                    }
                }

                @Override
                public void onFailure(Call<ResponseNearVehiclesResponse> call, Throwable t) {
                    Logger.log("Taxi position not received: " + t);
                }
            });
            // Reschedules unconditionally; only the removeCallbacks in stopDriverPolling ends the
            // chain.
            handler.postDelayed(this, DRIVER_POSITION_INTERVAL_MS);
        }
    };

    public TaxiViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> shareDataRequest() {
        return shareDataRequest;
    }

    public LiveData<Resource<Egtt>> tripLiveData() {
        return trip;
    }

    public AddressResolver addressResolver() {
        return addressResolver;
    }

    public LiveData<Resource<DirectionRequest>> routeStatusLiveData() {
        return routeStatus;
    }

    public LiveData<Resource<Response>> routeResponseLiveData() {
        return routeResponse;
    }

    public LiveData<LatLngBearing> taxiLocationLiveData() {
        return taxiLocation;
    }

    /**
     * Follows the signed-in user's stored trip until stopListening.
     */
    public void startListening() {
        String uid = AuthHelper.getUserId();
        // With no signed-in user there is nothing to follow, and while already listening a second
        // call changes nothing.
        if (uid == null || listenedReference != null) {
            return;
        }
        listenedReference = AppInitializer.tripReference(uid);
        listenedReference.addValueEventListener(tripListener);
    }

    public void stopListening() {
        if (listenedReference != null) {
            listenedReference.removeEventListener(tripListener);
            listenedReference = null;
        }
        // Polling stops too, since only a trip change restarts it.
        stopDriverPolling();
    }

    private void onTripChanged(DataSnapshot snapshot) {
        // Kept so storedTrip and moveStoredTrip start from the latest stored trip.
        lastSnapshot = snapshot;
        // Null when nothing is stored for the user.
        Egtt current = snapshot.getValue(Egtt.class);
        trip.setValue(Resource.success(current));

        // A new intended trip is requested once: after asking the user to share their data, or
        // directly when requestTrip(false) said so.
        if (current == null || current.state() != Egtt.State.INTENDED) {
            // Any other state re-arms the check, so a later intended trip is handled again, while
            // repeated INTENDED updates act only the first time. Example: INTENDED (prompt),
            // INTENDED again (nothing), removed, INTENDED (prompt).
            intendedTripHandled = false;
        } else if (!intendedTripHandled) {
            intendedTripHandled = true;
            if (askToShareData) {
                shareDataRequest.setValue(true);
            } else {
                confirmTrip(current);
            }
        }

        // The three states in which the ride has a driver; any other state, or no trip, stops
        // polling.
        boolean driverOnTheRide = current != null && (current.state() == Egtt.State.GOING_TO_PICKUP_POINT
                || current.state() == Egtt.State.DRIVER_WAITING
                || current.state() == Egtt.State.GOING_TO_DESTINATION);
        if (driverOnTheRide && !pollingDriver) {
            pollingDriver = true;
            handler.post(driverPositionPoll);
        } else if (!driverOnTheRide) {
            stopDriverPolling();
        }

        // A finished trip goes to the history once: setState appends it and marks it, and the mark
        // is saved with the trip.
        if (current != null && current.state() == Egtt.State.TRIP_IS_FINISHED
                && !Boolean.TRUE.equals(current.getAlreadyAppendedToEgttHistory())) {
            // A fresh copy is taken instead of changing current, which the trip LiveData has
            // already handed out; the saved flag stops the next update from doing this again.
            Egtt finished = snapshot.getValue(Egtt.class);
            finished.setState(Egtt.State.TRIP_IS_FINISHED);
            AppInitializer.saveTrip(finished);
        }
    }

    private void stopDriverPolling() {
        pollingDriver = false;
        handler.removeCallbacks(driverPositionPoll);
    }

    /**
     * Sets how the next intended trip is requested: after asking the user to share their data, or
     * at once.
     */
    public void requestTrip(boolean askToShareData) {
        // Affects only an intended trip that has not been handled yet; a trip already prompted for
        // is not sent again.
        this.askToShareData = askToShareData;
    }

    /**
     * Asks the back-end for a driver for this trip. Without an answer the stored trip moves to
     * SERVICE_REQUESTED_NETWORK_FAILED.
     */
    public void confirmTrip(Egtt intendedTrip) {
        // Hides the prompt whether the trip was confirmed from it or directly.
        shareDataRequest.setValue(false);
        String company = intendedTrip.getCompanyChosenByUser();
        Long quotationId = intendedTrip.getQuotationId();
        send(api -> api.requestRide(AuthHelper.getUserId(), company, quotationId), new Callback<ResponsePedirTaxi>() {
            @Override
            public void onResponse(Call<ResponsePedirTaxi> call, retrofit2.Response<ResponsePedirTaxi> response) {
                ResponsePedirTaxi body = response.body();
                // A non-2xx answer or an empty body counts as no answer. A success with a request
                // time stores offset = server time minus local time; for example, server 1000600
                // ms and local 1000000 ms give +600 ms.
                if (!response.isSuccessful() || body == null) {
                    moveStoredTrip(Egtt.State.SERVICE_REQUESTED_NETWORK_FAILED);
                } else if (body.getRideRequestedTime() != null) {
                    // The request time is the server's clock when it took the request.
                    TaxiTimeUtils.setServerTimeOffset(getApplication(), body.getRideRequestedTime() - System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(Call<ResponsePedirTaxi> call, Throwable t) {
                Logger.log("Taxi request failed: " + t);
                moveStoredTrip(Egtt.State.SERVICE_REQUESTED_NETWORK_FAILED);
            }
        });
    }

    /**
     * Removes the stored trip.
     */
    public void resetTrip() {
        // The listener then sees no trip: it publishes null data, re-arms the intended-trip check
        // and stops polling.
        shareDataRequest.setValue(false);
        String uid = AuthHelper.getUserId();
        if (uid != null) {
            AppInitializer.tripReference(uid).removeValue();
        }
    }

    public void cancelTrip(Egtt.CancelReason reason) {
        cancelWithReason(reason, null);
    }

    /**
     * Asks the back-end to cancel the ride. If it refuses or cannot be reached, the stored trip
     * moves to CANCELATION_FAILED.
     */
    public void cancelWithReason(Egtt.CancelReason reason, @Nullable String description) {
        // Sends the enum constant's name; success changes nothing here, because the back-end moves
        // the stored trip.
        send(api -> api.cancelRide(AuthHelper.getUserId(), reason.name(), description), new Callback<ResponseUpdateState>() {
            @Override
            public void onResponse(Call<ResponseUpdateState> call, retrofit2.Response<ResponseUpdateState> response) {
                if (!response.isSuccessful()) {
                    moveStoredTrip(Egtt.State.CANCELATION_FAILED);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateState> call, Throwable t) {
                Logger.log("Taxi cancellation failed: " + t);
                moveStoredTrip(Egtt.State.CANCELATION_FAILED);
            }
        });
    }

    /**
     * Sends the user's rating of the driver; once the back-end has it, the trip is over and is
     * removed.
     */
    public void submitFeedback(float rating, String comment) {
        Egtt stored = storedTrip();
        // rideRequestedTime is the stored trip's, or null when no trip has been read.
        RateDriverRequest request = new RateDriverRequest()
                .rating(rating)
                .comments(comment)
                .rideRequestedTime(stored == null ? null : stored.getRideRequestedTime());
        send(api -> api.rateDriver(AuthHelper.getUserId(), request), new Callback<ResponseUpdateState>() {
            @Override
            public void onResponse(Call<ResponseUpdateState> call, retrofit2.Response<ResponseUpdateState> response) {
                if (response.isSuccessful()) {
                    // On refusal or failure the stored trip is kept.
                    resetTrip();
                } else {
                    Logger.error("Taxi rating refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateState> call, Throwable t) {
                Logger.log("Taxi rating not sent: " + t);
            }
        });
    }

    /**
     * Asks for the driving route; one request at a time.
     */
    public void requestRoute(DirectionRequest request) {
        // A skipped request is dropped, not queued; both endpoints are needed to build the places.
        if (routeRequestInFlight || request.origin == null || request.destination == null) {
            return;
        }
        routeRequestInFlight = true;
        routeStatus.setValue(Resource.loading(request));
        send(api -> api.getRoute(toPlace(request.origin), toPlace(request.destination)), new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Cleared in both callbacks; send calls onFailure at once when no server is set,
                // so that path clears the flag too.
                routeRequestInFlight = false;
                if (response.isSuccessful() && response.body() != null) {
                    routeStatus.setValue(Resource.success(request));
                    routeResponse.setValue(Resource.success(response.body()));
                } else {
                    routeStatus.setValue(Resource.error(request));
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                routeRequestInFlight = false;
                routeStatus.setValue(Resource.error(request));
            }
        });
    }

    /**
     * True once the user has been told, for this ride, that the search is taking long and other
     * companies are being asked (see markRideRequested).
     */
    public boolean isSearchTooLong(Egtt trip) {
        // Example: a stored mark of 1700 and a trip time of 1700 give true; a new ride with time
        // 1800 gives false until it is marked.
        return isMarked(KEY_SEARCH_NOTICE_RIDE, trip.getRideRequestedTime());
    }

    /**
     * Overwrites the previous ride's mark; a null time writes nothing.
     */
    public void markRideRequested(Long rideRequestedTime) {
        mark(KEY_SEARCH_NOTICE_RIDE, rideRequestedTime);
    }

    /**
     * True once the trip-started notice was shown for this ride (see markTripStarted).
     */
    public boolean isTripStarted(Egtt trip) {
        return isMarked(KEY_TRIP_STARTED_RIDE, trip.getRideRequestedTime());
    }

    public void markTripStarted(Long rideRequestedTime) {
        mark(KEY_TRIP_STARTED_RIDE, rideRequestedTime);
    }

    /**
     * The company the user chose for the stored trip.
     */
    public TaxiCompany getChosenCompany() {
        Egtt stored = storedTrip();
        return stored == null ? null : stored.getTaxiCompanyChosenByUser();
    }

    @Override
    protected void onCleared() {
        // Detaches the listener and stops polling, so neither outlives the view model.
        stopListening();
    }

    private SharedPreferences marks() {
        // Mode 0 is MODE_PRIVATE.
        return getApplication().getSharedPreferences(MARKS_PREFS, 0);
    }

    private boolean isMarked(String key, Long rideRequestedTime) {
        // Long.MIN_VALUE stands for no mark, and a null time is never marked.
        return rideRequestedTime != null && marks().getLong(key, Long.MIN_VALUE) == rideRequestedTime;
    }

    private void mark(String key, Long rideRequestedTime) {
        if (rideRequestedTime == null) {
            return;
        }
        marks().edit().putLong(key, rideRequestedTime).apply();
    }

    @Nullable
    private Egtt storedTrip() {
        // Each call deserializes a new object, so callers may change it without touching other
        // copies.
        return lastSnapshot == null ? null : lastSnapshot.getValue(Egtt.class);
    }

    /**
     * Moves the latest stored trip to a state of the app's own (the back-end did not answer); a
     * trip removed meanwhile stays removed.
     */
    private void moveStoredTrip(Egtt.State state) {
        Egtt stored = storedTrip();
        // No trip has been read yet, or the last read found none.
        if (stored == null) {
            return;
        }
        stored.setState(state);
        AppInitializer.saveTrip(stored);
    }

    private static String toPlace(LatLng latLng) {
        // Gives the "lat,lon" form that TaxiApi.getRoute takes, using Double's string form for
        // each coordinate.
        return latLng.latitude + "," + latLng.longitude;
    }

    /**
     * Builds the call only once a TaxiApi exists.
     */
    private interface ApiCall<T> {
        Call<T> on(TaxiApi api);
    }

    /**
     * Without a back-end set in the settings the request fails like an unreachable one.
     */
    private <T> void send(ApiCall<T> apiCall, Callback<T> callback) {
        TaxiApi api = TaxiApiClient.get(getApplication());
        if (api == null) {
            // The callback runs synchronously here with a null Call; the callbacks in this class
            // never read it.
            callback.onFailure(null, new IOException("No taxi server set (" + TaxiApiClient.BASE_URL_KEY + ")"));
            return;
        }
        // Answers are delivered on the main thread by TaxiApiClient's executor.
        apiCall.on(api).enqueue(callback);
    }
}
