/*
 * Accessibility service that draws three overlay windows: a side handle, a full-screen panel
 * opened by tapping the handle, and a tint layer. Settings are read from AppSettings each time an
 * overlay is built, and the handle and tint are removed before they are rebuilt. While the panel
 * is open it takes the first active media session, and while that session plays, updateRunnable
 * re-posts itself every 1000 ms to refresh the title and position. Unbinding or destroying the
 * service removes every overlay and stops that loop.
 */
package com.tools.control.center.simplecontrol.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.DispatchRunnable;

import helpers.ViewUtils;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import panels.PanelView;

import util.AppSettings;

/**
 * The control center: the handle over other apps, the panel it opens and the night-shift tint.
 * The settings screens send it data_id_notification 11 (handle), 13 (night shift), 16 and 17
 * (panel background).
 */
public class ServiceControl extends AccessibilityService {
    /** Panel backgrounds for wallpaper_ct 0 to 2; 3 falls back to the first without a picture. */
    private static final int[] COLORS = {0xF21C1C1E, 0xF21E3250, 0xF23C2350};

    /**
     * Set only while the panel is open. The refresh loop and updatePlaybackState read it, and
     * closePanel clears it.
     */
    public MediaController mediaController;
    /**
     * True from connection until unbind or destroy; the refresh loop stops re-posting once it
     * turns false.
     */
    public boolean isRunning;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kind 11 refreshes the media row and re-posts itself while playback continues. openPanel
     * posts it and closePanel removes it.
     */
    public final Runnable updateRunnable = new DispatchRunnable(this, 11);
    private WindowManager windowManager;
    private View handleView;
    private View tintView;
    private PanelView panelView;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched in onCreate because every overlay add and remove goes through it, starting with
        // onServiceConnected.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    protected void onServiceConnected() {
        isRunning = true;
        // With the control center off, updateHandle already applies the night shift.
        updateHandle();
        if (AppSettings.isControlEnabled(this)) {
            updateNightShift();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other id, including the default 0 when the extra is absent, changes nothing.
        switch (intent.getIntExtra("data_id_notification", 0)) {
            case 11 -> updateHandle();
            case 13 -> updateNightShift();
            case 16, 17 -> applyBackground();
        }
        // If the system kills the service, it is not restarted just to resend these commands.
        return START_NOT_STICKY;
    }

