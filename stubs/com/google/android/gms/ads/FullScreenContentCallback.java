// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): a shown full-screen ad's events (never called here: no ad loads, so none is shown).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
    }
}
