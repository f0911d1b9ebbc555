/*
 * Holds the itinerary map activity and receives map start and end events; both handlers are empty,
 * so neither event has any effect.
 */
package pe.velsatro.android.ui.arpu;

import listener.ItineraryMapListener;

class ItineraryMapCallback implements ItineraryMapListener {

    final ArpuItineraryMapActivity arpuActivity;

    ItineraryMapCallback(ArpuItineraryMapActivity arpuActivity) {
        this.arpuActivity = arpuActivity;
    }

    @Override
    public void onMapStart() {
    }

    @Override
    public void onMapEnd() {
    }
}
