/*
 * Holds typed references to the onboarding screen's views: a pager, skip and get-start texts,
 * three indicator images, a container and an included shimmer-ads binding. The constructor only
 * stores what it is given, and OnboardingBindingImpl looks these views up in the inflated layout
 * and passes them in.
 */
package app.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final AppCompatImageView dot1;
    public final AppCompatImageView dot2;
    public final AppCompatImageView dot3;
    public final TextView getStartText;
    public final ViewPager2 viewPager;
    public final ShimmerAdsBinding shimmerNative;
    public final FrameLayout container;
    public final TextView skipText;

    /**
     * The dot arguments arrive in the order dot1, dot2, dot3, after the two text views.
     */
    public OnboardingBinding(Object obj, View view, FrameLayout container, ShimmerAdsBinding viewBinding,
                             TextView getStartText, TextView skipText,
                             AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                             AppCompatImageView appCompatImageView3, ViewPager2 viewPager) {
        // The 1 is ViewDataBinding's local field count, which sizes its table of observed fields.
        super(obj, view, 1);
        this.container = container;
        this.shimmerNative = viewBinding;
        this.getStartText = getStartText;
        this.skipText = skipText;
        this.dot1 = appCompatImageView;
        this.dot2 = appCompatImageView2;
        this.dot3 = appCompatImageView3;
        this.viewPager = viewPager;
    }
};
