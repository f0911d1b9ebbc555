/*
 * Adds to the shared ad settings a slot for a loaded rewarded ad, which stays null until it is
 * set.
 */
package pe.velsatro.android.vo.adholders;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdInfo extends AdInfo {
    @Nullable
    public RewardedAd rewardedAd;

    public RewardedAdInfo(String adUnit, String analyticsName) {
        super(adUnit, analyticsName, false);
    }
}
