/*
 * Shows an AlertDialog on the given MainActivity each time run is called.
 */
package launch;

import androidx.appcompat.app.AlertDialog;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

import consent.ConsentPreferences;

/** The ad consent prompt; only agreeing is stored. */
public final class ConsentTask implements Runnable {
    private final MainActivity activity;

    public ConsentTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Agree writes consent_app as true and needs ConsentPreferences.preferences to be open by
        // then; Decline has no listener, so it only closes and leaves any stored value unchanged.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ads_consent_title)
                .setMessage(R.string.ads_consent_message)
                .setPositiveButton(R.string.ads_consent_agree, (dialog, which) ->
                        ConsentPreferences.preferences.edit().putBoolean("consent_app", true).apply())
                .setNegativeButton(R.string.ads_consent_decline, null)
                .show();
    }
}
