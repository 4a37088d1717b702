/*
 * Logs each paid AppLovin MAX impression at debug level under MaxRevenue, with the ad type given
 * at construction and the revenue the ad reports.
 */
package maxads;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    private final int adType;

    public MaxRevenueListener(Context context, int adType) {
        this.adType = adType;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("MaxRevenue", "Ad type " + adType + " paid " + ad.getRevenue());
    }
}
