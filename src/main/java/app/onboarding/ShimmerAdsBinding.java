package app.onboarding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of shimmer_native_language, which has no expressions. */
public class ShimmerAdsBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerFrame;

    public ShimmerAdsBinding(b bindingComponent, View root) {
        super(bindingComponent, root, 0);
        shimmerFrame = (ShimmerFrameLayout) root;
    }

    @Override
    public void j0() {
    }

    @Override
    public boolean m0() {
        return false;
    }

    @Override
    public void n0() {
    }
}
