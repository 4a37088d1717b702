/*
 * Holds the cached native ads, the interstitial slot and the screen to notify, all in static
 * fields that every screen shares. init must run before the ad flags are read. showAd shows the
 * interstitial through whichever mediation type the controller config names.
 */
package zb;

import android.app.Activity;
import android.content.Context;

import admodel.NativeAdWrapper;
import consent.ConsentPreferences;
import mediation.MediationController;
import model.AdSlot;
import oa.RemoteConfig;

/** The app's cached ads and the set-up of ads and remote config. */
public final class AdManager {
    public static NativeAdWrapper nativeAd;
    public static NativeAdWrapper nativeHomeAd;
    public static AdSlot interstitialSlot;
    public static AdListener adListener;

    public static void init(Context context) {
        ConsentPreferences.preferences = context.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE);
        AdFlags.remoteConfig = new RemoteConfig(AdFlags.adFlags);
        // remoteReady is set only after the config exists, and the listener fires last, so onDone
        // sees the flags and the consent preferences already in place.
        AdFlags.remoteReady = true;
        if (AdFlags.listener != null) {
            AdFlags.listener.onDone();
        }
    }

    public static void showAd(Activity activity) {
        AdSlot slot = interstitialSlot;
        if (slot != null && slot.isReady()) {
            // Type 0 uses interstitialAd; any other value uses maxInterstitialAd.
            if (MediationController.getInstance().config.mediationType == 0) {
                slot.interstitialAd.show(activity);
            } else {
                slot.maxInterstitialAd.showAd();
            }
        }
        // Runs whether or not an ad was shown.
        if (adListener != null) {
            adListener.onResumeAds();
        }
    }
}
