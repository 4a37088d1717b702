/*
 * Shared helper whose notifyTestId only logs a warning naming the ad type and the test unit id in
 * use.
 */
package admobads;

import android.content.Context;
import android.util.Log;

public final class AdmobHelper {
    private static final AdmobHelper INSTANCE = new AdmobHelper();

    public static AdmobHelper getInstance() {
        return INSTANCE;
    }

    public static void notifyTestId(Context context, int adType, String unitId) {
        Log.w("AdmobHelper", "Ad type " + adType + " uses the test unit id " + unitId);
    }
}
