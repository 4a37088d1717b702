/*
 * Gives the screen width in pixels and builds solid rounded backgrounds from a colour.
 */
package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A rounded rectangle of the colour (corner radius in pixels). */
    public static Drawable createBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A fixed 30 px radius, whatever the screen density.
        drawable.setCornerRadius(30f);
        return drawable;
    }
}
