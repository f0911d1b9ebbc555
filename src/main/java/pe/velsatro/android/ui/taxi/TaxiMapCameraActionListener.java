/*
 * Logs a camera action on the taxi map, tagged "map_taxi" with the taxi service id, as a zoom
 * change from the activity's last stored camera position and pendingPadding to the map's current
 * position.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.maps.Map;

class TaxiMapCameraActionListener implements Map.GeneralListener {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapCameraActionListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }

    @Override
    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        // The "before" values are the ones TaxiMapZoomListener records on the activity.
        taxiActivity.logZoomChange(taxiActivity.lastCameraPosition, map.getCameraPosition(), taxiActivity.pendingPadding, map.getMapProvider(), "map_taxi", bundle);
    }
}
