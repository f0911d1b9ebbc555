/*
 * Logs a tap on a point of interest on the taxi map, together with the map provider, the
 * "map_taxi" tag and a bundle holding the taxi service id.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.LorroNoPoi;
import pe.velsatro.android.vo.maps.Map;

class TaxiMapPoiListener implements Map.GeneralListenerWithPoi {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapPoiListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }
    @Override
    public void onAction(LorroNoPoi lorroNoPoi) {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        taxiActivity.logPoiClick(lorroNoPoi, map.getMapProvider(), "map_taxi", bundle);
    }
}
