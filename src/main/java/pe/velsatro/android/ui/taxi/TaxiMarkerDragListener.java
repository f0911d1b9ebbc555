/*
 * Logs the start of a marker drag on the taxi map as a marker event flagged true, with the taxi
 * service id.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;

class TaxiMarkerDragListener implements Map.GeneralListenerForMarkerDrag {

    final TaxiActivity taxiActivity;

    TaxiMarkerDragListener(TaxiActivity taxiActivity) {
        this.taxiActivity = taxiActivity;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        taxiActivity.logMarkerClick(marker, "map_taxi", true, bundle);
    }

    /**
     * Moves during the drag and its end log nothing, so each drag produces one event.
     */
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }
}
