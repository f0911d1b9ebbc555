/*
 * Plain holder for one ad unit's settings and load state, with public mutable fields that other
 * code reads and writes directly.
 */
package pe.velsatro.android.vo.adholders;

import ads.AdCallbacks;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {
    public boolean isLoading = false;

    /**
     * Each instance gets its own empty listener lists.
     */
    public List<AdCallbacks.AdListener> onAdFailed = new ArrayList<>();
    public List<AdCallbacks.AdListener> onAdLoaded = new ArrayList<>();

    public String adUnit, analyticsName;

    public boolean isTripRequest;

    public AdInfo(String adUnit, String analyticsName, boolean isTripRequest) {
        this.adUnit = adUnit;
        this.analyticsName = analyticsName;
        this.isTripRequest = isTripRequest;
    }
}
