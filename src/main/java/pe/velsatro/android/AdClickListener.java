/*
 * Click listener for the splash advertisement image; it only sets the activity's adClicked flag,
 * which the impression report later reads.
 */
package pe.velsatro.android;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;
    AdClickListener(SplashActivity splashActivity){
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View v) {
        splashActivity.adClicked = true;
    }
}
