/*
 * Drives MainActivity's ControlCenterView settings screen as a user would. The highlighted
 * permission row walks through each grant and the policy. Switches write the "sharedpreferences"
 * file and start ServiceControl with an id extra. Rows open LocationActivity, CustomActivity,
 * SetupVideoActivity, a background dialog with gallery pick and crop, the night-shift panel, the
 * rate dialog and the policy link. Helpers find views by their shown text, take started activities
 * and services one at a time, and fake grants through Robolectric shadows before start() sets up
 * the activity.
 */
package app;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import app.launch.ControlCenterView;
import com.karumi.dexter.DexterActivity;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.service.*;
import com.tools.control.center.simplecontrol.ui.component.*;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.location.LocationActivity;
import com.tools.control.center.simplecontrol.utils.custom.*;
import com.yalantis.ucrop.*;

import dialog.RateDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> ctl;
    MainActivity main;
    ControlCenterView v;

    /**
     * Setup runs create through resume, so the screen reads the grants as they stand at this
     * point. Later changes to grants only show after pause and resume or after a returned result.
     */
    void start() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        main = ctl.get();
        v = main.controlCenterView;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("sharedpreferences", 0);
    }

    void controlOn() {
        prefs().edit().putBoolean("ena_control_center", true).commit();
    }

    /**
     * Writes the secure list with just this component in flattened form, which
     * PermissionUtils.isListed parses back.
     */
    void list(String key, Class<?> c) {
        Settings.Secure.putString(app.getContentResolver(), key, new ComponentName(app, c).flattenToString());
    }

    /**
     * Satisfies the runtime-permission, overlay, notification-listener and accessibility checks at
     * once.
     */
    void grantAll() {
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, BLUETOOTH_CONNECT);
        ShadowSettings.setCanDrawOverlays(true);
        list("enabled_notification_listeners", NotificationListener.class);
        list("enabled_accessibility_services", ServiceControl.class);
    }

    /**
     * PermissionUtils.canWriteSettings follows this app-op mode: MODE_ERRORED denies and
     * MODE_ALLOWED grants.
     */
    void canWrite(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Depth-first search for the first TextView whose text equals s exactly; returns null when
     * none matches.
     */
    static TextView text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    TextView text(View root, int res) {
        return text(root, app.getString(res));
    }

    /**
     * A row is found by its label, and the label's parent is the SettingItem.
     */
    SettingItem row(int res) {
        return (SettingItem) text(v, res).getParent();
    }

    /**
     * Returns the first Switch among the direct children, so the row must contain one.
     */
    static Switch sw(ViewGroup item) {
        for (int i = 0; ; i++) if (item.getChildAt(i) instanceof Switch) return (Switch) item.getChildAt(i);
    }

    /**
     * Takes the next unread service start, so successive calls see successive starts, and -1 means
     * none is left. Each start must target ServiceControl, and the returned id is its
     * data_id_notification extra.
     */
    int service() {
        Intent i = shadowOf(app).getNextStartedService();
        if (i == null) return -1;
        assertEquals(ServiceControl.class.getName(), i.getComponent().getClassName());
        return i.getIntExtra("data_id_notification", -1);
    }

    Intent next(Class<?> c) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    Intent open(View row, String action) {
        row.performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(action, i.getAction());
        return i;
    }

    void toast(int res) {
        assertEquals(app.getString(res), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Exactly one of the five permission rows, the next step, is lit at alpha 1; the others sit at
     * 0.5.
     */
    void lit(View on) {
        for (View r : new View[]{v.secondaryButton, v.notificationButton, v.overlayButton, v.writeSettingsButton, v.primaryButton}) {
            assertEquals(r == on ? 1f : 0.5f, r.getAlpha(), 0);
        }
    }

    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicking the first row starts DexterActivity, which is built here so that its permission
     * result can be fed in by hand.
     */
    DexterActivity dexter() {
        v.secondaryButton.performClick();
        return Robolectric.buildActivity(DexterActivity.class, next(DexterActivity.class)).setup().get();
    }

    @Test
    public void permissionRowsLeadThroughEveryGrantAndPolicy() {
        // Write-settings starts out denied, so the walk through the rows halts at that step until
        // it is allowed.
        canWrite(AppOpsManager.MODE_ERRORED);
        start();
        lit(v.secondaryButton);
        assertEquals(0.5f, v.mainSettingsLayout.getAlpha(), 0);
        assertEquals(0.5f, v.extraSettingsLayout.getAlpha(), 0);
        // While the first step is open, these rows and the notification row do nothing: no toast
        // appears and no activity starts.
        row(R.string.resize).performClick();
        row(R.string.bg).performClick();
        v.notificationButton.performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        DexterActivity d = dexter();
        // A second click while the request is still pending only shows an error toast.
        v.secondaryButton.performClick();
        toast(R.string.error);
        // An empty result leaves the permissions missing and gives the per_error toast.
        d.onRequestPermissionsResult(1, new String[0], new int[0]);
        toast(R.string.per_error);
        d = dexter();
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        d.onRequestPermissionsResult(1, new String[0], new int[0]);
        // With camera and storage granted, only the remaining Bluetooth permission is asked for.
        assertArrayEquals(new String[]{BLUETOOTH_CONNECT}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT);
        // Pause and resume make the screen read the grants again and move the highlight on.
        ctl.pause().resume();
        lit(v.notificationButton);

        Intent i = open(v.notificationButton, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        list("enabled_notification_listeners", NotificationListener.class);
        // The result returned from each settings screen triggers the check again, which moves the
        // highlight to the next row.
        shadowOf(main).receiveResult(i, Activity.RESULT_CANCELED, null);
        lit(v.overlayButton);
        i = open(v.overlayButton, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(i, Activity.RESULT_CANCELED, null);
        lit(v.writeSettingsButton);
        i = open(v.writeSettingsButton, Settings.ACTION_MANAGE_WRITE_SETTINGS);
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        canWrite(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(i, Activity.RESULT_CANCELED, null);
        lit(v.primaryButton);

        v.primaryButton.performClick();
        Intent p = next(PolicyActivity.class);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, p).setup().get();
        assertNotNull(text(policy.getWindow().getDecorView(), R.string.main_policy_text));
        // Accepting saves apply_policy and finishes with a result; passing that result back opens
        // the accessibility settings.
        text(policy.getWindow().getDecorView(), R.string.main_accept).performClick();
        assertTrue(prefs().getBoolean("apply_policy", false));
        assertTrue(policy.isFinishing());
        shadowOf(main).receiveResult(p, shadowOf(policy).getResultCode(), null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, i.getAction());
        list("enabled_accessibility_services", ServiceControl.class);
        shadowOf(main).receiveResult(i, Activity.RESULT_CANCELED, null);
        // With every step done, the permission area and the subtitle go away and both settings
        // groups become fully opaque.
        assertEquals(View.GONE, v.container.getVisibility());
        assertEquals(View.GONE, v.subtitleView.getVisibility());
        assertEquals(1f, v.mainSettingsLayout.getAlpha(), 0);
        assertEquals(1f, v.extraSettingsLayout.getAlpha(), 0);
    }

    @Test
    public void highlightOrderFollowsSdkLevel() {
        // Three SDK levels, each with its own title for the first row.
        int[] sdk = {35, 31, 30};
        int[] title = {R.string.per_miss_13, R.string.per_miss_12, R.string.per_miss};
        // without storage only >= 33 passes the first row; without Bluetooth only < 31 does
        boolean[][] firstRowDone = {{true, false, false}, {false, false, true}};
        String[][] grants = {{CAMERA, BLUETOOTH_CONNECT}, {CAMERA, READ_EXTERNAL_STORAGE}};
        try {
            for (int g = 0; g < 2; g++) {
                // Denying all three permissions first stops grants from the previous pass from
                // carrying over.
                shadowOf(app).denyPermissions(CAMERA, BLUETOOTH_CONNECT, READ_EXTERNAL_STORAGE);
                shadowOf(app).grantPermissions(grants[g]);
                for (int k = 0; k < 3; k++) {
                    // SDK_INT is a static final field changed by reflection; the finally block
                    // restores 35 so that later tests are unaffected.
                    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk[k]);
                    start();
                    assertNotNull(text(v.secondaryButton, title[k]));
                    lit(firstRowDone[g][k] ? v.notificationButton : v.secondaryButton);
                }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void switchesSaveAndTellTheService() {
        start();
        // Without the grants, the switch springs back, nothing is saved and no service starts.
        Switch on = sw(row(R.string.enable_control_center));
        on.performClick();
        assertFalse(on.isChecked());
        assertFalse(prefs().getBoolean("ena_control_center", false));
        assertEquals(-1, service());

        grantAll();
        ctl.pause().resume();
        on.performClick();
        assertTrue(prefs().getBoolean("ena_control_center", false));
        // Turning control on starts ServiceControl with id 11.
        assertEquals(11, service());
        NightShiftPanel n = v.nightShiftPanel;
        sw(n.brightnessToggle).performClick();
        sw(n.filterToggle).performClick();
        // Drops the starts caused by the two night-shift toggles, so service() next reads the one
        // caused by switching control off.
        shadowOf(app).clearStartedServices();
        on.performClick();
        assertFalse(prefs().getBoolean("ena_control_center", true));
        assertEquals(11, service());
        // Switching control off also clears both night-shift values and unchecks their toggles.
        assertFalse(prefs().getBoolean("show_overlay", true) || prefs().getBoolean("show_notification", true));
        assertFalse(sw(n.brightnessToggle).isChecked() || sw(n.filterToggle).isChecked());

        sw(row(R.string.enable_blur)).performClick();
        assertFalse(prefs().getBoolean("ena_blur", true));
        // Blur is on by default, so one click turns it off and sends id 17; vibration is saved,
        // and no service start is checked for it.
        assertEquals(17, service());
        sw(row(R.string.vibration)).performClick();
        assertFalse(prefs().getBoolean("vibration_control", true));
    }

    @Test
    public void actionRowsOpenTheirScreens() {
        grantAll();
        start();
        // Control is still off, so the row only shows a toast and opens nothing.
        row(R.string.resize).performClick();
        toast(R.string.please_ena_control);
        assertNull(shadowOf(main).getNextStartedActivity());

        controlOn();
        int[] rows = {R.string.resize, R.string.color, R.string.orientation};
        Intent[] sent = new Intent[3];
        for (int k = 0; k < 3; k++) {
            row(rows[k]).performClick();
            sent[k] = next(LocationActivity.class);
            // The three rows pass the positions 4, 5 and 6 in that order.
            assertEquals(4 + k, sent[k].getIntExtra("KEY_POSITION", 0));
        }
        LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, sent[2]).setup().get();
        // Saving finishes LocationActivity, and passing its result back makes the screen start
        // ServiceControl with id 11.
        text(loc.getWindow().getDecorView(), R.string.location_save).performClick();
        assertTrue(loc.isFinishing());
        shadowOf(main).receiveResult(sent[2], shadowOf(loc).getResultCode(), null);
        assertEquals(11, service());

        row(R.string.custom_controls).performClick();
        next(CustomActivity.class);
        row(R.string.setup_the_record).performClick();
        next(SetupVideoActivity.class);
    }

    /**
     * Opens the background dialog, taps the option with the given label and checks that the tap
     * closed the dialog.
     */
    Dialog choose(int res) {
        row(R.string.bg).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        text(d.getWindow().getDecorView(), res).performClick();
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void backgroundChoicesAndGalleryCrop() throws Exception {
        grantAll();
        start();
        controlOn();
        // Choosing dialog_bg_0 starts no service. dialog_bg_2 stores 2 in wallpaper_ct and sends
        // id 16, and cancel sends nothing.
        assertTrue(choose(R.string.dialog_bg_0) instanceof dialog.ChoiceDialog);
        assertEquals(-1, service());
        choose(R.string.dialog_bg_2);
        assertEquals(2, prefs().getInt("wallpaper_ct", 0));
        assertEquals(16, service());
        choose(android.R.string.cancel);
        assertEquals(-1, service());

        choose(R.string.dialog_bg_gallery);
        // The gallery pick starts after a delay, so 100 ms of virtual time pass before it is read;
        // it uses request code 20 and ACTION_GET_CONTENT.
        idle(100);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(20, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A cancelled pick starts no crop.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // A leftover picture in the image folder, which must be gone once the new crop is saved.
        File old = new File(FileUtils.getImageDir(app), "old.jpg");
        assertTrue(old.createNewFile());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(picked)) {
            // A real 900 × 900 PNG, so the crop activity gets a picture it can decode.
            android.graphics.Bitmap.createBitmap(900, 900, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // uCrop's activity already holds RESULT_OK after create, and its result intent is passed
        // back as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Uri out = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The saved crop sets the wallpaper to type 3 with its output path, sends id 16 and shows
        // the done toast.
        assertEquals(3, prefs().getInt("wallpaper_ct", 0));
        assertEquals(out.getPath(), prefs().getString("wallpaper_gallery", ""));
        assertEquals(16, service());
        toast(R.string.done);
        // The old file may still exist when the result returns, so the test waits up to 50 × 20 ms
        // = 1 s for it to go.
        for (int t = 0; t < 50 && old.exists(); t++) Thread.sleep(20);
        assertFalse(old.exists());
        assertTrue(new File(out.getPath()).exists());
    }

    @Test
    public void nightShiftPanelSlidesUpSavesAndCloses() {
        grantAll();
        start();
        controlOn();
        NightShiftPanel n = v.nightShiftPanel;
        row(R.string.night_shift).performClick();
        // The panel is attached to the overlay layout. After 400 ms its open animation has
        // finished, with the dim fully shown and the content slid to 0.
        assertSame(v.overlayLayout, n.getParent());
        idle(400);
        assertEquals(1f, n.dimView.getAlpha(), 0);
        assertEquals(0f, n.contentView.getTranslationY(), 0);
        sw(n.brightnessToggle).performClick();
        assertTrue(prefs().getBoolean("show_overlay", false));
        // Each night-shift toggle saves its value and sends id 13.
        assertEquals(13, service());
        sw(n.filterToggle).performClick();
        assertTrue(prefs().getBoolean("show_notification", false));
        assertEquals(13, service());
        // Tapping the dim backdrop closes the panel, which is detached once its 400 ms close
        // animation ends.
        n.dimView.performClick();
        idle(400);
        assertNull(n.getParent());

        row(R.string.night_shift).performClick();
        // Back closes an open panel instead of finishing the activity.
        main.onBackPressed();
        idle(400);
        assertNull(n.getParent());
        assertFalse(main.isFinishing());

        prefs().edit().putBoolean("show_overlay", false).commit();
        // The broadcast makes the panel read both values again: show_overlay has been cleared,
        // while show_notification stays on.
        main.sendBroadcast(new Intent("com.tools.control.center.simplecontrol.night_shift_change"));
        idle(10);
        assertFalse(sw(n.brightnessToggle).isChecked());
        assertTrue(sw(n.filterToggle).isChecked());
    }

    @Test
    public void rateAndPolicyLinks() {
        start();
        row(R.string.rate_star).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RateDialog);
        // Tapping the rate button stores key_set_show_dialog_rate and closes the dialog without
        // finishing the activity.
        text(d.getWindow().getDecorView(), R.string.dialog_rate).performClick();
        idle(10);
        assertTrue(prefs().getBoolean("key_set_show_dialog_rate", false));
        assertFalse(d.isShowing());
        assertFalse(main.isFinishing());

        row(R.string.policy).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https", i.getData().getScheme());
        // From here on, a start with no matching activity fails, so the policy link falls back to
        // the no_browser toast.
        shadowOf(app).checkActivities(true);
        row(R.string.policy).performClick();
        toast(R.string.no_browser);
    }
}
