package app.onboarding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.control.center.simplecontrol.R;

public final class OnboardingBindingImpl extends OnboardingBinding {
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public static final ViewDataBinding.c_2 INCLUDES;
    public long dirtyFlags;

    static {
        // Ten slots, one per bound view index 0 to 9. Slot 1, the container, hosts the
        // shimmer_native_language include, whose binding sits at index 2.
        ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(10);
        INCLUDES = includes;
        includes.a[1] = new String[]{"shimmer_native_language"};
        includes.b[1] = new int[]{2};
        includes.c[1] = new int[]{R.layout.shimmer_native_language};
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        // Indices 3 to 9 go to plain views found by id. Index 0 is the root ConstraintLayout.
        sparseIntArray.put(R.id.view_pager2, 3);
        sparseIntArray.put(R.id.tv_skip, 4);
        sparseIntArray.put(R.id.tv_get_start, 5);
        sparseIntArray.put(R.id.ll_circle, 6);
        sparseIntArray.put(R.id.view_1, 7);
        sparseIntArray.put(R.id.view_2, 8);
        sparseIntArray.put(R.id.view_3, 9);
    }

    public OnboardingBindingImpl(androidx.databinding.b bindingComponent, View view) {
        // 10 must match the INCLUDES size and exceed the highest index (9).
        this(bindingComponent, view, ViewDataBinding.p0(bindingComponent, view, 10, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private OnboardingBindingImpl(androidx.databinding.b bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[1], (ShimmerAdsBinding) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (ViewPager2) bindings[3]);
        LinearLayout circleLayout = (LinearLayout) bindings[6];
        // -1 sets every dirty bit, so everything counts as pending until the first rebind.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding included = this.shimmerNative;
        if (included != null) {
            // Links the included binding back to this one as its parent.
            included.t = this;
        }
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        n0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        // Flags are cleared before the included binding runs, so a change it causes is recorded as
        // new.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.shimmerNative.k0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0() {
        synchronized (this) {
            // Pending work in this binding or the included one counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.shimmerNative.m0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n0() {
        synchronized (this) {
            // Only bit 2 is left pending, then the include is reset too.
            this.dirtyFlags = 2L;
        }
        this.shimmerNative.n0();
        q0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void r0(LifecycleOwner lifecycleOwner) {
        super.r0(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.shimmerNative.r0(lifecycleOwner);
    }
}
