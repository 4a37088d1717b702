/*
 * Builds its screen in code: a titled column holding the policy text in a ScrollView, with the
 * Accept button below it, set as the content view at the end of setupViews.
 */
package com.tools.control.center.simplecontrol.ui.component;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.R;

import base.BaseActivity;

/** The policy; Accept saves apply_policy and returns RESULT_OK. */
public class PolicyActivity extends BaseActivity {

    @Override
    public void setupViews() {
        LinearLayout root = CustomActivity.titledColumn(this, R.string.policy);
        ScrollView scrollView = new ScrollView(this);
        TextView text = new TextView(this);
        text.setText(R.string.main_policy_text);
        scrollView.addView(text);
        // Zero height with weight 1 lets the text take all the space the button leaves, so Accept
        // stays visible however long the text is.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button accept = new Button(this);
        accept.setText(R.string.main_accept);
        // Leaving by Back writes nothing and keeps the default result, RESULT_CANCELED.
        accept.setOnClickListener(view -> {
            preferences.edit().putBoolean("apply_policy", true).apply();
            setResult(RESULT_OK);
            finish();
        });
        root.addView(accept, -1, -2);
        setContentView(root);
    }
}
