// Stand-in for the ad library of the app's maker (not served here): only the interstitial flag.
package com.ads.qts.admob;

public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    public boolean isInterstitialShowing;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }
}
