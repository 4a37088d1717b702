package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "sharedpreferences" values that the settings screens write and ServiceControl reads.
 */
public final class AppSettings {
    private static final String[] WINDOW_POSITION_KEYS = {"window_x", "window_y", "window_panel_y"};

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    public static boolean isControlEnabled(Context context) {
        return preferences(context).getBoolean("ena_control_center", false);
    }

    public static boolean isVibrationEnabled(Context context) {
        return preferences(context).getBoolean("vibration_control", true);
    }

    public static boolean isBlurEnabled(Context context) {
        return preferences(context).getBoolean("ena_blur", true);
    }

    /** 0 to 2: plain colours; 3: the picture at wallpaper_gallery. */
    public static int getWallpaperType(Context context) {
        return preferences(context).getInt("wallpaper_ct", 0);
    }

    /** Night shift: the warm tint over the screen. */
    public static boolean isNightShiftEnabled(Context context) {
        return preferences(context).getBoolean("show_overlay", false);
    }

    public static void setShowOverlay(Context context, boolean show) {
        preferences(context).edit().putBoolean("show_overlay", show).apply();
    }

    /** The night-shift tint also covers the status bar. */
    public static boolean isNotificationBarOn(Context context) {
        return preferences(context).getBoolean("show_notification", false);
    }

    public static void setShowNotification(Context context, boolean show) {
        preferences(context).edit().putBoolean("show_notification", show).apply();
    }

    /** {handle x, handle y, y of the settings panel in its window}; 0 where nothing was saved. */
    public static int[] loadWindowPosition(Context context) {
        int[] position = new int[WINDOW_POSITION_KEYS.length];
        for (int i = 0; i < position.length; i++) {
            position[i] = preferences(context).getInt(WINDOW_POSITION_KEYS[i], 0);
        }
        return position;
    }

    public static void saveWindowPosition(int[] position, Context context) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (int i = 0; i < WINDOW_POSITION_KEYS.length; i++) {
            editor.putInt(WINDOW_POSITION_KEYS[i], position[i]);
        }
        editor.apply();
    }

    /** The handle's length in dp. */
    public static int getHandleSize(Context context) {
        return preferences(context).getInt("handle_size", 100);
    }

    public static void setHandleSize(Context context, int size) {
        preferences(context).edit().putInt("handle_size", size).apply();
    }

    public static int getHandleColor(Context context) {
        return preferences(context).getInt("handle_color", 0xCC8E8E93);
    }

    public static void setHandleColor(Context context, int color) {
        preferences(context).edit().putInt("handle_color", color).apply();
    }

    /** 0: the right edge of the screen, 1: the left edge. */
    public static int getHandleSide(Context context) {
        return preferences(context).getInt("handle_side", 0);
    }

    public static void setHandleSide(Context context, int side) {
        preferences(context).edit().putInt("handle_side", side).apply();
    }
}
