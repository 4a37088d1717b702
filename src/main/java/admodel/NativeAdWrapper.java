/*
 * Holds one loaded native ad so the loader and callbacks can pass a single object.
 */
package admodel;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdWrapper {
    public final NativeAd nativeAd;

    public NativeAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
