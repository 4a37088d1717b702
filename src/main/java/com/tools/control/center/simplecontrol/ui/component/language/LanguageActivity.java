/*
 * Builds a code-only screen: a title, a scrolling column with one tappable row per entry of
 * LANGUAGES, and a Done button. The stored language code preselects its row, and tapping any row
 * makes it selectedLanguage and moves the highlight there. Done passes this activity to a
 * ClickHandler.
 */
package com.tools.control.center.simplecontrol.ui.component.language;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.click.ClickHandler;

import base.BaseActivity;

import com.tools.control.center.simplecontrol.R;

import models.LanguageItem;

/** The launcher: pick the app's language, then Done (ClickHandler type 3) saves it and moves on. */
public class LanguageActivity extends BaseActivity<ViewDataBinding> {
    /**
     * Row i of rows is built from LANGUAGES[i], and select relies on that order to find the row to
     * highlight.
     */
    private static final LanguageItem[] LANGUAGES = {
            new LanguageItem("English", "en"), new LanguageItem("Español", "es"),
            new LanguageItem("Français", "fr"), new LanguageItem("Deutsch", "de"),
            new LanguageItem("Português", "pt"), new LanguageItem("Tiếng Việt", "vi"),
            new LanguageItem("हिन्दी", "hi")};
    public LanguageItem selectedLanguage;
    public boolean skipOnBoarding;
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the key was never written.
        skipOnBoarding = getAppPreferences().getBoolean("KEY_SELECT_LANGUAGE", false);
        // With nothing stored, English is preselected; a stored code that matches no entry leaves
        // every row plain and selectedLanguage null.
        String saved = getAppPreferences().getString("KEY_LANGUAGE", "en");
        // 16 dp in pixels, e.g. 32 at density 2.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.language);
        title.setTextSize(22);
        root.addView(title);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (LanguageItem item : LANGUAGES) {
            TextView row = new TextView(this);
            row.setText(item.name);
            row.setTextSize(18);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> select(item));
            rows.addView(row);
        }
        // Runs after every row is added, because select colours the children of rows by index.
        for (LanguageItem item : LANGUAGES) {
            if (item.code.equals(saved)) {
                select(item);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(new ClickHandler(this, 3));
        root.addView(done);
        setContentView(root);
    }

    private void select(LanguageItem item) {
        selectedLanguage = item;
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Identity comparison works because select only ever gets items from LANGUAGES; a 0
            // background clears the earlier highlight.
            rows.getChildAt(i).setBackgroundColor(LANGUAGES[i] == item ? 0xFFCCE0FF : 0);
        }
    }
}
