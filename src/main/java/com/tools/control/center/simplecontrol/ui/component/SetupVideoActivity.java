package com.tools.control.center.simplecontrol.ui.component;

import com.tools.control.center.simplecontrol.R;

/** The screen recording setup; the first commit gives only its title. */
public class SetupVideoActivity extends CustomActivity {

    @Override
    protected int titleRes() {
        return R.string.setup_the_record;
    }
}
