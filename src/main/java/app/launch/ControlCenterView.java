/*
 * Builds the settings screen of a control-center app as one vertical panel. It has a permission
 * checklist that stays visible until every required permission is granted, followed by groups of
 * setting rows. The rows write flags to the "sharedpreferences" store and start a background
 * service through createServiceIntent with a numeric code. refreshPermissionStates recomputes the
 * inherited enabled flag, then shows, hides or dims the sections to match. Row clicks pass through
 * requestAction or pendingAction into launchPendingAction. That method starts an activity, opens a
 * choice dialog or, for actions 4 to 6, tries to show an interstitial ad before handing off to a
 * LocationLauncher.
 */
package app.launch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.qts.admob.AppOpenManager;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.CustomActivity;
import com.tools.control.center.simplecontrol.ui.component.SetupVideoActivity;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.ui.touch.TouchActivity;
import com.tools.control.center.simplecontrol.utils.custom.NightShiftPanel;
import com.tools.control.center.simplecontrol.utils.custom.SettingItem;
import com.tools.control.center.simplecontrol.utils.custom.TextM;

import dialog.ChoiceDialog;
import dialog.DialogResultListener;

import mediation.AdmobResultCallback;
import mediation.AppLovinCallback;
import mediation.MediationController;

import admob.AdmobCallback;
import admob.AdmobController;
import admob.AdmobDelayedShow;

import model.AdSlot;

import applovin.AppLovinAdListener;
import applovin.AppLovinController;

import config.AdSettings;

import loading.LoadingDialog;

import util.AppSettings;
import util.PermissionUtils;

import zb.AdManager;

import zc.LayoutClickListener;
import zc.PermissionPanel;

/**
 * The superclass supplies enabled, titleView, subtitleView, container, the five permission
 * SettingItems, createSection and createServiceIntent, and handles the permission rows' clicks
 * through setOnClickListener(this). The click handlers here use mainActivity, overlayLayout and
 * layoutClickListener, and the constructor sets none of them, so the owner must fill them in
 * before the rows are tapped.
 */
public final class ControlCenterView extends PermissionPanel {
    
    /**
     * Passed as the unit to setTextSize, where 0 is TypedValue.COMPLEX_UNIT_PX, so the computed
     * sizes are raw pixels; it also serves as a zero bottom padding.
     */
    public static final int DEFAULT_VALUE = 0;
    
    public final LinearLayout extraSettingsLayout;
    public final NightShiftPanel nightShiftPanel;
    public final LinearLayout mainSettingsLayout;
    /**
     * Loaded from and saved back through AppSettings; index 2 holds a vertical window offset that
     * the enable switch records the first time it sees a positive value, and 0 means it has not
     * been recorded yet.
     */
    public final int[] windowPosition;
    /**
     * Action code read by launchPendingAction: 1 and 2 open activities, 4 to 6 go through the ad
     * path, 7 opens the touch screen, and any other value, such as the 3 set by the background
     * row, opens the choice dialog.
     */
    public int pendingAction;
    /**
     * Receives clicks on the rate row; it stays null until setLayoutClick is called.
     */
    public LayoutClickListener layoutClickListener;
    /**
     * Parent that the night-shift panel is attached to the first time its row is tapped.
     */
    public RelativeLayout overlayLayout;
    /**
     * Host activity used to start the service, launch TouchActivity for a result and show ads.
     */
    public MainActivity mainActivity;
    public boolean keepNativeAd;
    
