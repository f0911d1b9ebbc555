// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError): why an ad failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
    public static final String MOBILE_ADS_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
