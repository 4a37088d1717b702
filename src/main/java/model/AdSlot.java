/*
 * isReady checks only the network that mediationType picks: with 0, an AdMob ad that is merely
 * present; otherwise a MAX ad that is present and reports ready.
 */
package model;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import mediation.MediationController;

/** The loaded interstitial of each network. */
public final class AdSlot {
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;

    public boolean isReady() {
        if (MediationController.getInstance().config.mediationType == 0) {
            return interstitialAd != null;
        }
        return maxInterstitialAd != null && maxInterstitialAd.isReady();
    }
}
