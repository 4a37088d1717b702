/*
 * Picks the binding class by comparing the layout id. activity_onboarding and
 * shimmer_native_language are the only ids handled.
 */
package androidx.databinding;

import android.view.View;

import app.onboarding.OnboardingBindingImpl;
import app.onboarding.ShimmerAdsBinding;

import com.tools.control.center.simplecontrol.R;

/** The project's layout to binding map, as a databinding build generates it. */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_onboarding) {
            return new OnboardingBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.shimmer_native_language) {
            return new ShimmerAdsBinding(bindingComponent, view);
        }
        // Null tells the caller that no binding exists here for this layout id.
        return null;
    }
}
