package itinerary;

/**
 * Told of the main screen's itineraries; MyActivity keeps the one its fragment registers.
 */
public interface ItineraryListener {
}
