package controlbase;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A tile of the control panel. A tap hands the callback to handleClick, which decides whether it runs.
 */
public abstract class ControlItem extends RelativeLayout {
    public ControlItem(Context context) {
        super(context);
    }

    public abstract boolean handleClick(ItemCallback callback);

    public void setItemCallback(ItemCallback callback) {
        setOnClickListener(view -> handleClick(callback));
    }
}
