/*
 * Has two callbacks, one for when the itinerary map is shown and one for when it is hidden.
 */
package listener;

/**
 * Told when the itinerary map starts and stops being shown.
 */
public interface ItineraryMapListener {

    void onMapStart();

    void onMapEnd();
}
