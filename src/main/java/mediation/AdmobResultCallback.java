package mediation;

import android.app.Activity;

import com.vungle.warren.utility.e_2;

import model.AdSlot;

/** The AdMob interstitial flow is over: the pending action runs. */
public final class AdmobResultCallback {
    private final e_2 launcher;
    private final AdSlot adSlot;

    public AdmobResultCallback(MediationController controller, e_2 launcher, Activity activity, AdSlot adSlot) {
        this.launcher = launcher;
        this.adSlot = adSlot;
    }

    public void complete() {
        // An interstitial is shown once: the spent one leaves the slot.
        adSlot.interstitialAd = null;
        launcher.y0();
    }
}
