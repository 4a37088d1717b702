/*
 * Answers whether each grant the settings screen asks for is held right now. Overlay drawing and
 * settings writing use the platform Settings checks. Notification-listener and accessibility
 * access are found by looking for this app's own service component in the matching secure-setting
 * list. Storage uses runtime permission checks. Each method reads the state again on every call
 * and keeps nothing between calls.
 */
package util;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.tools.control.center.simplecontrol.service.NotificationListener;
import com.tools.control.center.simplecontrol.service.ServiceControl;

/** The grants the settings screen asks the user for. */
public final class PermissionUtils {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        return isListed(context, "enabled_notification_listeners", NotificationListener.class);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return isListed(context, "enabled_accessibility_services", ServiceControl.class);
    }

    /** The secure setting is a ':'-separated list of components, in short or full flattened form. */
    private static boolean isListed(Context context, String key, Class<?> service) {
        // Null when the secure setting has never been written, which counts as not listed.
        String list = Settings.Secure.getString(context.getContentResolver(), key);
        if (list == null) {
            return false;
        }
        ComponentName component = new ComponentName(context, service);
        for (String name : list.split(":")) {
            // Entries are compared as parsed ComponentNames, so the short form pkg/.Cls and the
            // full form pkg/pkg.Cls match the same component; an entry that cannot be parsed
            // yields null and never matches.
            if (component.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /** The storage permissions MainActivity.startPermission asks for. */
    public static boolean hasStorageAccess(Context context) {
        // READ is needed on every level, WRITE only below API 29: on API 30 READ alone passes,
        // while on API 28 both must be granted.
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && (isScopedStorage(context) || isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private static boolean isGranted(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static boolean isScopedStorage(Context context) {
        return Build.VERSION.SDK_INT >= 29;
    }
}
