/*
 * Loads a native ad for a unit id with the Google Mobile Ads AdLoader and shows a shimmer
 * placeholder while it waits. On success the ad is wrapped, its headline is placed in the frame as
 * a TextView, the shimmer is hidden and the callback gets the wrapper. On failure only the shimmer
 * is hidden and the callback is told. One shared instance is reached through getInstance.
 */
package adloader;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.vungle.warren.utility.AdCallback;

import admodel.NativeAdWrapper;
import config.AdSettings;

public final class NativeAdLoader {
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();
    public final AdSettings config = AdSettings.getInstance();

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    public void showNativeAd(Activity activity, NativeAdWrapper ad, FrameLayout frame, ShimmerFrameLayout shimmer) {
        TextView view = new TextView(activity);
        view.setText(ad.nativeAd.getHeadline());
        // Clearing first makes a new ad replace the previous view instead of stacking under it.
        frame.removeAllViews();
        frame.addView(view);
        hide(shimmer);
    }

    public void loadNativeAd(Activity activity, String unitId, FrameLayout frame, ShimmerFrameLayout shimmer, AdCallback callback) {
        // The placeholder appears before the request starts. Both outcomes end by calling hide.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        new AdLoader(unitId, nativeAd -> {
            NativeAdWrapper ad = new NativeAdWrapper(nativeAd);
            // The ad is on screen before onAdLoaded runs, so the callback never sees an empty
            // frame.
            showNativeAd(activity, ad, frame, shimmer);
            callback.onAdLoaded(ad);
        }, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                hide(shimmer);
                callback.onAdFailedToLoad();
            }
        }).loadAd(new AdRequest.Builder().build());
    }

    private static void hide(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
