package helpers;

import android.content.Context;
import android.provider.Settings;

public final class AccessUtils {
    /** Whether the app may write system settings. */
    public static boolean hasAccess(Context context) {
        return Settings.System.canWrite(context);
    }
}