    @SuppressLint("ResourceType")
    public ControlCenterView(Context context) {
        // The superclass must be built first because the rest of the constructor adds views to
        // this panel and reads its inherited fields.
        super(context);
        this.windowPosition = AppSettings.loadWindowPosition(context);
        // The inherited title is hidden; each section gets its own TextM heading instead.
        this.titleView.setVisibility(View.GONE);
        
        //Start permission area
        int width = getResources().getDisplayMetrics().widthPixels;
        // Padding and text size scale with screen width. For a width of 1080 px, padding is 43,
        // left padding is 51, top padding is 14 and the text size is 48.6 px.
        int padding = width / 25;
        TextM tv = new TextM(getContext());
        this.subtitleView = tv;
        tv.setText(R.string.permission);
        tv.setPadding((int) (padding * 1.2), padding / 3, padding, DEFAULT_VALUE);
        tv.setTextSize(DEFAULT_VALUE, (((float) width) * 4.5f) / 100.0f);
        tv.setTextColor(Color.parseColor("#343944"));
        // -2 is LayoutParams.WRAP_CONTENT for both dimensions.
        addView(tv, -2, -2);
        
        // Row height is one seventh of the screen width, for example 1080 / 7 = 154 px. All
        // setting rows below use it.
        int height = getResources().getDisplayMetrics().widthPixels / 7;
        // Computes enabled before deciding whether to build the permission list. The button and
        // container parts of refreshPermissionStates are behind null checks.
        refreshPermissionStates();
        // The checklist is built only when some permission is missing. If everything is already
        // granted, only the heading is hidden and the permission buttons stay null for the rest of
        // this view's life.
        if (!this.enabled) {
            int height2 = getResources().getDisplayMetrics().widthPixels / 7;
            this.container = createSection(2);
            this.secondaryButton = new SettingItem(getContext());
            this.secondaryButton.setup();
            this.secondaryButton.setOnClickListener(this);
            // The label is chosen by API level in the same three bands (33 and up, 31 to 32, below
            // 31) that refreshPermissionStates uses for its checks, so the text matches what is
            // actually tested.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                this.secondaryButton.setIconAndTitle(R.drawable.ic_per_camera_store, R.string.per_miss_13);
            } else if (sdk >= 31) {
                this.secondaryButton.setIconAndTitle(R.drawable.ic_per_camera_store, R.string.per_miss_12);
            } else {
                this.secondaryButton.setIconAndTitle(R.drawable.ic_per_camera_store, R.string.per_miss);
            }
            // -1 is LayoutParams.MATCH_PARENT; each permission row fills the width at the shared
            // row height.
            this.container.addView(this.secondaryButton, -1, height2);
            this.notificationButton = new SettingItem(getContext());
            this.notificationButton.setup();
            this.notificationButton.setOnClickListener(this);
            this.notificationButton.setIconAndTitle(R.drawable.ic_per_notification, R.string.listen_notification);
            this.container.addView(this.notificationButton, -1, height2);
            this.overlayButton = new SettingItem(getContext());
            this.overlayButton.setup();
            this.overlayButton.setOnClickListener(this);
            this.overlayButton.setIconAndTitle(R.drawable.ic_draw_other_app, R.string.draw_other_apps);
            this.container.addView(this.overlayButton, -1, height2);
            this.writeSettingsButton = new SettingItem(getContext());
            this.writeSettingsButton.setup();
            this.writeSettingsButton.setOnClickListener(this);
            this.writeSettingsButton.setIconAndTitle(R.drawable.ic_write_setting, R.string.write_setting);
            this.container.addView(this.writeSettingsButton, new LinearLayout.LayoutParams(-1, height2));
            this.primaryButton = new SettingItem(getContext());
            this.primaryButton.setup();
            this.primaryButton.setOnClickListener(this);
            // The accessibility row hides its badge; the other permission rows keep theirs.
            this.primaryButton.badgeView.setVisibility(View.GONE);
            this.primaryButton.setIconAndTitle(R.drawable.ic_accessibility, R.string.permission_service);
            this.container.addView(this.primaryButton, -1, height2);
        } else {
            tv.setVisibility(View.GONE);
        }
        
        //End permission area
        
        int width2 = getResources().getDisplayMetrics().widthPixels;
        int padding2 = width2 / 25;
        TextM tv2 = new TextM(getContext());
        tv2.setText(R.string.general_control);
        tv2.setPadding((int) (((double) padding2) * 1.2d), padding2 / 3, padding2, DEFAULT_VALUE);
        tv2.setTextSize(DEFAULT_VALUE, (((float) width2) * 4.5f) / 100.0f);
        tv2.setTextColor(Color.parseColor("#343944"));
        addView(tv2, -2, -2);
        // Both groups are created before the second refreshPermissionStates call so that call can
        // set their alpha.
        this.mainSettingsLayout = createSection(2);
        this.extraSettingsLayout = createSection(4);
        
        ViewGroup links = createSection(4);
        // Runs again now that both setting groups exist, so they are dimmed to 0.5 or shown at
        // full alpha to match the current permissions.
        refreshPermissionStates();
        
