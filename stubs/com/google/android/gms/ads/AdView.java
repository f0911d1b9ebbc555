// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner that stays empty; each load ends in "no fill", written to Logcat (the app sets no listener to hear it).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class AdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    /** Asks for an ad; the answer is always "no fill". */
    public void loadAd(@NonNull AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Unlike the library's AdView, no request goes out and no ad is ever shown; the log line
        // is the only result.
        Log.i("Ads", "banner " + adSize + " " + adUnitId + ": no fill");
    }

    /** The banner never gets a child to lay out. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
