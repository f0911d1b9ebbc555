// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd): the type of a loaded rewarded ad; the app never loads one, and no ad ever loads here.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
