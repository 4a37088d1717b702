/*
 * Formats a crash report from the app's version name, the device maker and model, the Android
 * release with its API level, and the stack trace that CustomActivityOnCrash stored in the intent.
 */
package crash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public final class ErrorDetails {
    public static String fromIntent(Context context, Intent intent) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup still yields a report, with unknown as the version.
            version = "unknown";
        }
        return "App version: " + version
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n\nStack trace:\n" + intent.getStringExtra(CustomActivityOnCrash.EXTRA_STACK_TRACE);
    }
}
