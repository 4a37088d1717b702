/*
 * Adds four rows to the ItemDialog list; a tap sends the row's index, 0 to 3, to the listener and
 * then closes the dialog.
 */
package dialog;

import android.content.Context;

import com.tools.control.center.simplecontrol.R;

import dialogs.ItemDialog;

/** The control center's backgrounds: 0 to 2 plain colours (wallpaper_ct), 3 a picture from the gallery. */
public final class ChoiceDialog extends ItemDialog {

    public ChoiceDialog(Context context, DialogResultListener listener) {
        super(context);
        int[] names = {R.string.dialog_bg_0, R.string.dialog_bg_1, R.string.dialog_bg_2, R.string.dialog_bg_gallery};
        for (int i = 0; i < names.length; i++) {
            // A per-iteration copy, since the lambda needs an effectively final value.
            int index = i;
            addItem(names[i]).setOnClickListener(view -> {
                listener.onResult(index);
                dismiss();
            });
        }
    }
}