        SettingItem onSwType = new SettingItem(context);
        onSwType.setId(1);
        // The switch first records the panel's vertical window position once, then stores
        // ena_control_center and notifies the service with code 11. Without permissions, the
        // switch is forced back off and a stored true flag is cleared, so the control center can
        // never stay on while permissions are missing.
        onSwType.setToggleListener((item, checked) -> {
            // For example, if getLocationInWindow reports y = 240, windowPosition[2] becomes 240
            // and is saved, and later toggles skip this block. A y of 0 or less is not stored, so
            // the next toggle tries again.
            if (windowPosition[2] == 0) {
                int[] loc = new int[2];
                getLocationInWindow(loc);
                int posY = loc[1];
                if (posY > 0) {
                    windowPosition[2] = posY;
                    AppSettings.saveWindowPosition(windowPosition, getContext());
                }
            }
            
            if (!enabled) {
                item.setStatus(false);
                // Writes false only when the stored flag is true; both branches then return
                // without starting the service.
                if (AppSettings.isControlEnabled(getContext())) {
                    getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean("ena_control_center", false).apply();
                    return;
                }
                return;
            }
            // The flag is written before the service is started with code 11.
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean("ena_control_center", checked).apply();
            mainActivity.startService(createServiceIntent(11));
            // Turning the control center off also clears the overlay and notification flags, then
            // calls refreshNightShiftState so the night-shift toggles show the stored values.
            if (!checked) {
                AppSettings.setShowOverlay(getContext(), false);
                AppSettings.setShowNotification(getContext(), false);
                refreshNightShiftState();
            }
        }, AppSettings.isControlEnabled(context));
        onSwType.setIconAndTitle(R.drawable.ic_control_center, R.string.enable_control_center);
        mainSettingsLayout.addView(onSwType, -1, height);
        
