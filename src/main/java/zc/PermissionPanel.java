/*
 * Builds a screen-width-scaled vertical settings panel: a title at the top, then sections added
 * through createSection. The panel is the click listener for its permission and action buttons.
 * onClick does nothing until setDialogPerResult supplies the listener, which it casts to
 * MainActivity to launch system settings screens or call its step methods. All sizes derive from
 * the display width in pixels, so layout scales with the device.
 */
package zc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.service.ServiceControl;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.utils.custom.SettingItem;
import com.tools.control.center.simplecontrol.utils.custom.TextB;
import com.tools.control.center.simplecontrol.utils.custom.TextM;

import dc.DialogResultListener;
import util.PermissionUtils;

public class PermissionPanel extends LinearLayout implements View.OnClickListener {

    /**
     * Also the gate for onClick: while null, every click is ignored.
     */
    public DialogResultListener activity;
    public LinearLayout container;

    public final TextB titleView;
    public TextM subtitleView;
    public boolean enabled;
    /**
     * onClick matches the clicked view by identity against these buttons, so they must be the same
     * instances registered with this listener.
     */
    public SettingItem primaryButton;
    public SettingItem secondaryButton;
    public SettingItem notificationButton;
    public SettingItem overlayButton;
    public SettingItem writeSettingsButton;
    public PermissionPanel(Context context) {
        super(context);
       setBackgroundColor(getResources().getColor(R.color.color_bg_main));
        // Sections stack under the title.
        setOrientation(VERTICAL);

        // With a 1080 px width, unit is 43, the title gets left padding 51 (43 × 1.2 = 51.6,
        // truncated) and top padding 14. Its text size is 81 px (7.5% of 1080).
        int width = getResources().getDisplayMetrics().widthPixels;
        int unit = width / 25;

        titleView = new TextB(context);
        titleView.setText(R.string.setting_d);
        titleView.setPadding((int)(unit*1.2),unit/3,unit,0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (width * 7.5f/100f));
        titleView.setTextColor(Color.parseColor("#343944"));
        // -2 is WRAP_CONTENT for both width and height.
        this.addView(titleView, -2, -2);
    }


    @Override
    public void onClick(View view) {

        if (activity != null){

            // A view drawn below full opacity is treated as disabled and swallows the click.
            if (view.getAlpha()<1f){
                return;
            }

            if (view == notificationButton){
                // The listener settings screen opens only while access is missing; a granted state
                // makes the tap a no-op.
                if (!PermissionUtils.isNotificationListenerEnabled(getContext())) {
                    ((MainActivity) activity).settingsLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
            }

            // When overlay permission is already granted, this falls through to the else-if chain.
            // None of those branches match overlayButton, so nothing happens.
            if (view == overlayButton && !PermissionUtils.canDrawOverlays(getContext())) {
                MainActivity mainActivity = (MainActivity) activity;
                // The package-scoped overlay and write-settings screens are only launched on API
                // 23 and above; older devices get no action.
                if (Build.VERSION.SDK_INT >= 23) {
                    mainActivity.settingsLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + mainActivity.getPackageName())));
                }
            } else if (view == primaryButton){
             ((MainActivity) activity).nextScreenFirstStep();
            } else if (view == writeSettingsButton) {
                MainActivity mainActivity = (MainActivity) activity;
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                    mainActivity.settingsLauncher.launch(intent);
                }
            } else if (view == secondaryButton) {
                ((MainActivity) activity).startPermission();
            }

        }
    }

    /**
     * The service reads "data_id_notification" to learn which item it was started for.
     */
    public final Intent createServiceIntent(int dataId) {
        Intent intent = new Intent(this.getContext(), ServiceControl.class);
        intent.putExtra("data_id_notification", dataId);
        return intent;
    }
    /**
     * Must be called with a MainActivity before clicks take effect, since onClick casts to that
     * class.
     */
    public void setDialogPerResult( DialogResultListener activity) {
        this.activity = activity;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }
    /**
     * Returns a new full-width section whose top margin is top percent of the screen width and
     * whose bottom margin is one-twentieth of it. For example, width 1080 and top 5 give 54 px
     * above and 54 px below. The section is added to this panel immediately and is not stored in
     * the container field.
     */
    public final LinearLayout createSection(int top) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.bg_main);
        // -1 is MATCH_PARENT width, -2 WRAP_CONTENT height.
        LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(-1, -2);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        containerParam.setMargins(0, (screenWidth*top)/100, 0, screenWidth/20);
        addView(container, containerParam);
        return container;
    }
}
