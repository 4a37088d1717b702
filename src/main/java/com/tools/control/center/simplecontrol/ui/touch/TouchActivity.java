package com.tools.control.center.simplecontrol.ui.touch;

import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.utils.custom.TextB;

/** The touch settings screen; the first commit gives only its title. */
public class TouchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextB title = new TextB(this);
        title.setText(R.string.main_touch);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
