/*
 * Builds one editor from KEY_POSITION: a SeekBar for 4, otherwise a RadioGroup filled from a
 * string array, with Save below. A missing extra means 4, and any value other than 4 or 5 takes
 * the side branch for title, choices and saving alike. sizeBar and choices are set only in their
 * own branch, and the Save handler reads the one that position picked.
 */
package com.tools.control.center.simplecontrol.ui.location;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.control.center.simplecontrol.R;
import com.tools.control.center.simplecontrol.ui.component.CustomActivity;

import util.AppSettings;

/**
 * One handle setting, by the int extra KEY_POSITION: 4 its size (a SeekBar), 5 its colour, 6 its
 * side (a choice each). Save stores it and returns RESULT_OK.
 */
public class LocationActivity extends AppCompatActivity {
    /**
     * Parallel to R.array.location_colors: choice i saves COLORS[i] and is drawn in that colour,
     * so that array may have no more entries than this one.
     */
    private static final int[] COLORS = {0xCC8E8E93, 0xCC007AFF, 0xCCFF3B30, 0xCC34C759};
    /** The handle's length in dp runs from MIN_SIZE to MIN_SIZE + 160. */
    private static final int MIN_SIZE = 40;
    private int position;
    private SeekBar sizeBar;
    private RadioGroup choices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("KEY_POSITION", 4);
        LinearLayout root = CustomActivity.titledColumn(this, position == 4 ? R.string.resize : position == 5 ? R.string.color : R.string.orientation);
        if (position == 4) {
            sizeBar = new SeekBar(this);
            sizeBar.setMax(160);
            // The stored size minus MIN_SIZE, e.g. 100 dp shows as progress 60.
            sizeBar.setProgress(AppSettings.getHandleSize(this) - MIN_SIZE);
            root.addView(sizeBar, -1, -2);
        } else {
            choices = new RadioGroup(this);
            String[] names = getResources().getStringArray(position == 5 ? R.array.location_colors : R.array.location_sides);
            // For colour the choice starts at 0 and moves only to the entry whose colour equals
            // the stored one; for side it is the stored index.
            int current = position == 6 ? AppSettings.getHandleSide(this) : 0;
            for (int i = 0; i < names.length; i++) {
                RadioButton button = new RadioButton(this);
                // Ids 1.. so that id - 1 is the choice's index.
                button.setId(i + 1);
                button.setText(names[i]);
                if (position == 5) {
                    button.setTextColor(COLORS[i]);
                    if (COLORS[i] == AppSettings.getHandleColor(this)) {
                        current = i;
                    }
                }
                choices.addView(button);
            }
            // E.g. stored side 2 checks id 3, which Save turns back into 2.
            choices.check(current + 1);
            root.addView(choices);
        }
        Button save = new Button(this);
        save.setText(R.string.location_save);
        save.setOnClickListener(view -> {
            if (position == 4) {
                // Progress 60 is saved as 100 dp.
                AppSettings.setHandleSize(this, sizeBar.getProgress() + MIN_SIZE);
            } else if (position == 5) {
                AppSettings.setHandleColor(this, COLORS[choices.getCheckedRadioButtonId() - 1]);
            } else {
                AppSettings.setHandleSide(this, choices.getCheckedRadioButtonId() - 1);
            }
            setResult(RESULT_OK);
            finish();
        });
        root.addView(save, -1, -2);
        setContentView(root);
    }
}
