/*
 * Logs a long press on the taxi map as a map center event at the pressed point, tagged "map_taxi"
 * with the map provider and taxi service id.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.maps.Map;

class TaxiMapLatLngLongClickListener implements Map.GeneralListenerWithLatLng {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapLatLngLongClickListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }

    @Override
    public void onAction(LorroNoLatLng latLng) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        // true marks the long press; the tap listener sends false.
        taxiActivity.logMapCenter(latLng, map.getMapProvider(), "map_taxi", true, bundle);
    }
}