    private WindowManager.LayoutParams overlayParams(int width, int height, int flags) {
        // TYPE_ACCESSIBILITY_OVERLAY lets an accessibility service add windows over other apps.
        // TRANSLUCENT keeps the tint and panel see-through.
        return new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT);
    }

    private void remove(View view) {
        // Callers pass fields that may still be null when nothing was added.
        if (view != null) {
            windowManager.removeView(view);
        }
    }

    private void updateHandle() {
        remove(handleView);
        handleView = null;
        if (!AppSettings.isControlEnabled(this)) {
            closePanel();
            // The settings screen clears the night-shift flags with the control center: the tint goes too.
            updateNightShift();
            return;
        }
        // The handle is sized in dp and converted with density: at density 2.75 and a handle size
        // of 100, it is 33 by 275 pixels.
        float density = getResources().getDisplayMetrics().density;
        handleView = new View(this);
        handleView.setBackground(ViewUtils.createBackground(AppSettings.getHandleColor(this)));
        handleView.setOnClickListener(view -> openPanel());
        WindowManager.LayoutParams params = overlayParams((int) (12 * density), (int) (AppSettings.getHandleSize(this) * density), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Centred on its edge until a position was saved.
        params.y = AppSettings.loadWindowPosition(this)[1];
        // Side 1 docks the handle left and any other value docks it right. A nonzero y is an
        // offset from the top; y 0 uses CENTER_VERTICAL, where 0 means no offset from the middle.
        params.gravity = (AppSettings.getHandleSide(this) == 1 ? Gravity.LEFT : Gravity.RIGHT) | (params.y != 0 ? Gravity.TOP : Gravity.CENTER_VERTICAL);
        windowManager.addView(handleView, params);
    }

    private void openPanel() {
        if (AppSettings.isVibrationEnabled(this)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
        // A new panel is built on each open. Its click action closes it, which also stops the
        // refresh loop.
        panelView = new PanelView(this);
        panelView.clickAction = view -> {
            closePanel();
            return Unit.INSTANCE;
        };
        // panelView is assigned first because applyBackground does nothing while it is null, so
        // the panel gets its background before it is shown.
        applyBackground();
        // -1 is MATCH_PARENT for both sizes. FLAG_LAYOUT_IN_SCREEN lets the panel cover the whole
        // screen.
        windowManager.addView(panelView, overlayParams(-1, -1, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN));
        try {
            // The component named is the notification listener, whose granted access lets this
            // call return sessions. Only the first session is used.
            List<MediaController> sessions = ((MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE)).getActiveSessions(new ComponentName(this, NotificationListener.class));
            mediaController = sessions.isEmpty() ? null : sessions.get(0);
        } catch (SecurityException e) {
            // Notification access not granted: the row stays "not playing".
            mediaController = null;
        }
        // The row is filled once now. The loop starts only when the state is playing, so a paused
        // track keeps a fixed position.
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            updatePlaybackState(mediaController.getPlaybackState());
            if (mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                handler.post(updateRunnable);
            }
        }
    }

    private void closePanel() {
        // The pending refresh is cancelled before the panel goes, so it cannot write to a removed
        // view.
        handler.removeCallbacks(updateRunnable);
        remove(panelView);
        panelView = null;
        mediaController = null;
    }

    /**
     * Must only run with the panel open: it reads mediaController and writes panelView, and
     * closePanel sets both to null.
     */
    public void updatePlaybackState(PlaybackState state) {
        MediaMetadata metadata = mediaController.getMetadata();
        CharSequence title = metadata != null ? metadata.getText(MediaMetadata.METADATA_KEY_TITLE) : null;
        long position = state.getPosition();
        // The session reports the position at its last update; while playing it has moved on since.
        if (state.getState() == PlaybackState.STATE_PLAYING) {
            // Example: a position of 60000 ms, last updated 5000 ms ago at speed 1.0, gives 65000
            // ms, shown as 01:05.
            position += (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime()) * state.getPlaybackSpeed());
        }
        long seconds = position / 1000;
        // Minutes are not capped at 59, so a 75-minute position shows 75:00. A title is followed
        // by two spaces.
        panelView.mediaText.setText((title != null ? title + "  " : "") + String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void applyBackground() {
        // Settings screens can send 16 or 17 while the panel is closed, and then there is nothing
        // to restyle.
        if (panelView == null) {
            return;
        }
        int type = AppSettings.getWallpaperType(this);
        boolean blur = AppSettings.isBlurEnabled(this);
        // Only type 3 reads the saved gallery path. A missing or unreadable file decodes to null
        // and falls back to a colour.
        Bitmap picture = type == 3 ? BitmapFactory.decodeFile(getSharedPreferences("sharedpreferences", MODE_PRIVATE).getString("wallpaper_gallery", "")) : null;
        Drawable background;
        // The picture is null for every type but 3 and after a failed decode. Otherwise blur
        // scales each side by 1/16 with a floor of 1 pixel, so 1080 by 1920 becomes 67 by 120.
        if (picture == null) {
            // The modulo keeps the index inside the three colours for any non-negative type.
            background = new ColorDrawable(COLORS[type % 3]);
        } else if (blur) {
            // A small copy drawn stretched back up (with filtering) is a cheap blur.
            background = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / 16), Math.max(1, picture.getHeight() / 16), true));
        } else {
            background = new BitmapDrawable(getResources(), picture);
        }
        // Without blur, a half-transparent black layer darkens the picture or colour. A blurred
        // picture is used as it is.
        panelView.setBackground(blur ? background : new LayerDrawable(new Drawable[]{background, new ColorDrawable(0x80000000)}));
    }

    private void updateNightShift() {
        remove(tintView);
        tintView = null;
        // The tint is rebuilt from scratch, so turning it off needs only the removal above.
        if (AppSettings.isNightShiftEnabled(this)) {
            tintView = new View(this);
            tintView.setBackgroundColor(0x40FF8C1A);
            // Not touchable, so taps pass through the tint to the apps beneath.
            int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            if (AppSettings.isNotificationBarOn(this)) {
                // With the notification bar option on, the tint also covers the status bar area.
                flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            }
            windowManager.addView(tintView, overlayParams(-1, -1, flags));
        }
        // Sent whether the tint was added or removed, so receivers hear of either change.
        sendBroadcast(new Intent("com.tools.control.center.simplecontrol.night_shift_change"));
    }

    /**
     * Shared by onUnbind and onDestroy. A second run does nothing, because every field is already
     * null and remove skips nulls.
     */
    private void end() {
        // Cleared first, so a refresh already running stops re-posting itself.
        isRunning = false;
        closePanel();
        remove(handleView);
        remove(tintView);
        handleView = null;
        tintView = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        end();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        end();
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
