package com.tools.control.center.simplecontrol.ui.component;

import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.utils.custom.TextB;

/** The custom controls screen; the first commit gives only its title. The other title screens extend it. */
public class CustomActivity extends AppCompatActivity {

    protected int titleRes() {
        return R.string.custom_controls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextB title = new TextB(this);
        title.setText(titleRes());
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
