/*
 * Listens to an AppLovin MAX banner view; when a banner fails to load, it passes its shimmer
 * placeholder and banner container to BannerAdListener.hide.
 */
package maxads;

import android.widget.FrameLayout;

import admobads.BannerAdListener;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class MaxBannerListener implements MaxAdViewAdListener {
    private final ShimmerFrameLayout shimmer;
    private final FrameLayout container;

    public MaxBannerListener(MaxAdHelper helper, ShimmerFrameLayout shimmer, FrameLayout container) {
        this.shimmer = shimmer;
        this.container = container;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        BannerAdListener.hide(shimmer, container);
    }
}
