/*
 * Robolectric tests that drive LanguageActivity and OnBoardingActivity by clicking their views,
 * then check which activity is started next, the extras it carries, what was saved to preferences
 * and the default locale. Two more tests check that the onboarding binding's fields are the
 * layout's views by id, and that PrefsUtils.put stores each value type. The default Locale and the
 * AdManager statics outlive a single test, so every test shares them and they are put back after
 * each one. The "sharedpreferences" file is shared the same way.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.onboarding.OnboardingBinding;
import app.onboarding.OnboardingBindingImpl;
import app.onboarding.ShimmerAdsBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.language.LanguageActivity;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.component.on_boarding.OnBoardingActivity;
import java.util.Locale;
import models.LanguageItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsUtils;
import zb.AdManager;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    /**
     * Read when the test instance is built, before the test changes the default locale.
     * Robolectric builds a fresh instance for each test method.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        // A language test sets the default locale to fr. Without this reset, later tests would run
        // under that locale and keep a listener from an earlier activity.
        Locale.setDefault(locale);
        AdManager.adListener = null;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The assertions rely on the activities writing to this
        // same file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0);
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so it gives null once
        // nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static LanguageActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and accept clicks.
        return Robolectric.buildActivity(LanguageActivity.class).setup().get();
    }

    // content: title, scroll(rows), Done
    private static ViewGroup screen(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void done(Activity a) {
        ViewGroup s = screen(a);
        // Done is found as the last child, so the lookup holds however many views come before it.
        s.getChildAt(s.getChildCount() - 1).performClick();
    }

    @Test
    public void doneOpensOnboardingFirstThenMain() {
        LanguageActivity a = launch();
        assertFalse(a.skipOnBoarding);
        // Child 1 is the scroll view, and its child 0 holds the rows. The asserts below show that
        // clicking the third row selects code fr.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen(a).getChildAt(1)).getChildAt(0);
        rows.getChildAt(2).performClick();
        done(a);
        Intent i = next(a);
        assertEquals(OnBoardingActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("LanguageActivity", i.getStringExtra("key_tracking_screen_from"));
        assertTrue(prefs().getBoolean("KEY_SELECT_LANGUAGE", false));
        assertEquals("fr", prefs().getString("KEY_LANGUAGE", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(a.isFinishing());

        // A second launch reads the saved language back, so skipOnBoarding is true and Done goes
        // straight to MainActivity.
        LanguageActivity b = launch();
        assertTrue(b.skipOnBoarding);
        assertEquals("fr", b.selectedLanguage.code);
        done(b);
        assertEquals(MainActivity.class.getName(), next(b).getComponent().getClassName());
    }

    @Test
    public void doneEmptyNameAsksEmptyCodeKeepsLocale() {
        LanguageActivity a = launch();
        // An empty name is refused with a toast. No intent is started, nothing is saved and the
        // activity stays open.
        a.selectedLanguage = new LanguageItem("", "de");
        done(a);
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        assertFalse(prefs().contains("KEY_LANGUAGE"));
        assertFalse(a.isFinishing());
        // An empty code is accepted and saved as "". The default locale is then left as it was
        // when the test began.
        a.selectedLanguage = new LanguageItem("Auto", "");
        done(a);
        assertEquals("", prefs().getString("KEY_LANGUAGE", null));
        assertEquals(locale, Locale.getDefault());
        assertEquals(OnBoardingActivity.class.getName(), next(a).getComponent().getClassName());
    }

    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * sel holds one flag per dot, with 1 meaning selected. For example, dots(b, 0, 0, 1) expects
     * only dot3 to be drawn from ic_view_select.
     */
    private static void dots(OnboardingBinding b, int... sel) {
        ImageView[] d = {b.dot1, b.dot2, b.dot3};
        for (int k = 0; k < 3; k++) {
            assertEquals("dot" + (k + 1), sel[k] == 1 ? R.drawable.ic_view_select : R.drawable.ic_view_un_select, res(d[k]));
        }
    }

    private static OnBoardingActivity onboarding() {
        // With no native ad held, the test below expects the shimmer placeholder to be GONE.
        AdManager.nativeAd = null;
        return Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    @Test
    public void pagesDotsAndButtons() {
        OnBoardingActivity a = onboarding();
        OnboardingBinding b = a.mBinding;
        assertEquals(3, b.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, b.shimmerNative.getRoot().getVisibility());
        assertEquals("Next", b.skipText.getText().toString());
        dots(b, 1, 0, 0);
        b.viewPager.setCurrentItem(2, false);
        // Idling the main looper lets ViewPager2 deliver its page-change callback before the label
        // and dots are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Get started", b.skipText.getText().toString());
        dots(b, 0, 0, 1);
        b.viewPager.setCurrentItem(1, false);
        assertEquals("Next", b.skipText.getText().toString());
        dots(b, 0, 1, 0);
        // On the middle page, skip moves one page forward and starts nothing. Only a tap on the
        // last page opens MainActivity and finishes.
        b.skipText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, b.viewPager.getCurrentItem());
        assertNull(next(a));
        b.skipText.performClick();
        Intent i = next(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("OnBoardingActivity", i.getStringExtra("key_tracking_screen_from"));
        assertTrue(a.isFinishing());

        OnBoardingActivity c = onboarding();
        // The get-started view opens MainActivity from the first page without paging through.
        c.mBinding.getStartText.performClick();
        assertEquals(MainActivity.class.getName(), next(c).getComponent().getClassName());
        assertTrue(c.isFinishing());
    }

    @Test
    public void bindingMapsViewsByIdAndInclude() {
        OnBoardingActivity a = onboarding();
        OnboardingBinding b = a.mBinding;
        assertTrue(b instanceof OnboardingBindingImpl);
        assertSame(screen(a), b.getRoot());
        assertSame(a.findViewById(R.id.view_pager2), b.viewPager);
        assertSame(a.findViewById(R.id.tv_skip), b.skipText);
        assertSame(a.findViewById(R.id.tv_get_start), b.getStartText);
        assertSame(a.findViewById(R.id.view_1), b.dot1);
        assertSame(a.findViewById(R.id.view_2), b.dot2);
        assertSame(a.findViewById(R.id.view_3), b.dot3);
        assertSame(a.findViewById(R.id.fr_native), b.container);
        ShimmerAdsBinding s = b.shimmerNative;
        assertTrue(s.getRoot() instanceof ShimmerFrameLayout);
        assertSame(s.shimmerFrame, s.getRoot());
        // The included shimmer layout's root sits inside the container view, and containingBinding
        // points back to the outer binding.
        assertSame(b.container, s.getRoot().getParent());
        assertSame(b, s.containingBinding);
    }

    @Test
    public void putStoresByType() {
        SharedPreferences p = prefs();
        PrefsUtils.put("b", true, p);
        PrefsUtils.put("i", 7, p);
        PrefsUtils.put("l", 8L, p);
        PrefsUtils.put("f", 1.5f, p);
        PrefsUtils.put("s", "x", p);
        // getAll returns boxed values, so these equalities show each put used the typed setter:
        // Boolean, Integer 7, Long 8L and Float 1.5f.
        assertEquals(true, p.getAll().get("b"));
        assertEquals(7, p.getAll().get("i"));
        assertEquals(8L, p.getAll().get("l"));
        assertEquals(1.5f, p.getAll().get("f"));
        assertEquals("x", p.getAll().get("s"));
        // A null value removes the key rather than storing anything.
        PrefsUtils.put("s", null, p);
        assertFalse(p.contains("s"));
    }
}
