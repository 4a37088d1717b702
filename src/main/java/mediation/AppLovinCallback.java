package mediation;

import com.vungle.warren.utility.e_2;

import model.AdSlot;

/** The AppLovin interstitial flow is over: the pending action runs. */
public final class AppLovinCallback {
    private final e_2 launcher;

    public AppLovinCallback(e_2 launcher, AdSlot adSlot) {
        this.launcher = launcher;
    }

    public void finish() {
        launcher.y0();
    }
}
