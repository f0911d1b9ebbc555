/*
 * Builds the about screen: it makes the link texts clickable, opens the Play Services info screen
 * from a button, and counts taps on the license text and the license header to reach two hidden
 * screens. onCreate attaches both tap handlers. Each handler increases its own counter and, when
 * the counter reaches its threshold, launches its target and resets the counter, so every launch
 * needs a new full series of taps.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import pe.velsatro.android.ui.hiddenconfig.HiddenConfigActivity;
import pe.velsatro.android.util.FlutterBridge;
import pe.velsatro.android.vo.toflutter.MessageForFlutter;
import pe.velsatro.android.vo.toflutter.Method;

/**
 * Shows the about screen. Repeated taps on the license texts open hidden test screens.
 */

public class AboutActivity extends FragmentActivity {
    private TMApp app;
    /**
     * Counts license taps since the activity instance was created or last reset. The count is not
     * saved in the bundle, so a recreated activity starts again at zero.
     */
    int licenseTapCount = 0;
    int licenseHeaderTapCount = 0;

    // Seven taps on the license text open the Flutter test route.
    private void onLicenseTap(View view) {
        licenseTapCount++;
        if(licenseTapCount == 7) {
            // The message naming the test route is placed on the bridge before open() is called
            // with this activity as context. The empty first argument carries no payload.
            FlutterBridge.pendingMessage = new MessageForFlutter(
                    "",
                    Method.NAV_TO_ROUTE_MAIN_TEST
            );
            FlutterBridge.open(this);
            // Resetting after the launch means another seven taps are needed next time. Without
            // the reset the count would go past 7, and the == check would never fire again.
            licenseTapCount = 0;
        }
    }

    // Four taps on the license header open the hidden configuration screen.
    private void onLicenseHeaderTap(View view) {
        licenseHeaderTapCount++;
        if (licenseHeaderTapCount == 4) {
            Intent intent = new Intent(AboutActivity.this, HiddenConfigActivity.class);
            startActivity(intent);
            // Same reset rule as the license text: a return to this screen needs four more taps,
            // not one.
            licenseHeaderTapCount = 0;
        }
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about); //set the about layout we prepared

        //Make the links clickable.
        TextView appDescription = findViewById(R.id.appDescription);
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        TextView acknowledgements = findViewById(R.id.acknowledgements);
        TextView license = findViewById(R.id.license);

        Button playServicesBtn = findViewById(R.id.playServicesButton);

        appDescription.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        acknowledgements.setMovementMethod(LinkMovementMethod.getInstance());
        // Without LinkMovementMethod the links inside these texts would be drawn but would not
        // respond to taps.
        license.setMovementMethod(LinkMovementMethod.getInstance());

        playServicesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent abtPlaySevicesIntent = new Intent (AboutActivity.this,AboutPlayServicesActivity.class);
                startActivity(abtPlaySevicesIntent);
            }
        });

        app = (TMApp) getApplication();
        AboutActivity activity = this;
        // The tap listeners are attached after setContentView, because findViewById only finds
        // views once the layout is set.
        findViewById(R.id.license).setOnClickListener(view -> activity.onLicenseTap(view));
        findViewById(R.id.licenseHeader).setOnClickListener(view -> activity.onLicenseHeaderTap(view));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }





}
