package com.tools.control.center.simplecontrol.ui.touch;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.CustomActivity;

/** The touch settings screen; the first commit gives only its title. */
public class TouchActivity extends CustomActivity {

    @Override
    protected int titleRes() {
        return R.string.main_touch;
    }
}
