package mediation;

import com.vungle.warren.utility.AdCallback;

import model.AdSlot;

/** The AppLovin interstitial flow is over: the pending action runs. */
public final class AppLovinCallback {
    private final AdCallback launcher;
    private final AdSlot adSlot;

    public AppLovinCallback(AdCallback launcher, AdSlot adSlot) {
        this.launcher = launcher;
        this.adSlot = adSlot;
    }

    public void finish() {
        // An interstitial is shown once: the spent one leaves the slot.
        adSlot.maxInterstitialAd = null;
        launcher.onNextAction();
    }
}
