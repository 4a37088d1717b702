/*
 * Banner load listener. When the load fails, it stops the shimmer placeholder and hides both the
 * placeholder and the banner container, so the empty slot takes no space.
 */
package admobads;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    private final ShimmerFrameLayout shimmer;
    private final FrameLayout container;

    public BannerAdListener(AdmobHelper helper, ShimmerFrameLayout shimmer, FrameLayout container, AdView adView, String trackingToken) {
        this.shimmer = shimmer;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        hide(shimmer, container);
    }

    /** Clears a banner area whose load failed. */
    public static void hide(ShimmerFrameLayout shimmer, FrameLayout container) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // GONE rather than INVISIBLE lets the layout close the gap the banner would have used.
        container.setVisibility(View.GONE);
    }
}
