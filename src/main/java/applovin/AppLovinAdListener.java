/*
 * Listener for an AppLovin MAX interstitial that acts only when the ad is hidden or fails to
 * display. Both paths dismiss the controller's loading dialog, if there is one, and then tell the
 * caller to finish.
 */
package applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import mediation.AppLovinCallback;

public final class AppLovinAdListener implements MaxAdListener {
    private final AppLovinController controller;
    private final AppLovinCallback callback;

    public AppLovinAdListener(AppLovinController controller, Activity activity, AppLovinCallback callback, MaxInterstitialAd ad) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        end();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        end();
    }

    /**
     * The dialog is closed before finish() runs, so the caller continues with no dialog left on
     * screen.
     */
    private void end() {
        if (controller.loadingDialog != null) {
            controller.loadingDialog.dismiss();
        }
        callback.finish();
    }
}
