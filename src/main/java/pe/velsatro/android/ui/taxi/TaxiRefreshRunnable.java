/*
 * Resets the taxi trip view when it is run.
 */
package pe.velsatro.android.ui.taxi;

class TaxiRefreshRunnable implements Runnable {

    final TaxiActivity taxiActivity;

    TaxiRefreshRunnable(TaxiActivity taxiActivity) {
        this.taxiActivity = taxiActivity;
    }

    @Override
    public void run() {
        taxiActivity.resetTripView();
    }
}
