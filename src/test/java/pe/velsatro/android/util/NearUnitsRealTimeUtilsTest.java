/*
 * Exercises NearUnitsRealTimeUtils against the local BackendStandIn, which every test starts
 * first. The tests cover a route search opened from a link, the arrival time of a bus at a point
 * it has just passed, and how often the real_time_obtained analytics event is logged for a trip.
 * Lookups run on a worker thread while the test thread keeps idling the main looper. Analytics
 * events are counted from the FirebaseAnalytics log lines.
 */
package pe.velsatro.android.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import backend.BackendStandIn;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.model.Unit;
import realtime.RealTimeDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NearUnitsRealTimeUtilsTest {

    /** The Corredor Azul's trip towards Barranco and its stop at Av. Arequipa / Av. Javier Prado, 5 km from its start. */
    private static final String TRIP = "1:301_0";
    private static final double STOP_LAT = -12.0905, STOP_LON = -77.0336;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // start() launches the server only once per process but rewrites the preferences on every
        // call, so each test points the app at the same server.
        BackendStandIn.start(app);
    }

    /** As the screens do: the blocking request on a thread of its own, while the main looper runs. */
    private static <T> T offTheMainThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // The loop polls every 20 ms, idling the main looper between checks, instead of blocking
        // in get() right away. Once the task is done, get() returns the result or rethrows the
        // worker's failure wrapped in an ExecutionException.
        while (!task.isDone()) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        return task.get();
    }

    private List<Unit> unitsAt(double lat, double lon, NearUnitsRealTimeUtils.Source source) throws Exception {
        RealTimeDataSource realTime = new RealTimeDataSource(app);
        // Each call builds a new RealTimeDataSource, passes null as the first argument, and keeps
        // only the units of the answer.
        return offTheMainThread(() -> NearUnitsRealTimeUtils.getArrivalsWithValidation(null, lat, lon, TRIP, realTime, source).units);
    }

    private static long realTimeEvents(String tripId) {
        // This counts the log lines that TestSupport.logs returns for the FirebaseAnalytics tag
        // and the trip's id, keeping only those that start with the real_time_obtained event.
        return TestSupport.logs("FirebaseAnalytics", "tripId=" + tripId + ",").stream().filter(msg -> msg.startsWith("event real_time_obtained")).count();
    }

    @Test
    public void aRouteSearchGetsTheBusesOfEachItinerarysFirstRideWithoutLoggingThem() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/ruta"
                + "?lat=-12.1211&lon=-77.0297&lab=Parque%20Kennedy&lat1=-12.0910&lon1=-77.0300&lab1=Javier%20Prado"));
        MyActivity main = Robolectric.buildActivity(MyActivity.class, link).setup().get();
        // The search must open a further screen. The itineraries and their buses are then read
        // back from the main activity.
        assertNotNull(TestSupport.nextStarted(main));

        List<Itinerary> itineraries = main.getItineraries();
        List<List<Unit>> units = main.getUnits();
        // units runs parallel to itineraries: entry i holds the buses of itinerary i.
        assertEquals(itineraries.size(), units.size());
        for (int i = 0; i < itineraries.size(); i++) {
            // Every bus listed for itinerary i must run the trip of that itinerary's first transit
            // leg.
            Leg ride = itineraries.get(i).legs.get(UiUtils.getFirstTransitLegIndex(itineraries.get(i).legs, -1));
            for (Unit unit : units.get(i)) assertEquals(ride.tripId, unit.getIdVia());
        }
        assertFalse(units.get(0).isEmpty());
        // The first itinerary has buses, yet no real_time_obtained event is logged for their trip,
        // so bus lookups made for a route search go uncounted.
        assertEquals(0, realTimeEvents(units.get(0).get(0).getIdVia()));
    }

    @Test
    public void aBusThatJustPassedTheStopArrivesInZeroSeconds() throws Exception {
        // Up to three tries are made. If the bus sends a new report between the two lookups, its
        // report time no longer matches and the try is repeated.
        for (int attempt = 0; attempt < 3; attempt++) {
            Unit coming = null;
            for (Unit unit : unitsAt(STOP_LAT, STOP_LON, NearUnitsRealTimeUtils.Source.MainFragment)) {
                // This picks a bus still more than 30 s away whose previous point differs from its
                // current one, so it has moved. When several qualify, the last one in the list
                // wins.
                if (unit.getEta() > 30 && !unit.getiLat().equals(unit.getLat())) coming = unit;
            }
            assertNotNull(coming);
            // Asked for where the bus was at its previous report, 15 s ago: it passed there 15 s ago.
            for (Unit unit : unitsAt(coming.getiLat(), coming.getiLon(), NearUnitsRealTimeUtils.Source.MainFragment)) {
                // The same plate and the same report time mean this is the same position report as
                // in the first answer.
                if (unit.getPlaUni().equals(coming.getPlaUni()) && unit.getTime().equals(coming.getTime())) {
                    // The tolerance is 0, so the ETA must be exactly zero seconds.
                    assertEquals(0.0, unit.getEta(), 0);
                    return;
                }
            }
            // The bus reported again between the two questions: ask again.
        }
        // This is reached only when all three tries saw the bus report again between the two
        // lookups.
        throw new AssertionError("the bus kept moving");
    }

    @Test
    public void theRealTimeEventIsLoggedOncePerTripAndAgainForANewSearch() throws Exception {
        unitsAt(STOP_LAT, STOP_LON, NearUnitsRealTimeUtils.Source.MainFragment);
        unitsAt(STOP_LAT, STOP_LON, NearUnitsRealTimeUtils.Source.MainFragment);
        // Two lookups for the same trip from MainFragment still log the event only once.
        assertEquals(1, realTimeEvents(TRIP));
        // The route shape keeps its own list of logged trips.
        unitsAt(STOP_LAT, STOP_LON, NearUnitsRealTimeUtils.Source.RouteShape);
        // RouteShape logs the trip even though MainFragment already did, which brings the count to
        // 2.
        assertEquals(2, realTimeEvents(TRIP));

        NearUnitsRealTimeUtils.setTripRequestTime(System.currentTimeMillis());
        unitsAt(STOP_LAT, STOP_LON, NearUnitsRealTimeUtils.Source.MainFragment);
        // After a new request time is set, the same trip is logged again from MainFragment, which
        // brings the count to 3.
        assertEquals(3, realTimeEvents(TRIP));
    }
}
