package androidx.viewpager2.widget;

import android.view.View;

/** Spaces neighbouring pages 16dp apart. */
public final class c_2 implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position * 16 * page.getResources().getDisplayMetrics().density);
    }
}
