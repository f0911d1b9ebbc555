// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd): no rewarded ad ever loads; load reports "no fill" on the main looper.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
                            @NonNull final RewardedAdLoadCallback callback) {
        Log.i("Ads", "rewarded " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", AdError.MOBILE_ADS_DOMAIN));
            }
        });
    }
}
