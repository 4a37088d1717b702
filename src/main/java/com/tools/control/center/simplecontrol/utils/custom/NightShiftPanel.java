/*
 * Builds a full-size overlay: a dim layer over the whole screen and, aligned to the bottom, a
 * sheet with a bold title and two switch rows. A tap on the dim layer calls dismiss. Each switch
 * is a SettingItem whose flip writes one AppSettings value and then calls the listener given to
 * setNightShiftSettingResult. dismiss needs parentLayout to be the layout the panel was added to.
 */
package com.tools.control.center.simplecontrol.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tools.control.center.simplecontrol.R;

import util.AppSettings;

/**
 * The night-shift sheet over a dimmed screen. ControlCenterView adds it to parentLayout and slides
 * contentView up; dismiss() slides it away and removes it.
 */
public class NightShiftPanel extends RelativeLayout {
    public RelativeLayout parentLayout;
    public final View dimView;
    public final View contentView;
    public final SettingItem brightnessToggle;
    public final SettingItem filterToggle;
    private OnNightShiftResultListener listener;

    public interface OnNightShiftResultListener {
        void onResult();
    }

    public NightShiftPanel(Context context) {
        super(context);
        dimView = new View(context);
        dimView.setBackgroundColor(0x80000000);
        dimView.setAlpha(0f);
        dimView.setOnClickListener(view -> dismiss());
        addView(dimView, -1, -1);

        // Sizes follow the screen width: at 1080 px the sheet gets 43 px top and 108 px bottom
        // padding, and the title gets 64.8 px text.
        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(getResources().getColor(R.color.color_bg_main));
        sheet.setPadding(0, width / 25, 0, width / 10);
        // Taps on the sheet must not reach dimView below it.
        sheet.setClickable(true);
        TextB title = new TextB(context);
        title.setText(R.string.night_shift);
        title.setTextSize(0, width * 6f / 100f);
        title.setTextColor(Color.parseColor("#343944"));
        title.setPadding(width / 25, 0, 0, width / 25);
        sheet.addView(title);
        brightnessToggle = addToggle(sheet, R.drawable.ic_nightshift_setting, R.string.night_shift,
                AppSettings.isNightShiftEnabled(context),
                (item, checked) -> AppSettings.setShowOverlay(getContext(), checked));
        filterToggle = addToggle(sheet, R.drawable.ic_per_notification, R.string.main_status_bar,
                AppSettings.isNotificationBarOn(context),
                (item, checked) -> AppSettings.setShowNotification(getContext(), checked));
        LayoutParams params = new LayoutParams(-1, -2);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(sheet, params);
        contentView = sheet;
    }

    /**
     * Wraps save so that each user flip stores the value first and then calls listener, which must
     * be set before any switch can be flipped.
     */
    private SettingItem addToggle(LinearLayout sheet, int icon, int title, boolean initial,
                                  SettingItem.ToggleListener save) {
        SettingItem item = new SettingItem(getContext());
        item.setToggleListener((row, checked) -> {
            save.onToggle(row, checked);
            listener.onResult();
        }, initial);
        item.setIconAndTitle(icon, title);
        // Row height is a seventh of the screen width, e.g. 154 px at 1080.
        sheet.addView(item, -1, getResources().getDisplayMetrics().widthPixels / 7);
        return item;
    }

    public void setNightShiftSettingResult(OnNightShiftResultListener listener) {
        this.listener = listener;
    }

    /**
     * Fades the dim and slides the sheet down by its own height over 300 ms; the panel leaves
     * parentLayout only when the slide ends.
     */
    public void dismiss() {
        dimView.animate().alpha(0f).setDuration(300).start();
        contentView.animate().translationY(contentView.getHeight()).setDuration(300)
                .withEndAction(() -> parentLayout.removeView(this)).start();
    }
}
