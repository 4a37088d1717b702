// Stand-in for the AppLovin MAX SDK: no ad server here, so loads fail and nothing is ready.
package com.applovin.mediation;

public interface MaxAdListener {
    default void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    default void onAdHidden(MaxAd ad) {
    }

    default void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
