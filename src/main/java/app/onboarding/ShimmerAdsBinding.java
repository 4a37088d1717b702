/*
 * Binding for a layout whose root is a shimmer frame. It has no variables or expressions, so the
 * binding methods do nothing and it never reports pending work.
 */
package app.onboarding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of shimmer_native_language, which has no expressions. */
public class ShimmerAdsBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerFrame;

    public ShimmerAdsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, since nothing in the layout is bound.
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be the shimmer frame; any other root type throws
        // ClassCastException.
        shimmerFrame = (ShimmerFrameLayout) root;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
