/*
 * Prepares each screen: screens implementing ArpuMapCallbacks get their fields injected, then the
 * locale-aware parent creates the screen, then remoteConfig is taken from ConfigUtil. trackButton
 * sends an analytics event named after the button.
 */
package base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import callbacks.ArpuMapCallbacks;
import injection.DaggerInjector;
import pe.velsatro.android.util.AnalyticsLogger;
import pe.velsatro.android.util.ConfigUtil;

/**
 * Base of the app's screens: shown in the language the user chose, with remote config at hand,
 * button taps logged, and the @Inject fields of ArpuMapCallbacks screens filled on creation.
 */
public class BaseActivity2 extends LocaleAwareCompatActivity {
    protected FirebaseRemoteConfig remoteConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are ready for anything the
        // parent's creation calls into, such as fragments being restored.
        if (this instanceof ArpuMapCallbacks) {
            DaggerInjector.inject(this);
        }
        super.onCreate(savedInstanceState);
        remoteConfig = ConfigUtil.getRemoteConfig();
    }

    /** Logs a tap on the named button. */
    public void trackButton(String buttonName) {
        AnalyticsLogger.logEvent(buttonName, FirebaseAnalytics.getInstance(this));
    }
}
