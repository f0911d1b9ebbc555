/*
 * Manages ads behind the global AdsEnabled switch. A fixed static table of interstitial slots
 * holds each slot's loading flag and at most one loaded ad: preload fills a slot, showInterstitial
 * takes the ad out, logs an analytics event, shows it and starts refilling the slot once it
 * closes, so each ad is shown only once. Banners are built already loading by createBanner and
 * moved between containers by attachBanner.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import pe.velsatro.android.vo.adholders.AdInfo;
import pe.velsatro.android.vo.adholders.InterstitialAdInfo;

/**
 * The app's ads (all only while AdsEnabled.enabled): banners, and interstitials held in slots that
 * are loaded ahead (preload) and shown once each (showInterstitial); a slot marked as a trip
 * request is shown when a trip is chosen (trackAdEvent).
 */
public class AdCallbacks {
    private static final String TAG = "AdCallbacks";
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/0000000000";

    public static final int AD_MAIN = 1;
    public static final int AD_SECOND = 2;
    public static final int AD_THIRD = 3;
    public static final int ALARM = 4;
    public static final int PLACE_PICKER = 5;

    /**
     * Only this event id does anything in trackAdEvent; other values are ignored.
     */
    public static final int EVENT_TRIP_CHOSEN = 1;

    /** Told when a slot's ad loaded or failed to load. */
    public interface AdListener {
        void onAd(AdInfo adInfo);
    }

    /**
     * Static, so slot state lasts as long as the process and is shared by every screen; a slot id
     * not put here makes preload and showInterstitial do nothing.
     */
    private static final SparseArray<InterstitialAdInfo> slots = new SparseArray<>();

    static {
        slots.put(AD_MAIN, new InterstitialAdInfo(INTERSTITIAL_UNIT, "ad_main", false));
        slots.put(AD_SECOND, new InterstitialAdInfo(INTERSTITIAL_UNIT, "ad_second", true));
        slots.put(AD_THIRD, new InterstitialAdInfo(INTERSTITIAL_UNIT, "ad_third", false));
        slots.put(ALARM, new InterstitialAdInfo(INTERSTITIAL_UNIT, "ad_alarm", false));
        slots.put(PLACE_PICKER, new InterstitialAdInfo(INTERSTITIAL_UNIT, "ad_place_picker", false));
    }

    /** A banner for the ad unit, already loading. */
    public static AdView createBanner(Activity activity, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /** Puts the banner (taken from any earlier container) into the container. */
    public static void attachBanner(ViewGroup container, AdView adView) {
        if (container == null || adView == null) return;
        ViewParent parent = adView.getParent();
        // Already in place: returning skips clearing the container, which would also remove the
        // banner itself.
        if (parent == container) return;
        // A view can have only one parent, so the banner leaves its old container before addView,
        // which would otherwise throw IllegalStateException.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(adView);
        container.removeAllViews();
        container.addView(adView);
    }

    /** Starts loading the slot's interstitial unless one is loaded or loading. */
    public static void preload(Context context, int slot) {
        final InterstitialAdInfo info = slots.get(slot);
        // Together the loading flag and the held ad make repeated preloads harmless: a call while
        // a load is in flight, or after one succeeded, starts nothing.
        if (info == null || !AdsEnabled.enabled || info.isLoading || info.interstitialAd != null) return;
        info.isLoading = true;
        InterstitialAd.load(context.getApplicationContext(), info.adUnit, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Flags are cleared before the listeners run, so a listener may call
                        // showInterstitial or preload right away.
                        info.isLoading = false;
                        info.interstitialAd = ad;
                        for (AdListener listener : info.onAdLoaded) listener.onAd(info);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        info.isLoading = false;
                        info.interstitialAd = null;
                        Log.d(TAG, info.analyticsName + " not loaded: " + error);
                        for (AdListener listener : info.onAdFailed) listener.onAd(info);
                    }
                });
    }

    /**
     * Shows the slot's interstitial if one is loaded; onClosed runs when it is closed (or fails
     * to show). Returns whether an ad is showing; when not, onClosed is not run.
     */
    public static boolean showInterstitial(final Activity activity, final int slot, final Runnable onClosed) {
        final InterstitialAdInfo info = slots.get(slot);
        if (info == null || !AdsEnabled.enabled || info.interstitialAd == null) return false;
        InterstitialAd ad = info.interstitialAd;
        // Taken out of the slot before showing, so a second call cannot show the same ad again and
        // the slot reads as empty when the reload starts on close.
        info.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal and a failed show both reload the slot and then run onClosed, so the
                // caller continues either way.
                preload(activity, slot);
                if (onClosed != null) onClosed.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                preload(activity, slot);
                if (onClosed != null) onClosed.run();
            }
        });
        Bundle params = new Bundle();
        params.putString("ad", info.analyticsName);
        FirebaseAnalytics.getInstance(activity).logEvent("ad_interstitial_shown", params);
        ad.show(activity);
        // The result tells the caller whether to wait for onClosed or continue at once.
        return true;
    }

    /** An event that may show an ad: a chosen trip shows the trip-request slot's ad. */
    public static void trackAdEvent(Activity activity, int event) {
        if (event != EVENT_TRIP_CHOSEN) return;
        // Shows the first slot flagged as a trip request; if it has no loaded ad nothing is shown
        // and no other slot is tried.
        for (int i = 0; i < slots.size(); i++) {
            if (slots.valueAt(i).isTripRequest) {
                showInterstitial(activity, slots.keyAt(i), null);
                return;
            }
        }
    }
}
