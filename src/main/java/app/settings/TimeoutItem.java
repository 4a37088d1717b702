/*
 * A control item that shows the system screen-off timeout as a rounded preset label in a square
 * badge, with a title to its right. Every size is a percentage of the screen width. The
 * constructor leaves the badge empty, so refreshTimeoutText must be called to fill it. A click
 * triggers the item action only when AccessUtils reports access.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.utils.custom.TextB;
import com.tools.control.center.simplecontrol.utils.custom.TextM;

import controlbase.ControlItem;
import controlbase.ItemCallback;

import helpers.AccessUtils;
import helpers.ViewUtils;

public final class TimeoutItem extends ControlItem {
    public final TextB valueText;

    @Override // controlbase.ControlItem
    public final boolean handleClick(ItemCallback callback) {
        // Returns true on both paths, so the click always counts as handled.
        if (AccessUtils.hasAccess(getContext())) {
            callback.onItemAction();
            return true;
        }
        return true;
    }

    public final void refreshTimeoutText() {
        // Screen-off timeout in seconds, shown as the nearest preset label.
        int i = Settings.System.getInt(getContext().getContentResolver(), "screen_off_timeout", 30000) / 1000;
        // Thresholds lie between the presets: 120000 ms gives 120 s, which gives "2m", and 45 s
        // gives "1m".
        this.valueText.setText(i < 20 ? "15s" : i < 40 ? "30s" : i < 70 ? "1m" : i < 150 ? "2m" : i < 350 ? "5m" : i < 650 ? "10m" : "30m");
    }

    public TimeoutItem(Context context) {
        super(context);
        float f = ViewUtils.getScreenWidth(context);
        // On a 1080 px wide screen this gives a 138 px square badge and 34 px margins.
        int size = (int) ((12.8f * f) / 100.0f);
        int margin = (int) ((3.2f * f) / 100.0f);
        TextB textView = new TextB(context);
        this.valueText = textView;
        // The fixed id lets the label be placed after the badge with END_OF.
        textView.setId(123);
        this.valueText.setGravity(Gravity.CENTER);
        this.valueText.setSingleLine();
        // -1 is 0xFFFFFFFF, opaque white.
        this.valueText.setTextColor(-1);
        // Unit 0 means pixels, here 3.5% of the width, or 37.8 px on a 1080 px screen.
        this.valueText.setTextSize(0, (3.5f * f) / 100.0f);
        this.valueText.setBackground(ViewUtils.createBackground(Color.parseColor("#30ffffff")));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(margin, 0, margin, 0);
        addView(this.valueText, layoutParams);
        TextView textView2 = new TextM(context);
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setTextColor(-1);
        textView2.setTextSize(0, (f * 2.75f) / 100.0f);
        textView2.setText((int) R.string.screen_timeout);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams2.addRule(RelativeLayout.END_OF, this.valueText.getId());
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins(0, 0, margin, 0);
        addView(textView2, layoutParams2);
    }
}
