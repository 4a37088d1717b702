package app.launch;

import android.content.Intent;

/** Background "from gallery": MainActivity picks a picture (request 20) and crops it in onActivityResult. */
public final class RefreshRunnable implements Runnable {
    public final ControlCenterView controlCenterView;

    public RefreshRunnable(ControlCenterView controlCenterView) {
        this.controlCenterView = controlCenterView;
    }

    @Override
    public void run() {
        controlCenterView.mainActivity.startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 20);
    }
}
