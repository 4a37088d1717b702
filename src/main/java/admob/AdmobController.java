/*
 * One shared holder for the show counter and for the loading dialog that AdmobCallback dismisses
 * when an interstitial ends.
 */
package admob;

import android.app.Dialog;

public final class AdmobController {
    private static final AdmobController INSTANCE = new AdmobController();
    public int showCounter;
    public Dialog loadingDialog;

    public static AdmobController getInstance() {
        return INSTANCE;
    }
}
