// Stand-in for the AppLovin MAX SDK: no ad server here, so loads fail and nothing is ready.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
