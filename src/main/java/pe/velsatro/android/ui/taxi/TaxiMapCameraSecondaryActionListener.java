/*
 * Logs a secondary camera action on the taxi map with the same logZoomChange call, tag and taxi
 * service id bundle as TaxiMapCameraActionListener, comparing the stored camera position with the
 * current one.
 */
package pe.velsatro.android.ui.taxi;

import android.os.Bundle;

import pe.velsatro.android.vo.maps.Map;

class TaxiMapCameraSecondaryActionListener implements Map.GeneralListener {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapCameraSecondaryActionListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }

    @Override
    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("taxi_service_id", taxiActivity.getTaxiServiceId());
        // The previous position and pendingPadding come from TaxiMapZoomListener.
        taxiActivity.logZoomChange(taxiActivity.lastCameraPosition, map.getCameraPosition(), taxiActivity.pendingPadding, map.getMapProvider(), "map_taxi", bundle);
    }
}
