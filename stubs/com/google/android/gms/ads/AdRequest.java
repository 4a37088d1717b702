// Stand-in for the Google Mobile Ads SDK: no ad server here, so every load reports "no fill".
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
