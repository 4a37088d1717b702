/*
 * Binds the onboarding layout. A static table maps view ids to slots, mapBindings fills a 10-slot
 * array from the inflated view tree, and the private constructor casts each slot into the base
 * class's fields. The included shimmer layout has its own child binding, and every rebind, pending
 * check, invalidate and lifecycle change is passed on to it. No variables are bound here, so the
 * dirty flags only record whether a rebind is pending.
 */
package app.onboarding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.control.center.simplecontrol.R;

public final class OnboardingBindingImpl extends OnboardingBinding {
    /**
     * Maps the ids of plain views to their slots, 3 to 9. Slots 0 to 2 are filled from layout tags
     * and the include.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long dirtyFlags;

    static {
        // The include table has 10 entries, one per slot. Entry 1, the container, holds the
        // shimmer layout, and its binding is placed in slot 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES = includes;
        includes.layouts[1] = new String[]{"shimmer_native_language"};
        includes.indexes[1] = new int[]{2};
        includes.layoutIds[1] = new int[]{R.layout.shimmer_native_language};
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.view_pager2, 3);
        sparseIntArray.put(R.id.tv_skip, 4);
        sparseIntArray.put(R.id.tv_get_start, 5);
        sparseIntArray.put(R.id.ll_circle, 6);
        sparseIntArray.put(R.id.view_1, 7);
        sparseIntArray.put(R.id.view_2, 8);
        sparseIntArray.put(R.id.view_3, 9);
    }

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 0 root, 1 container, 2 shimmer, 3 pager, 4 skip, 5 get-start, 6 circle row,
        // 7 to 9 dots. Get-start and skip are passed as 5 then 4 to match the base constructor.
        super(bindingComponent, view, (FrameLayout) bindings[1], (ShimmerAdsBinding) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (ViewPager2) bindings[3]);
        LinearLayout circleLayout = (LinearLayout) bindings[6];
        // All bits are marked dirty until invalidateAll below sets the flags to 2.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding included = this.shimmerNative;
        if (included != null) {
            included.containingBinding = this;
        }
        // This tag lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, and the child's bindings still run, since this layout
            // has none of its own.
            this.dirtyFlags = 0L;
        }
        this.shimmerNative.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included one is dirty.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.shimmerNative.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.shimmerNative.invalidateAll();
        // Schedules a later executeBindings instead of binding immediately.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        this.shimmerNative.setLifecycleOwner(lifecycleOwner);
    }
}
