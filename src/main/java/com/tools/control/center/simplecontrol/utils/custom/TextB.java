package com.tools.control.center.simplecontrol.utils.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** A TextView in the system's bold sans-serif. */
public class TextB extends TextView {
    public TextB(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
