/*
 * Lays out a row in a RelativeLayout: the icon at the start, the title just after it, and at the
 * end either the chevron badgeView or a switch that setToggleListener creates. The chevron stays
 * hidden until setup shows it and makes the row clickable. The switch reports changes through
 * ToggleListener, except those made by setStatus, which raises silent around its call.
 */
package com.tools.control.center.simplecontrol.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

/**
 * A settings row: icon and title, then a chevron (tappable row, after setup()) or a switch (after
 * setToggleListener). Sizes scale with the screen width.
 */
public class SettingItem extends RelativeLayout {
    public final View badgeView;
    private final ImageView icon;
    private final TextM title;
    private Switch toggle;
    /** Set while setStatus changes the switch, so the listener hears only the user. */
    private boolean silent;

    public interface ToggleListener {
        void onToggle(SettingItem item, boolean checked);
    }

    public SettingItem(Context context) {
        super(context);
        // At a 1080 px width the icon is 77 px square, the margins 43 px and the title text 43.2
        // px.
        int width = getResources().getDisplayMetrics().widthPixels;
        icon = new ImageView(context);
        // The title's END_OF rule refers to this id.
        icon.setId(1);
        LayoutParams params = new LayoutParams(width / 14, width / 14);
        params.addRule(CENTER_VERTICAL);
        params.setMarginStart(width / 25);
        addView(icon, params);

        title = new TextM(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4f / 100f);
        title.setTextColor(Color.parseColor("#343944"));
        params = new LayoutParams(-2, -2);
        params.addRule(CENTER_VERTICAL);
        params.addRule(END_OF, 1);
        params.setMarginStart(width / 25);
        addView(title, params);

        TextM chevron = new TextM(context);
        chevron.setText("›");
        chevron.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 7f / 100f);
        chevron.setTextColor(Color.parseColor("#C7C7CC"));
        badgeView = chevron;
        badgeView.setVisibility(GONE);
        addView(badgeView, endParams());
    }

    /**
     * A new params object per call, since the chevron and the switch each need their own.
     */
    private LayoutParams endParams() {
        LayoutParams params = new LayoutParams(-2, -2);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_END);
        params.setMarginEnd(getResources().getDisplayMetrics().widthPixels / 25);
        return params;
    }

    public void setup() {
        setClickable(true);
        badgeView.setVisibility(VISIBLE);
    }

    public void setIconAndTitle(int drawableRes, int stringRes) {
        icon.setImageResource(drawableRes);
        title.setText(stringRes);
    }

    public void setToggleListener(ToggleListener listener, boolean initial) {
        toggle = new Switch(getContext());
        // Set before the listener is attached, so the initial value is not reported.
        toggle.setChecked(initial);
        toggle.setOnCheckedChangeListener((button, checked) -> {
            if (!silent) {
                listener.onToggle(this, checked);
            }
        });
        addView(toggle, endParams());
    }

    /**
     * Needs setToggleListener to have run first, as toggle is null until then.
     */
    public void setStatus(boolean checked) {
        silent = true;
        toggle.setChecked(checked);
        silent = false;
    }
}
