/*
 * Logs a tap on a taxi map marker, tagged "map_taxi" with the taxi service id.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.maps.Map;
import pe.velsatro.android.vo.maps.Marker;

class TaxiMarkerClickListener implements Map.GeneralListenerWithMarker {

    final TaxiActivity taxiActivity;

    TaxiMarkerClickListener(TaxiActivity taxiActivity) {
        this.taxiActivity = taxiActivity;
    }

    @Override
    public void onAction(Marker marker) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        // false marks a tap; TaxiMarkerDragListener logs drag starts through the same method with
        // true.
        taxiActivity.logMarkerClick(marker, "map_taxi", false, bundle);
    }
}
