/*
 * Page transform: each page's height shrinks by 20% and its opacity drops by 70% per page of
 * offset, so an offset of 0.5 gives scaleY 0.9 and alpha 0.65.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ZoomPageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float f) {
        view.setScaleY(1 - (0.2f * Math.abs(f)));
        view.setAlpha(1 - (Math.abs(f) * 0.7f));
    }
}
