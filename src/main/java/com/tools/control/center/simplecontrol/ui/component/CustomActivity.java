package com.tools.control.center.simplecontrol.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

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

    /** The padded column that the policy and handle screens fill, headed by their title. */
    public static LinearLayout titledColumn(Context context, int titleRes) {
        int padding = context.getResources().getDisplayMetrics().widthPixels / 25;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextB title = new TextB(context);
        title.setText(titleRes);
        title.setTextSize(24);
        root.addView(title);
        return root;
    }
}
