package mediation;

import android.app.Activity;

import com.vungle.warren.utility.AdCallback;

import model.AdSlot;

/** The AdMob interstitial flow is over: the pending action runs. */
public final class AdmobResultCallback {
    private final AdCallback launcher;
    private final AdSlot adSlot;

    public AdmobResultCallback(MediationController controller, AdCallback launcher, Activity activity, AdSlot adSlot) {
        this.launcher = launcher;
        this.adSlot = adSlot;
    }

    public void complete() {
        // An interstitial is shown once: the spent one leaves the slot.
        adSlot.interstitialAd = null;
        launcher.onNextAction();
    }
}
