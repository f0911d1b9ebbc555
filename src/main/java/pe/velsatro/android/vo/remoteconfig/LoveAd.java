package pe.velsatro.android.vo.remoteconfig;

/**
 * Remote config "ads_insterstitial_button_in_map": the map's interstitial button (MyActivity reads
 * it; a missing value gives this default).
 */
public class LoveAd {
}
