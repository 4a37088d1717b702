/*
 * Robolectric tests of ServiceControl, driven by onStartCommand intents whose data_id_notification
 * code selects the action. Code 11 updates the edge handle, 13 the night-shift tint, and 16 and 17
 * the panel background. Each test first calls start(), which creates the service and runs its
 * connect step. The tests then check the windows the service holds through the WindowManager
 * shadow, along with the vibrator, system settings, media sessions and sent broadcasts. Settings
 * are written to the service's "sharedpreferences" file with commit, so they are in place before
 * the next command is sent.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.media.MediaMetadata;
import android.media.session.*;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.*;
import android.widget.LinearLayout;
import app.settings.TimeoutItem;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.service.ServiceControl;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import panels.PanelView;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ServiceControlTest {
    /**
     * These three fields are set by start(), which every test calls first.
     */
    ServiceController<ServiceControl> ctl;
    ServiceControl svc;
    SharedPreferences prefs;

    void start() {
        ctl = Robolectric.buildService(ServiceControl.class).create();
        svc = ctl.get();
        prefs = svc.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        // Called by reflection, after create, in the way the system calls it once the service is
        // connected.
        ReflectionHelpers.callInstanceMethod(svc, "onServiceConnected");
    }

    void send(int id) {
        // The flags are 0 and the start id is 1. Only the extra decides what the service does.
        svc.onStartCommand(new Intent(svc, ServiceControl.class).putExtra("data_id_notification", id), 0, 1);
    }

    List<View> views() {
        // This returns the windows the service has added and not yet removed, in order. Index 0 is
        // the handle and 1 the panel, as openPanel relies on.
        return ((ShadowWindowManagerImpl) Shadow.extract(svc.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    long buzz() {
        // This is the duration of the last vibrate call. It keeps its value across calls until
        // ShadowVibrator.reset().
        return shadowOf((Vibrator) svc.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    PanelView openPanel() {
        // commit, not apply, so the flag is stored before send makes the service read it.
        prefs.edit().putBoolean("ena_control_center", true).commit();
        send(11);
        views().get(0).performClick();
        return (PanelView) views().get(1);
    }

    @Test
    public void handleFollowsSettingsAndGoesWithService() {
        start();
        assertTrue(svc.isRunning);
        send(11);
        // While the control center is off, code 11 adds no window.
        assertTrue(views().isEmpty());
        AppSettings.setHandleSize(svc, 80);
        AppSettings.setHandleColor(svc, 0xFF00FF00);
        AppSettings.setHandleSide(svc, 1);
        prefs.edit().putBoolean("ena_control_center", true).commit();
        send(11);
        // Sending 11 twice still leaves one window, so the handle is not added twice.
        send(11);
        assertEquals(1, views().size());
        View handle = views().get(0);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) handle.getLayoutParams();
        float d = svc.getResources().getDisplayMetrics().density;
        // The size is in dp, converted with the density and truncated. For example, at density
        // 2.0, 80 dp gives 160 px.
        assertEquals((int) (80 * d), lp.height);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, lp.gravity);
        assertEquals(0xFF00FF00, ((GradientDrawable) handle.getBackground()).getColor().getDefaultColor());
        // The click opens the panel as a second window. Sending 11 after disabling then removes
        // both windows.
        handle.performClick();
        prefs.edit().putBoolean("ena_control_center", false).commit();
        send(11);
        assertTrue(views().isEmpty());
        openPanel();
        // Destroying the service clears isRunning and removes every window it added.
        ctl.destroy();
        assertFalse(svc.isRunning);
        assertTrue(views().isEmpty());
        // Connecting again (a reboot) shows the handle and the tint that were saved.
        AppSettings.setShowOverlay(svc, true);
        start();
        assertEquals(2, views().size());
        // The settings screen's switch off: 11 then leaves no window of the service.
        prefs.edit().putBoolean("ena_control_center", false).putBoolean("show_overlay", false).commit();
        send(11);
        assertTrue(views().isEmpty());
    }

    @Test
    public void handleTapOpensPanelThatBackgroundTapCloses() {
        start();
        PanelView panel = openPanel();
        assertEquals(2, views().size());
        // Opening the panel vibrates for 30 ms.
        assertEquals(30, buzz());
        assertEquals(svc.getString(R.string.panel_not_playing), panel.mediaText.getText().toString());
        LinearLayout column = (LinearLayout) panel.getChildAt(0);
        assertTrue(column.getChildAt(0) instanceof TimeoutItem);
        assertSame(panel.mediaText, column.getChildAt(1));
        // A click on the panel's content column leaves it open. A click on the panel itself closes
        // it and leaves only the handle.
        column.performClick();
        assertEquals(2, views().size());
        panel.performClick();
        assertEquals(1, views().size());
        prefs.edit().putBoolean("vibration_control", false).commit();
        // The reset clears the earlier 30 ms, so 0 shows that no vibration happened with
        // vibration_control off.
        ShadowVibrator.reset();
        openPanel();
        assertEquals(0, buzz());
    }

    @Test
    public void timeoutTileCyclesPresetsOnlyWithAccess() {
        start();
        // 1,000,000 ms matches none of the labels, and the tile shows 30m. The next tap gives 15s
        // and writes 15000 ms.
        Settings.System.putInt(svc.getContentResolver(), "screen_off_timeout", 1_000_000);
        TimeoutItem tile = (TimeoutItem) ((ViewGroup) openPanel().getChildAt(0)).getChildAt(0);
        assertEquals("30m", tile.valueText.getText().toString());
        tile.performClick();
        assertEquals("15s", tile.valueText.getText().toString());
        assertEquals(15000, Settings.System.getInt(svc.getContentResolver(), "screen_off_timeout", 0));
        tile.performClick();
        assertEquals("30s", tile.valueText.getText().toString());
        // MODE_ERRORED denies WRITE_SETTINGS. After this, a tap changes neither the label nor the
        // stored 30000 ms.
        shadowOf((AppOpsManager) svc.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), svc.getPackageName(), AppOpsManager.MODE_ERRORED);
        tile.performClick();
        assertEquals("30s", tile.valueText.getText().toString());
        assertEquals(30000, Settings.System.getInt(svc.getContentResolver(), "screen_off_timeout", 0));
    }

    @Test
    public void mediaRowTracksPlayingSessionUntilItStops() {
        start();
        MediaController mc = new MediaSession(svc, "t").getController();
        shadowOf(mc).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build());
        shadowOf(mc).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 65_000, 1f).build());
        // Registering the controller makes this playing session visible to the service when the
        // panel opens.
        shadowOf((MediaSessionManager) svc.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(mc);
        PanelView panel = openPanel();
        shadowOf(Looper.getMainLooper()).idle();
        // The title is followed by two spaces and the position as mm:ss, so 65,000 ms shows as
        // 01:05.
        assertEquals("Song  01:05", panel.mediaText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of clock at speed 1 move the shown position to 67,000 ms, which is 01:07, so
        // the row is refreshed while playing.
        assertEquals("Song  01:07", panel.mediaText.getText().toString());
        shadowOf(mc).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 90_000, 0f).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the state is paused, the periodic refresh is no longer posted to the handler.
        assertFalse(svc.handler.hasCallbacks(svc.updateRunnable));
    }

    @Test
    public void nightShiftTintsScreenAndStatusBar() {
        start();
        AppSettings.setShowOverlay(svc, true);
        AppSettings.setShowNotification(svc, true);
        send(13);
        assertEquals(1, views().size());
        int c = ((ColorDrawable) views().get(0).getBackground()).getColor();
        // The tint is translucent and warmer, with more red than blue, and touches pass through
        // it.
        assertTrue(Color.alpha(c) < 255 && Color.red(c) > Color.blue(c));
        int flags = ((WindowManager.LayoutParams) views().get(0).getLayoutParams()).flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AppSettings.setShowNotification(svc, false);
        send(13);
        flags = ((WindowManager.LayoutParams) views().get(0).getLayoutParams()).flags;
        // With notification tinting off, the same window no longer extends over the status bar.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        AppSettings.setShowOverlay(svc, false);
        // With the overlay off, code 13 removes the tint window.
        send(13);
        assertTrue(views().isEmpty());
        List<Intent> sent = shadowOf(svc.getApplication()).getBroadcastIntents();
        // One more from connecting.
        assertEquals(4, sent.stream().filter(i -> "com.tools.control.center.simplecontrol.night_shift_change".equals(i.getAction())).count());
    }

    @Test
    public void panelBackgroundFollowsWallpaperAndBlur() throws Exception {
        start();
        PanelView panel = openPanel();
        prefs.edit().putInt("wallpaper_ct", 1).putBoolean("ena_blur", false).commit();
        send(16);
        LayerDrawable layers = (LayerDrawable) panel.getBackground();
        // Wallpaper type 1 with blur off gives a LayerDrawable whose bottom layer is a fixed
        // color.
        assertEquals(0xF21E3250, ((ColorDrawable) layers.getDrawable(0)).getColor());
        File f = new File(svc.getFilesDir(), "w.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.edit().putInt("wallpaper_ct", 3).putString("wallpaper_gallery", f.getPath()).commit();
        // Type 3 loads the image at the wallpaper_gallery path, so layer 0 becomes that
        // 320-px-wide bitmap.
        send(17);
        assertEquals(320, ((BitmapDrawable) ((LayerDrawable) panel.getBackground()).getDrawable(0)).getBitmap().getWidth());
        prefs.edit().putBoolean("ena_blur", true).commit();
        send(16);
        // With blur on, the background becomes a single bitmap 20 px wide instead of the layered
        // 320-px image.
        assertEquals(20, ((BitmapDrawable) panel.getBackground()).getBitmap().getWidth());
    }
}
