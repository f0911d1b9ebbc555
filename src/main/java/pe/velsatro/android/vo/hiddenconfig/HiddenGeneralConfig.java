/*
 * Defaults keep the panic button off and let the ad markers follow the Firebase data until the
 * screen changes them.
 */
package pe.velsatro.android.vo.hiddenconfig;

/**
 * General settings of the hidden configuration screen.
 */
public class HiddenGeneralConfig {
    public boolean enablePanicButton;
    public AdMarkerVisibility adMarkersVisibility = AdMarkerVisibility.USE_FIREBASE_CONFIG;
}
