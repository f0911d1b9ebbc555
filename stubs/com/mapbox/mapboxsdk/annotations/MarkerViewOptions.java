// Stand-in for Mapbox's MarkerViewOptions (com.mapbox.mapboxsdk.annotations): the options of a plain MarkerView.
package com.mapbox.mapboxsdk.annotations;

public class MarkerViewOptions extends BaseMarkerViewOptions<MarkerView, MarkerViewOptions> {
    @Override
    public MarkerViewOptions getThis() {
        return this;
    }
}
