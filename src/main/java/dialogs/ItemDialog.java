/*
 * Keeps items as its own column above the red cancel row, so every addItem row lands before
 * cancel, in call order. Rows share createRow's sizing and have no listener until the caller adds
 * one.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;

import app.click.ClickHandler;

import com.tools.control.center.simplecontrol.utils.custom.TextM;

/** A list dialog: subclasses add their items with addItem; a cancel row closes it. */
public class ItemDialog extends Dialog {
    private final LinearLayout items;

    public ItemDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextM cancel = createRow(android.R.string.cancel);
        cancel.setTextColor(Color.RED);
        cancel.setOnClickListener(new ClickHandler(this, 2));
        root.addView(cancel);
        setContentView(root);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Set after setContentView: the window is four fifths of the screen width, e.g. 864 px at
        // 1080, and as tall as its content.
        getWindow().setLayout(width * 4 / 5, -2);
    }

    private TextM createRow(int text) {
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        TextM row = new TextM(getContext());
        row.setText(text);
        // At a 1080 px width: 48.6 px text, 54 px side padding and 43 px vertical padding.
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4.5f / 100f);
        row.setPadding(width / 20, width / 25, width / 20, width / 25);
        return row;
    }

    public TextM addItem(int text) {
        TextM row = createRow(text);
        items.addView(row);
        return row;
    }
}
