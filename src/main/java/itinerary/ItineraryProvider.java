/*
 * Holds the results of the last route search and which one is selected, for the parts of the main
 * screen that show them. A search result arrives through onItinerariesLoaded, and selectItinerary
 * then picks one of those itineraries by index. The leg getters all describe that selected
 * itinerary, so they only make sense after a selection.
 */
package itinerary;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;
import org.quaroria.api.ws.Response;

import geo.RoutePoint;
import pe.velsatro.android.model.Unit;

/**
 * Holds the itineraries of the last route search and the selected one (MyActivity does), for the
 * parts of the main screen that show them.
 */
public interface ItineraryProvider {

    /** The search found these itineraries, with the real-time units of each. */
    void onItinerariesLoaded(List<Itinerary> itineraries, List<List<Unit>> units);

    /** Selects the itinerary at index (lastIndex: the one selected before). */
    void selectItinerary(int index, int lastIndex, boolean resetAlarm, Response response);

    List<Itinerary> getItineraries();

    /**
     * Has one list per itinerary, in the same order as getItineraries(), so the units of itinerary
     * i are at index i.
     */
    List<List<Unit>> getUnits();

    /**
     * Is an index into getItineraries(); it also picks the row of getUnits() that belongs to the
     * selection.
     */
    int getSelectedItineraryIndex();

    /** The selected itinerary's legs. */
    List<Leg> getLegs();

    /** The selected itinerary's legs as drawn, one list of points per leg. */
    List<List<LatLng>> getLegGeometries();

    /** The same points as route points, one list per leg. */
    List<List<RoutePoint>> getLegSteps();
}
