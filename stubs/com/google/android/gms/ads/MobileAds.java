// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): the SDK start; this stand-in never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
        Log.i("Ads", "Mobile Ads initialized; no ad is ever served here");
    }
}
