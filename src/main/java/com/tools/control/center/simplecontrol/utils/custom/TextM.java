/*
 * Each TextM sets the sans-serif-medium family at normal style in its constructor, right after the
 * TextView setup.
 */
package com.tools.control.center.simplecontrol.utils.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** A TextView in the system's medium sans-serif. */
public class TextM extends TextView {
    public TextM(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
