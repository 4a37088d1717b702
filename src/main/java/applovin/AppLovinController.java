/*
 * One shared holder for the show counter and for the loading dialog that AppLovinAdListener
 * dismisses when an interstitial closes.
 */
package applovin;

import android.app.Dialog;

public final class AppLovinController {
    private static final AppLovinController INSTANCE = new AppLovinController();
    public int showCounter;
    public Dialog loadingDialog;

    public static AppLovinController getInstance() {
        return INSTANCE;
    }
}
