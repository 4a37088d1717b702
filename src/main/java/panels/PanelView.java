package panels;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ClickHandler;
import app.settings.TimeoutItem;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.utils.custom.TextM;

import helpers.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The control panel over the screen: the timeout tile and the media row on the background the
 * service sets. A tap on the background runs clickAction.
 */
public class PanelView extends FrameLayout {
    private static final List<String> TIMEOUT_LABELS = List.of("15s", "30s", "1m", "2m", "5m", "10m", "30m");
    private static final int[] TIMEOUT_SECONDS = {15, 30, 60, 120, 300, 600, 1800};

    public Function1<View, Unit> clickAction;
    public final TextView mediaText;

    public PanelView(Context context) {
        super(context);
        setOnClickListener(new ClickHandler(this, 1));
        int width = ViewUtils.getScreenWidth(context);
        int margin = width / 20;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Taps between the tiles stay on the panel instead of closing it.
        column.setClickable(true);
        TimeoutItem timeoutItem = new TimeoutItem(context);
        timeoutItem.setBackground(ViewUtils.createBackground(0x40000000));
        timeoutItem.refreshTimeoutText();
        // The next preset follows the one the tile shows, so the label always moves on.
        timeoutItem.setItemCallback(() -> {
            int next = (TIMEOUT_LABELS.indexOf(timeoutItem.valueText.getText().toString()) + 1) % TIMEOUT_SECONDS.length;
            Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", TIMEOUT_SECONDS[next] * 1000);
            timeoutItem.refreshTimeoutText();
        });
        column.addView(timeoutItem, -1, width / 5);
        mediaText = new TextM(context);
        mediaText.setTextColor(-1);
        mediaText.setSingleLine();
        mediaText.setPadding(margin, margin, margin, margin);
        mediaText.setBackground(ViewUtils.createBackground(0x40000000));
        mediaText.setText(R.string.panel_not_playing);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        rowParams.topMargin = margin / 2;
        column.addView(mediaText, rowParams);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(-1, -2);
        columnParams.setMargins(margin, margin * 3, margin, 0);
        addView(column, columnParams);
    }
}
