package mediation;

import android.app.Activity;

import com.vungle.warren.utility.e_2;

import model.AdSlot;

/** The AdMob interstitial flow is over: the pending action runs. */
public final class AdmobResultCallback {
    private final e_2 launcher;

    public AdmobResultCallback(MediationController controller, e_2 launcher, Activity activity, AdSlot adSlot) {
        this.launcher = launcher;
    }

    public void complete() {
        launcher.y0();
    }
}
