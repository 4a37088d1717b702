/*
 * Full-screen callback for one interstitial. When the ad shows, it stores the time and raises a
 * per-unit count in preferences. When the ad is dismissed or fails to show, it closes the
 * controller's loading dialog, clears the app-open manager's interstitial flag and lets the
 * waiting caller continue.
 */
package admob;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ads.qts.admob.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import mediation.AdmobResultCallback;

public final class AdmobCallback extends FullScreenContentCallback {
    private final Activity activity;
    private final AdmobResultCallback callback;
    private final AdmobController controller;
    private final InterstitialAd interstitialAd;

    public AdmobCallback(Activity activity, AdmobResultCallback callback, AdmobController controller, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.callback = callback;
        this.controller = controller;
        this.interstitialAd = interstitialAd;
    }

    /** Records the impression time and the unit's daily count that ControlCenterView checks. */
    @Override
    public void onAdShowedFullScreenContent() {
        activity.getSharedPreferences("qts_ad_pref", 0).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        SharedPreferences counts = activity.getSharedPreferences("setting_admod.pref", 0);
        String unitId = interstitialAd.getAdUnitId();
        // Counts are keyed by the ad unit id and start from 0, so the first show stores 1 and the
        // second stores 2.
        counts.edit().putInt(unitId, counts.getInt(unitId, 0) + 1).apply();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        end();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        end();
    }

    /**
     * Dismissal and failure share this path, so the caller resumes either way. The flag is cleared
     * before complete() runs, so code started by the callback sees no interstitial showing.
     */
    private void end() {
        // The loading dialog may never have been created, so it is only dismissed when set.
        if (controller.loadingDialog != null) {
            controller.loadingDialog.dismiss();
        }
        AppOpenManager.getInstance().isInterstitialShowing = false;
        callback.complete();
    }
}
