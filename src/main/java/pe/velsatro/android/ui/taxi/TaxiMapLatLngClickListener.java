/*
 * Logs a plain tap on the taxi map as a map center event at the tapped point, with the map
 * provider, the "map_taxi" tag and the taxi service id.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.LorroNoLatLng;
import pe.velsatro.android.vo.maps.Map;

class TaxiMapLatLngClickListener implements Map.GeneralListenerWithLatLng {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapLatLngClickListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }

    @Override
    public void onAction(LorroNoLatLng latLng) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        // Passes false where TaxiMapLatLngLongClickListener passes true, which is what tells a tap
        // apart from a long press.
        taxiActivity.logMapCenter(latLng, map.getMapProvider(), "map_taxi", false, bundle);
    }
}
