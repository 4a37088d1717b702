/*
 * Builds the dialog in code: a bold title, a five-star bar, then full-width Rate and Later
 * buttons. Rate runs the given action before closing; Later only closes, so the action does not
 * run.
 */
package dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;
import com.tools.control.center.simplecontrol.utils.custom.TextB;

import functions.Action;

/** Stars, a Rate button that runs the action, and a Later button. */
public final class RateDialog extends Dialog {

    public RateDialog(MainActivity activity, Action action) {
        super(activity);
        // Must come before setContentView, as Dialog requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A 25th of the screen width, e.g. 43 px at 1080, on all four sides.
        int padding = activity.getResources().getDisplayMetrics().widthPixels / 25;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextB title = new TextB(activity);
        title.setText(R.string.rate_star);
        title.setTextSize(20);
        root.addView(title);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        // Step 1 limits the bar to whole stars, and it starts full at 5.
        stars.setStepSize(1);
        stars.setRating(5);
        root.addView(stars, -2, -2);
        Button rate = new Button(activity);
        rate.setText(R.string.dialog_rate);
        rate.setOnClickListener(view -> {
            action.invoke();
            dismiss();
        });
        root.addView(rate, -1, -2);
        Button later = new Button(activity);
        later.setText(R.string.dialog_later);
        later.setOnClickListener(view -> dismiss());
        root.addView(later, -1, -2);
        setContentView(root);
    }
}
