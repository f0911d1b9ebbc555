/*
 * Adds to the shared ad settings a slot for a loaded interstitial ad.
 */
package pe.velsatro.android.vo.adholders;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdInfo extends AdInfo {
    /**
     * Stays null until code elsewhere stores an ad.
     */
    @Nullable
    public InterstitialAd interstitialAd;

    public InterstitialAdInfo(String adUnit, String analyticsName, boolean isTripRequest) {
        super(adUnit, analyticsName, isTripRequest);
    }
}
