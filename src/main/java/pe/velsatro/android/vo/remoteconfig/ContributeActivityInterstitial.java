/*
 * enable is false until set, so the ad stays off without a remote value.
 */
package pe.velsatro.android.vo.remoteconfig;

/**
 * Remote config "ads_insterstitial_contribute_activity": whether the contribute screen shows its
 * ad.
 */
public class ContributeActivityInterstitial {
    public boolean enable;
}
