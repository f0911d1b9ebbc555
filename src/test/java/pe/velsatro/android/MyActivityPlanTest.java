package pe.velsatro.android;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import itinerary.ItineraryFetcher;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyActivityPlanTest {

    @Test
    public void aRouteSearchLinkGetsAnItineraryPlannedBetweenItsPoints() throws Exception {
        BackendStandIn.start(RuntimeEnvironment.getApplication());
        // From the Museo de Arte de Lima (lat1, lon1) to Parque Kennedy (lat, lon).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://velsatro.pe/app/ruta"
                + "?lat=-12.1211&lon=-77.0297&lab=Parque%20Kennedy&lat1=-12.0602&lon1=-77.0367&lab1=MALI"));
        MyActivity main = Robolectric.buildActivity(MyActivity.class, link).setup().get();

        Intent results = TestSupport.nextStarted(main);
        assertEquals(MyFlutterActivity.class.getName(), results.getComponent().getClassName());
        Itinerary best = ItineraryFetcher.getPlan(main).getPlan().itineraries.get(0);
        Leg walk = best.legs.get(0), ride = best.legs.get(1), last = best.legs.get(2);
        assertEquals("WALK", walk.mode);
        assertEquals(-12.0602, walk.from.lat, 1e-9);
        assertEquals("1:MET-A", ride.routeId);
        assertEquals("Estación Central", ride.from.name);
        assertEquals("Estación Ricardo Palma", ride.to.name);
        assertEquals(-12.1211, last.to.lat, 1e-9);
        assertEquals(best.legs.size(), main.getLegGeometries().size());
    }
}
