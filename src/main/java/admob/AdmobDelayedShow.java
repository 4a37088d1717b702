package admob;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import mediation.AdmobResultCallback;

/** Shows the interstitial once the loading dialog has been up; its AdmobCallback takes the outcome. */
public final class AdmobDelayedShow implements Runnable {
    private final Activity activity;
    private final InterstitialAd interstitialAd;

    public AdmobDelayedShow(AdmobController controller, Activity activity, AdmobResultCallback callback, InterstitialAd interstitialAd, int kind) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        interstitialAd.show(activity);
    }
}