        SettingItem sIcon = new SettingItem(context);
        sIcon.setup();
        sIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resize, color and orientation rows all go through requestAction, with codes 4, 5
                // and 6, which take the ad path in launchPendingAction.
                ControlCenterView.requestAction(ControlCenterView.this, 4);
            }
        });
        sIcon.setIconAndTitle(R.drawable.ic_resize, R.string.resize);
        mainSettingsLayout.addView(sIcon, -1, height);
        
        SettingItem sIcon2 = new SettingItem(context);
        sIcon2.setup();
        sIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlCenterView.requestAction(ControlCenterView.this, 5);
            }
        });
        sIcon2.setIconAndTitle(R.drawable.ic_color_setting, R.string.color);
        mainSettingsLayout.addView(sIcon2, -1, height);
        
        SettingItem sIcon3 = new SettingItem(context);
        sIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlCenterView.requestAction(ControlCenterView.this, 6);
            }
        });
        sIcon3.setIconAndTitle(R.drawable.ic_orientation, R.string.orientation);
        sIcon3.setup();
        mainSettingsLayout.addView(sIcon3, -1, height);
        
        SettingItem setupBg = new SettingItem(context);
        setupBg.setup();
        setupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as requestAction: clicks do nothing while permissions are missing, and
                // a toast asks the user to enable the control center when its flag is off.
                if (enabled) {
                    if (!AppSettings.isControlEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Code 3 falls through to the ChoiceDialog branch of launchPendingAction,
                    // which picks the wallpaper type.
                    pendingAction = 3;
                    launchPendingAction();
                }
            }
        });
        setupBg.setIconAndTitle(R.drawable.ic_bg, R.string.bg);
        mainSettingsLayout.addView(setupBg, -1, height);
        
        SettingItem sIcon5 = new SettingItem(context);
        sIcon5.setId(2);
        sIcon5.badgeView.setVisibility(View.GONE);
        // Blur is stored under ena_blur, which defaults to true when unset, and the service gets
        // code 17 after every change.
        sIcon5.setToggleListener((item, checked) -> {
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean("ena_blur", checked).apply();
            mainActivity.startService(createServiceIntent(17));
        }, context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getBoolean("ena_blur", true));
        sIcon5.setIconAndTitle(R.drawable.ic_blur, R.string.enable_blur);
        mainSettingsLayout.addView(sIcon5, -1, height);
        
        SettingItem setupNightShift = new SettingItem(context);
        setupNightShift.setup();
        setupNightShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enabled) {
                    if (!AppSettings.isControlEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The shared panel instance is added to overlayLayout only when it is not
                    // already a child. Adding a view that already has a parent throws
                    // IllegalStateException.
                    RelativeLayout relativeLayout = overlayLayout;
                    NightShiftPanel nightShiftPanel = ControlCenterView.this.nightShiftPanel;
                    nightShiftPanel.parentLayout = relativeLayout;
                    if (relativeLayout.indexOfChild(nightShiftPanel) == -1) {
                        relativeLayout.addView(nightShiftPanel, -1, -1);
                    }
                    View view2 = nightShiftPanel.contentView;
                    int measuredHeight = view2.getHeight();
                    // Before the first layout pass, getHeight returns 0. The screen width, for
                    // example 1080 px, is then used as the starting offset so the content still
                    // starts off-screen.
                    if (measuredHeight < 1) {
                        measuredHeight = nightShiftPanel.getResources().getDisplayMetrics().widthPixels;
                    }
                    // The content starts pushed down by its height and slides up to 0 while the
                    // dim layer fades to full alpha, both over 300 ms.
                    view2.setTranslationY((float) measuredHeight);
                    nightShiftPanel.dimView.animate().alpha(1.0f).setDuration(300).start();
                    view2.animate().translationY(0.0f).setDuration(300).start();
                }
            }
        });
        setupNightShift.setIconAndTitle(R.drawable.ic_nightshift_setting, R.string.night_shift);
        extraSettingsLayout.addView(setupNightShift, -1, height);
        
        SettingItem sIcon7 = new SettingItem(context);
        // Vibration is only written to preferences; no service code is sent.
        sIcon7.setToggleListener((item, checked) -> {
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean("vibration_control", checked).apply();
        }, AppSettings.isVibrationEnabled(context));
        sIcon7.setIconAndTitle(R.drawable.ic_vibration, R.string.vibration);
        extraSettingsLayout.addView(sIcon7, -1, height);
        
        SettingItem setupSetting = new SettingItem(context);
        setupSetting.setup();
        setupSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enabled) {
                    if (!AppSettings.isControlEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    pendingAction = 1;
                    launchPendingAction();
                }
            }
        });
        setupSetting.setIconAndTitle(R.drawable.ic_favorite, R.string.custom_controls);
        extraSettingsLayout.addView(setupSetting, -1, height);
        
        SettingItem sIcon8 = new SettingItem(context);
        sIcon8.setup();
        sIcon8.badgeView.setVisibility(View.GONE);
        sIcon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enabled) {
                    if (!AppSettings.isControlEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Code 2 makes launchPendingAction start SetupVideoActivity.
                    pendingAction = 2;
                    launchPendingAction();
                }
            }
        });
        sIcon8.setIconAndTitle(R.drawable.ic_record_item, R.string.setup_the_record);
        extraSettingsLayout.addView(sIcon8, -1, height);
        
        // Created after the rows, but only the night-shift click handler reads this field, and it
        // runs on a later user tap.
        NightShiftPanel nightShiftPanel = new NightShiftPanel(context);
        this.nightShiftPanel = nightShiftPanel;
        nightShiftPanel.setNightShiftSettingResult(new NightShiftPanel.OnNightShiftResultListener() {
            public final void onResult() {
                // Every result reported by the panel sends code 13 to the service.
                mainActivity.startService(createServiceIntent(13));
            }
        });
        
        SettingItem sIcon9 = new SettingItem(context);
        sIcon9.setIconAndTitle(R.drawable.ic_star, R.string.rate_star);
        sIcon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the click unchanged; there is no null check, so setLayoutClick must
                // have been called before a tap.
                layoutClickListener.onClick(view);
            }
        });
        sIcon9.setup();
        links.addView(sIcon9, -1, height);
        
        SettingItem sIcon10 = new SettingItem(context);
        sIcon10.setIconAndTitle(R.drawable.ic_policy, R.string.policy);
        // Opens the policy page with an ACTION_VIEW intent and shows a toast when no installed app
        // can handle it, which is when ActivityNotFoundException is thrown.
        sIcon10.setOnClickListener((view) -> {
            Context context12 = view.getContext();
            try {
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse("https://privacy.example/policy".replace("HTTPS", "https")));
                context12.startActivity(intent3);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(context12, context12.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
            }
        });
        sIcon10.setup();
        links.addView(sIcon10, -1, height);
    }
    
    /**
     * Static gate shared by the resize, color and orientation rows. It does nothing while
     * permissions are missing, shows a toast when the control-center flag is off, and otherwise
     * stores the action and runs it.
     */
    public static void requestAction(ControlCenterView controlCenterView, int action) {
        if (controlCenterView.enabled) {
            if (!AppSettings.isControlEnabled(controlCenterView.getContext())) {
                Toast.makeText(controlCenterView.getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
            } else {
                controlCenterView.pendingAction = action;
                controlCenterView.launchPendingAction();
            }
        }
    }
    
    /**
     * Sets enabled from API-dependent checks, highlights the first missing permission row, and
     * swaps visibility between the checklist and the setting groups.
     */
    public final void refreshPermissionStates() {
        int sdk = Build.VERSION.SDK_INT;
        boolean canDrawOverlay = PermissionUtils.canDrawOverlays(getContext());
        
        // 0 is PackageManager.PERMISSION_GRANTED. On 33 and up, enabled needs overlay,
        // notification listener, write-settings, accessibility, BLUETOOTH_CONNECT and CAMERA.
        // Levels 31 and 32 also need storage access and READ_EXTERNAL_STORAGE. Below 31,
        // BLUETOOTH_CONNECT is dropped. The && chain stops at the first missing item.
        this.enabled = sdk >= 33 ? canDrawOverlay && PermissionUtils.isNotificationListenerEnabled(getContext()) && PermissionUtils.canWriteSettings(getContext()) && PermissionUtils.isAccessibilityEnabled(getContext()) && ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == 0
                : sdk >= 31 ? canDrawOverlay && PermissionUtils.isNotificationListenerEnabled(getContext()) && PermissionUtils.canWriteSettings(getContext()) && PermissionUtils.isAccessibilityEnabled(getContext()) && PermissionUtils.hasStorageAccess(getContext()) && ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == 0
                : canDrawOverlay && PermissionUtils.isNotificationListenerEnabled(getContext()) && PermissionUtils.canWriteSettings(getContext()) && PermissionUtils.isAccessibilityEnabled(getContext()) && PermissionUtils.hasStorageAccess(getContext()) && ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == 0;
        
        // Runs only when the checklist was built in the constructor. Every row is dimmed to 0.5,
        // then at most one is brought back to full alpha.
        if (this.overlayButton != null) {
            this.secondaryButton.setAlpha(0.5F);
            this.overlayButton.setAlpha(0.5F);
            this.primaryButton.setAlpha(0.5F);
            this.writeSettingsButton.setAlpha(0.5F);
            this.notificationButton.setAlpha(0.5F);
            // Despite its name, on 33 and up this depends only on BLUETOOTH_CONNECT and CAMERA.
            // Storage is checked only on the lower bands.
            boolean fileAccessMissing = true;
            if (sdk >= 33) {
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") == 0) {
                    fileAccessMissing = false;
                }
            } else if (sdk >= 31) {
                fileAccessMissing = !PermissionUtils.hasStorageAccess(getContext()) || ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") != 0 || ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != 0;
            } else {
                fileAccessMissing = !PermissionUtils.hasStorageAccess(getContext()) || ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != 0;
            }
            // Highlight the first permission that is still missing
            SettingItem highlightButton = null;
            // The fixed order decides which row lights up. For example, on API 33 with
            // BLUETOOTH_CONNECT and CAMERA granted but the notification listener off,
            // notificationButton is highlighted even if overlay permission is also missing.
            if (fileAccessMissing) {
                highlightButton = this.secondaryButton;
            } else if (!PermissionUtils.isNotificationListenerEnabled(getContext())) {
                highlightButton = this.notificationButton;
            } else if (!PermissionUtils.canDrawOverlays(getContext())) {
                highlightButton = this.overlayButton;
            } else if (this.writeSettingsButton != null && !PermissionUtils.canWriteSettings(getContext())) {
                highlightButton = this.writeSettingsButton;
            } else if (!PermissionUtils.isAccessibilityEnabled(getContext())) {
                highlightButton = this.primaryButton;
            }
            // When nothing is missing, no row is highlighted; the checklist is hidden by the block
            // below because enabled is then true.
            if (highlightButton != null) {
                highlightButton.setAlpha(1.0F);
            }
        }
        
        // container is null when the constructor skipped the checklist, so the section swap below
        // is skipped as well.
        View mainCluster = this.container;
        if (mainCluster != null) {
            boolean active = this.enabled;
            LinearLayout linearLayout2 = this.extraSettingsLayout;
            LinearLayout mainCluster2 = this.mainSettingsLayout;
            // Only VISIBLE and GONE are swapped, so a view set INVISIBLE is left alone.
            int vis = mainCluster.getVisibility();
            // With every permission granted, the checklist and its heading are hidden and both
            // setting groups go to full alpha; the early return skips the dimming path.
            if (active) {
                if (vis == View.VISIBLE) {
                    this.container.setVisibility(View.GONE);
                }
                View subtitle = this.subtitleView;
                if (subtitle != null && subtitle.getVisibility() == View.VISIBLE) {
                    this.subtitleView.setVisibility(View.GONE);
                }
                mainCluster2.setAlpha(1.0F);
                linearLayout2.setAlpha(1.0F);
                return;
            }
            // With something missing, the checklist and heading are shown again and both setting
            // groups are dimmed to 0.5, signalling that their clicks are ignored.
            if (vis == View.GONE) {
                this.container.setVisibility(View.VISIBLE);
            }
            View subtitle = this.subtitleView;
            if (subtitle != null && subtitle.getVisibility() == View.GONE) {
                this.subtitleView.setVisibility(View.VISIBLE);
            }
            mainCluster2.setAlpha(0.5F);
            linearLayout2.setAlpha(0.5F);
        }
    }
    
    /**
     * Dispatches on pendingAction. Codes 1 and 2 fall to the startActivity call at the end, 7 and
     * the dialog case return early, and 4 to 6 return from inside the ad logic or after
     * onNextAction.
     */
    public final void launchPendingAction() {
        Context context;
        Intent intent;
        int i = this.pendingAction;
        if (i == 1) {
            context = getContext();
            intent = new Intent(getContext(), CustomActivity.class);
        } else if (i == 2) {
            context = getContext();
            intent = new Intent(getContext(), SetupVideoActivity.class);
        } else {
            if (!(i == 4 || i == 5 || i == 6)) {
                // Code 7 uses the activity's settingsLauncher so that TouchActivity's result is
                // delivered back to MainActivity.
                if (i == 7) {
                    MainActivity settings = this.mainActivity;
                    settings.settingsLauncher.launch(new Intent(settings, TouchActivity.class));
                    return;
                }
                // Any code not handled above, such as 3, opens the choice dialog. A result of 3
                // posts a RefreshRunnable after 100 ms. Any other result is stored as wallpaper_ct
                // and sent to the service with code 16, but only when it differs from the current
                // type, so choosing the same type again does nothing.
                new ChoiceDialog(getContext(), new DialogResultListener() {
                    @Override
                    public final void onResult(int result) {
                        if (result == 3) {
                            Handler handler = new Handler();
                            handler.postDelayed(new RefreshRunnable(ControlCenterView.this), 100L);
                        } else if (AppSettings.getWallpaperType(getContext()) != result) {
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putInt("wallpaper_ct", result).apply();
                            ControlCenterView.this.mainActivity.startService(createServiceIntent(16));
                        }
                    }
                }).show();
                return;
            } else {
                MainActivity activity = this.mainActivity;
                MediationController mediationController = MediationController.getInstance();
                AdSlot adSlot = AdManager.interstitialSlot;
                // LocationLauncher receives the action code and acts as the continuation once the
                // ad step finishes or is skipped.
                LocationLauncher launcher = new LocationLauncher(activity, i);
                // Time since the last interstitial impression, read from the ad preferences with 0
                // as the default.
                long sinceLastImpression = System.currentTimeMillis()
                        - activity.getSharedPreferences("qts_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L);
                // The threshold evaluates to 0 ms, so only a negative difference, such as a clock
                // set earlier than the stored time, takes this branch. It only logs and then
                // reaches launcher.onNextAction.
                if (sinceLastImpression < 0 * 1000L) {
                    Log.i("QtsAd", "forceShowInterstitial: ignore by interval impression interstitial time");
                } else {
                    // With no slot or no loaded ad, the error is logged and the action continues
                    // immediately through onNextAction.
                    if (adSlot != null && adSlot.isReady()) {
                        // Mediation type 0 takes the AdMob path below and 1 the AppLovin path. Any
                        // other value returns here without showing an ad and without calling
                        // launcher.onNextAction(), so actions 4, 5 and 6 do nothing.
                        int mediationType = mediationController.config.mediationType;
                        Lifecycle.State resumed = Lifecycle.State.RESUMED;
                        if (mediationType != 0) {
                            if (mediationType != 1) {
                                return;
                            }
                            // AppLovin branch. AppLovinCallback wraps the launcher and slot, and
                            // its finish call is used wherever the ad is not shown.
                            AppLovinController appLovinController = AppLovinController.getInstance();
                            MaxInterstitialAd maxInterstitialAd = adSlot.maxInterstitialAd;
                            AppLovinCallback appLovinCallback = new AppLovinCallback(launcher, adSlot);
                            appLovinController.showCounter = 3;
                            // IS_FIRST_OPEN lives in setting.pref and is shared with the AdMob
                            // branch, while each network keeps its own KEY_FIRST_TIME. If this
                            // file has none, getLong defaults to the current time, so the daily
                            // reset does not fire.
                            if (!activity.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                                activity.getSharedPreferences("setting_applovin.pref", 0).edit()
                                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                activity.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true)
                                        .apply();
                            } else {
                                long firstTime = activity.getSharedPreferences("setting_applovin.pref", 0)
                                        .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                                // Reset the per-unit counters once a day
                                if (System.currentTimeMillis() - firstTime >= 86400000L) {
                                    activity.getSharedPreferences("setting_applovin.pref", 0).edit().clear().apply();
                                    activity.getSharedPreferences("setting_applovin.pref", 0).edit()
                                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                }
                            }
                            AdSettings.getInstance();
                            // Only a loaded MAX ad gets listeners and a show attempt; otherwise
                            // the callback is finished below.
                            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                maxInterstitialAd.setRevenueListener(ad -> Log.d("QtsAd", "onAdRevenuePaid: " + ad.getRevenue()));
                                maxInterstitialAd.setListener(new AppLovinAdListener(appLovinController, activity, appLovinCallback, maxInterstitialAd));
                                String adUnitId = maxInterstitialAd.getAdUnitId();
                                // A per-unit count stored under the ad-unit id caps showing at 100
                                // per daily window; at or above it, the callback is finished
                                // instead.
                                if (activity.getSharedPreferences("setting_applovin.pref", 0).getInt(adUnitId, 0) < 100) {
                                    // showCounter was set to 3 above, so the pre-increment makes
                                    // it 4 and this branch is taken on this path; it is reset to 0
                                    // afterwards.
                                    if (++appLovinController.showCounter >= 3) {
                                        // The ad is shown only while the whole process is at least
                                        // RESUMED, which is when the app is in the foreground.
                                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                                            try {
                                                // Any loading dialog left from an earlier call is
                                                // dismissed before a new one replaces it, so two are
                                                // never stacked.
                                                Dialog dialog = appLovinController.loadingDialog;
                                                if (dialog != null && dialog.isShowing()) {
                                                    appLovinController.loadingDialog.dismiss();
                                                }
                                                appLovinController.loadingDialog = new LoadingDialog(activity);
                                                try {
                                                    appLovinController.loadingDialog.setCancelable(false);
                                                    appLovinController.loadingDialog.show();
                                                } catch (Exception e) {
                                                    appLovinCallback.finish();
                                                    return;
                                                }
                                            } catch (Exception e) {
                                                appLovinController.loadingDialog = null;
                                                e.printStackTrace();
                                            }
                                            // The ad is shown 800 ms after the loading dialog
                                            // appears; its events go to the AppLovinAdListener set
                                            // above.
                                            new Handler().postDelayed(() -> maxInterstitialAd.showAd(), 800L);
                                        }
                                        appLovinController.showCounter = 0;
                                        return;
                                    }
                                    Dialog dialog = appLovinController.loadingDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    appLovinCallback.finish();
                                    return;
                                }
                            }
                            appLovinCallback.finish();
                            return;
                        }
                        // AdMob branch. It mirrors the AppLovin logic with its own counters file
                        // and uses admobResultCallback.complete as the continuation.
                        AdmobResultCallback admobResultCallback = new AdmobResultCallback(mediationController, launcher, activity, adSlot);
                        AdmobController admobController = AdmobController.getInstance();
                        InterstitialAd interstitialAd = adSlot.interstitialAd;
                        admobController.showCounter = 3;
                        if (!activity.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                            activity.getSharedPreferences("setting_admod.pref", 0).edit()
                                    .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                            activity.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
                        } else {
                            long firstTime = activity.getSharedPreferences("setting_admod.pref", 0)
                                    .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                            // Reset the per-unit counters once a day
                            if (System.currentTimeMillis() - firstTime >= 86400000L) {
                                activity.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply();
                                activity.getSharedPreferences("setting_admod.pref", 0).edit()
                                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                            }
                        }
                        AdSettings.getInstance();
                        // The AdMob InterstitialAd has no readiness flag here; a non-null ad from
                        // the slot is treated as loaded.
                        if (interstitialAd != null) {
                            // The full-screen callback is attached before any show so it receives
                            // every event of this ad.
                            interstitialAd.setFullScreenContentCallback(new AdmobCallback(activity, admobResultCallback, admobController, interstitialAd));
                            String adUnitId = interstitialAd.getAdUnitId();
                            if (activity.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) < 100) {
                                if (++admobController.showCounter >= 3) {
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                                        try {
                                            Dialog dialog = admobController.loadingDialog;
                                            if (dialog != null && dialog.isShowing()) {
                                                admobController.loadingDialog.dismiss();
                                            }
                                            (admobController.loadingDialog = new LoadingDialog(activity)).setCancelable(false);
                                            try {
                                                admobController.loadingDialog.show();
                                                // isInterstitialShowing on the AppOpenManager
                                                // singleton is set only after the loading dialog is
                                                // successfully shown.
                                                AppOpenManager.getInstance().isInterstitialShowing = true;
                                            } catch (Exception e) {
                                                // As in the AppLovin branch, a dialog that fails to
                                                // show skips the ad and completes the callback.
                                                admobResultCallback.complete();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            admobController.loadingDialog = null;
                                            e.printStackTrace();
                                        }
                                        // The delayed runnable shows the interstitial 800 ms after
                                        // the loading dialog appears.
                                        new Handler().postDelayed(new AdmobDelayedShow(admobController, activity, admobResultCallback, interstitialAd, 0), 800L);
                                    }
                                    admobController.showCounter = 0;
                                    return;
                                }
                                Dialog dialog = admobController.loadingDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                admobResultCallback.complete();
                                return;
                            }
                        }
                        // Reached when the ad is null or its unit has hit the 100 cap; the action
                        // then continues without an ad.
                        admobResultCallback.complete();
                        return;
                    }
                    Log.e("QtsAd", "forceShowInterstitial: ApInterstitialAd is not ready");
                }
                // Shared exit for the interval branch and the not-ready branch: the action
                // proceeds straight to the LocationLauncher.
                launcher.onNextAction();
                return;
            }
        }
        // Only codes 1 and 2 reach this line, and they are the only cases that assign context and
        // intent.
        context.startActivity(intent);
    }
    
    /**
     * Syncs the two toggles inside the night-shift panel with the stored flags: brightnessToggle
     * shows isNightShiftEnabled and filterToggle shows isNotificationBarOn. It is called after the
     * control center is switched off.
     */
    public final void refreshNightShiftState() {
        NightShiftPanel nightShiftPanel2 = this.nightShiftPanel;
        boolean isEnabled = AppSettings.isNightShiftEnabled(nightShiftPanel2.getContext());
        nightShiftPanel2.brightnessToggle.setStatus(isEnabled);
        boolean isEnabled2 = AppSettings.isNotificationBarOn(nightShiftPanel2.getContext());
        nightShiftPanel2.filterToggle.setStatus(isEnabled2);
    }

    /**
     * Must be called before the rate row is tapped, because its handler calls this listener
     * without a null check.
     */
    public void setLayoutClick(LayoutClickListener layoutClickListener2) {
        this.layoutClickListener = layoutClickListener2;
    }
}
