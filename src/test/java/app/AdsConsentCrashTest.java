/*
 * Tests MainActivity's ad and consent wiring and the crash screen. They cover flag readiness after
 * AdManager.init, the home native ad area, the banner for each mediation provider and the consent
 * dialog. They also cover interstitials shown before a pending control-center action and the error
 * activity's copyable details. Ad and consent state lives in static fields and singletons, so
 * reset clears it around each test. The main looper is paused, so idle advances virtual time to
 * let posted loads, dialogs and delayed actions run.
 */
package app;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import admodel.NativeAdWrapper;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.location.LocationActivity;
import config.AdSettings;
import consent.ConsentPreferences;
import crash.ErrorDetails;
import java.time.Duration;
import loading.LoadingDialog;
import model.AdSlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import zb.AdFlags;
import zb.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentCrashTest {
    /**
     * Captured once at class load so that reset can put back the handler the crash test replaces.
     */
    static final Thread.UncaughtExceptionHandler HANDLER = Thread.getDefaultUncaughtExceptionHandler();
    ActivityController<MainActivity> c;

    /**
     * Runs before and after each test, because static flags, cached ads, consent preferences,
     * mediation settings and the controllers' loading dialogs would otherwise carry over from one
     * test into the next.
     */
    @Before @After
    public void reset() {
        AdFlags.remoteReady = false;
        AdFlags.remoteConfig = null;
        AdFlags.listener = null;
        AdManager.nativeHomeAd = null;
        AdManager.interstitialSlot = null;
        ConsentPreferences.preferences = null;
        AdSettings.getInstance().mediationProvider = 0;
        AdSettings.getInstance().mediationType = 0;
        admob.AdmobController.getInstance().loadingDialog = null;
        applovin.AppLovinController.getInstance().loadingDialog = null;
        Thread.setDefaultUncaughtExceptionHandler(HANDLER);
    }

    /**
     * Only create() runs here. Tests that need start or resume drive the controller kept in c
     * themselves, and act reads the activity from c.
     */
    MainActivity main() {
        c = Robolectric.buildActivity(MainActivity.class).create();
        return c.get();
    }

    /**
     * Advances the paused main looper by ms of virtual time and runs each task that falls due;
     * idle(0) runs only the tasks already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void remoteFlagsAreReadOnlyAfterInit() {
        // Before init every flag reads false. Setting remoteReady without a remoteConfig still
        // gives false, so a flag needs both.
        assertFalse(AdFlags.isInterSplashEnabled() || AdFlags.isNativeLanguageEnabled() || AdFlags.isNativeOnBoardingEnabled());
        AdFlags.remoteReady = true;
        assertFalse(AdFlags.isNativeLanguageEnabled());
        AdFlags.remoteReady = false;
        boolean[] done = {false};
        // Records whether remoteReady and the consent preferences are already set at the moment
        // onDone fires, which holds only if init assigns them before notifying.
        AdFlags.listener = () -> done[0] = AdFlags.remoteReady && ConsentPreferences.preferences != null;
        main();
        assertTrue(done[0]);
        assertTrue(AdFlags.isInterSplashEnabled() && AdFlags.isNativeLanguageEnabled() && AdFlags.isNativeOnBoardingEnabled());
    }

    @Test
    public void homeNativeAdFailsToEmptyAreaOrShowsKeptAd() {
        MainActivity a = main();
        ViewGroup fr = a.findViewById(R.id.fr_ads);
        // The shimmer placeholder is the area's first child until the load ends.
        View shimmer = fr.getChildAt(0);
        assertEquals(VISIBLE, shimmer.getVisibility());
        // The first posted result is a failure, which empties the area and hides the shimmer.
        idle(0);
        assertEquals(0, fr.getChildCount());
        assertEquals(GONE, shimmer.getVisibility());
        AdManager.nativeHomeAd = new NativeAdWrapper(new NativeAd() {
            public String getHeadline() {
                return "Kept";
            }
        });
        // With keepNativeAd set, loadNativeHome shows the cached ad. Without it the cache is
        // dropped, and the next load fails to an empty area as before.
        a.controlCenterView.keepNativeAd = true;
        a.loadNativeHome();
        assertEquals("Kept", ((TextView) fr.getChildAt(0)).getText().toString());
        a.controlCenterView.keepNativeAd = false;
        a.loadNativeHome();
        assertNull(AdManager.nativeHomeAd);
        idle(0);
        assertEquals(0, fr.getChildCount());
    }

    @Test
    public void bannerPerProviderHidesOnFailure() {
        // Providers run from 2 down to 0 because ShadowLog keeps its entries for the whole test,
        // so the AdmobHelper log must stay empty until provider 0 builds its banner.
        for (int p = 2; p >= 0; p--) {
            AdSettings.getInstance().mediationProvider = p;
            MainActivity a = main();
            View shimmer = a.findViewById(R.id.shimmer_container_banner);
            ViewGroup box = a.findViewById(R.id.banner_container);
            assertEquals(p < 2 ? VISIBLE : GONE, shimmer.getVisibility());
            // Provider 0 puts an AdView in the box and provider 1 a MaxAdView; for provider 2 the
            // comparison requires that no MaxAdView is there.
            assertEquals(p < 2, p == 0 ? box.getChildAt(0) instanceof AdView : box.getChildAt(0) instanceof MaxAdView);
            assertEquals(p == 0, !ShadowLog.getLogsForTag("AdmobHelper").isEmpty());
            idle(0);
            assertEquals(GONE, shimmer.getVisibility());
            // A failed load hides the box for providers 0 and 1; provider 2 leaves it visible.
            assertEquals(p < 2 ? GONE : VISIBLE, box.getVisibility());
        }
    }

    @Test
    public void consentAskedOnceOnlineNeverOffline() {
        MainActivity a = main();
        // Five seconds of virtual time let the delayed consent dialog appear.
        idle(5000);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.startsWith("load_consent_2"));
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.getSharedPreferences("consent_preferences", 0).getBoolean("consent_app", false));
        // With consent stored, a second activity shows no new dialog, so the latest dialog is
        // still d.
        main();
        idle(5000);
        assertSame(d, ShadowDialog.getLatestDialog());

        a.getSharedPreferences("consent_preferences", 0).edit().clear().commit();
        // With consent cleared and no active network, no dialog appears and the created layout has
        // no banner container.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a = main();
        idle(5000);
        assertSame(d, ShadowDialog.getLatestDialog());
        assertNull(a.findViewById(R.id.banner_container));
    }

    /**
     * Runs a control-center action and checks that a showing LoadingDialog appears exactly when an
     * interstitial will be shown. After 800 ms, LocationActivity must have started with the action
     * as KEY_POSITION, and no dialog may still be showing.
     */
    void act(int action, boolean showsAd) {
        MainActivity a = c.get();
        a.controlCenterView.pendingAction = action;
        a.controlCenterView.launchPendingAction();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(showsAd, d instanceof LoadingDialog && d.isShowing());
        idle(800);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(action, next.getIntExtra("KEY_POSITION", 0));
        assertFalse(d != null && d.isShowing());
    }

    @Test
    public void interstitialRunsActionAfterAdOrAtOnce() {
        // Creates the initializer provider by hand so that ProcessLifecycleOwner is set up before
        // the activity resumes.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class)
                .create("com.tools.control.center.simplecontrol.lifecycle-process");
        main();
        c.start().resume();
        // Drops the activities started during start-up, so act sees only the one its action
        // launches.
        shadowOf(c.get()).clearNextStartedActivities();
        // With no interstitial slot, the action runs at once and no loading dialog appears.
        act(4, false);
        AdSlot slot = AdManager.interstitialSlot = new AdSlot();
        slot.interstitialAd = new InterstitialAd("unit");
        act(5, true);
        // Showing the ad uses it up, and the first show records KEY_FIRST_TIME in
        // setting_admod.pref.
        assertNull(slot.interstitialAd);
        assertTrue(c.get().getSharedPreferences("setting_admod.pref", 0).contains("KEY_FIRST_TIME"));

        slot.interstitialAd = new InterstitialAd("unit");
        android.content.SharedPreferences caps = c.get().getSharedPreferences("setting_admod.pref", 0);
        // A stored count of 100 under the ad unit id stops the next ad, so action 6 runs directly.
        caps.edit().putInt("unit", 100).commit();
        act(6, false);
        // Moving KEY_FIRST_TIME back by 86,400,000 ms, one day, means the same count no longer
        // blocks the ad.
        caps.edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis() - 86400000L).commit();
        slot.interstitialAd = new InterstitialAd("unit");
        act(4, true);
        // A last-impression time one minute in the future blocks the ad again, so action 5 runs
        // directly; clearing the file afterwards removes that block.
        c.get().getSharedPreferences("qts_ad_pref", 0).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis() + 60000).commit();
        slot.interstitialAd = new InterstitialAd("unit");
        act(5, false);
        c.get().getSharedPreferences("qts_ad_pref", 0).edit().clear().commit();

        // Mediation type 1 goes through maxInterstitialAd, whose isReady is forced to true, and
        // showing it clears the field.
        AdSettings.getInstance().mediationType = 1;
        slot.maxInterstitialAd = new MaxInterstitialAd("max") {
            public boolean isReady() {
                return true;
            }
        };
        act(6, true);
        assertNull(slot.maxInterstitialAd);
        // leave ProcessLifecycleOwner paused and stopped for later tests
        c.pause();
        // One second of virtual time lets the callbacks posted on pause run before stop and
        // destroy.
        idle(1000);
        c.stop().destroy();
    }

    @Test
    public void crashOpensErrorScreenWithCopyableDetails() {
        // A do-nothing default handler goes in first, so a handler the provider installs that
        // forwards to the previous default reaches this one and not the runner's.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        Robolectric.buildContentProvider(CaocInitProvider.class)
                .create("com.tools.control.center.simplecontrol.customactivityoncrashinitprovider");
        // Calls the installed handler directly; the handler starts the error activity whose intent
        // is read next.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DefaultErrorActivity a = Robolectric.buildActivity(DefaultErrorActivity.class, crash).setup().get();
        // The content's root layout holds the details button as its third child, and clicking it
        // opens an AlertDialog with the details.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(2)).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String details = ErrorDetails.fromIntent(a, crash);
        assertTrue(details.contains("IllegalStateException: boom"));
        assertEquals(details, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Close", d.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        // The neutral button copies the details to the clipboard and shows a toast.
        d.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(details, cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
