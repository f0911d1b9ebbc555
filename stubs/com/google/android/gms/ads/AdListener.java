// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): a banner's events; override those wanted (here a load always ends in onAdFailedToLoad).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
