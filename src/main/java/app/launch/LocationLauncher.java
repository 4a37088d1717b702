/*
 * An ad callback that, once the ad flow moves on, opens the location screen for one position
 * through the main activity's result launcher. It then clears AdManager.adListener and calls
 * AdManager.showAd, in that order.
 */
package app.launch;

import android.content.Intent;

import zb.AdManager;

import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.location.LocationActivity;
import com.vungle.warren.utility.AdCallback;

public final class LocationLauncher extends AdCallback {
    /**
     * Sent to the location screen as the "KEY_POSITION" extra.
     */
    public final int position;
    public final MainActivity activity;

    @Override // com.vungle.warren.utility.AdCallback
    public final void onNextAction() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, LocationActivity.class);
        intent.putExtra("KEY_POSITION", this.position);
        // The result launcher delivers the location screen's result back to the main activity.
        mainActivity.locationResultLauncher.launch(intent);
        AdManager.adListener = null;
        AdManager.showAd(mainActivity);
    }

    public LocationLauncher(MainActivity mainActivity, int position) {
        this.activity = mainActivity;
        this.position = position;
    }
}
