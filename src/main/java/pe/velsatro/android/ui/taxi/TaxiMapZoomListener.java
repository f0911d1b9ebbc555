package pe.velsatro.android.ui.taxi;

import pe.velsatro.android.vo.maps.Map;

/**
 * Records the camera state as it stands when the map reports a zoom reason, so that later camera
 * action logs have a starting point.
 */
class TaxiMapZoomListener implements Map.GeneralListenerWithInt {

    final TaxiActivity taxiActivity;
    final Map map;

    TaxiMapZoomListener(TaxiActivity taxiActivity, Map map) {
        this.taxiActivity = taxiActivity;
        this.map = map;
    }

    @Override
    public void onAction(int reason) {
        // The reason code is kept as it is in pendingPadding.
        taxiActivity.pendingPadding = reason;
        taxiActivity.lastCameraPosition = map.getCameraPosition();
    }
}
