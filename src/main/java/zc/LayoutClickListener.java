package zc;

import android.view.View;

/** What the rate row of ControlCenterView runs when tapped. */
public interface LayoutClickListener {
    void onClick(View view);
}
