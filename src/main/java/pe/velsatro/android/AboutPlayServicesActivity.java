/*
 * Builds its screen in code: one padded TextView inside a ScrollView, with no layout resource. It
 * asks GoogleApiAvailabilityLight two things: whether Play services can be used, giving its error
 * text if not, and which APK version is installed. It then joins a title, the state line and a
 * version line into one text.
 */
package pe.velsatro.android;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Shows, from the about screen, whether Google Play services is usable on this device and which
 * version is installed.
 */
public class AboutPlayServicesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        // ConnectionResult.SUCCESS means usable. Any other status is also passed to getErrorString
        // so the screen can say why it is not usable.
        int status = availability.isGooglePlayServicesAvailable(this);
        String state = status == ConnectionResult.SUCCESS
                ? getString(R.string.about_play_services_available)
                : getString(R.string.about_play_services_unavailable, availability.getErrorString(status));
        int version = availability.getApkVersion(this);
        // A version of 0 or less is shown as the not-installed text instead of a number.
        String versionText = version > 0 ? String.valueOf(version) : getString(R.string.about_play_services_not_installed);

        TextView text = new TextView(this);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getString(R.string.about_play_services_title) + "\n\n" + state + "\n"
                + getString(R.string.about_play_services_version, versionText));

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
    }
}
