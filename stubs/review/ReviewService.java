// Stand-in for a Play Core review internal (not served here).
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import reviewservice.PlayLogger;
import reviewservice.ServiceConnector;

public final class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger();
    public final String packageName;
    // Null when the Play Store app is not installed.
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        ServiceConnector found;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new ServiceConnector();
        } catch (PackageManager.NameNotFoundException e) {
            found = null;
        }
        connector = found;
    }
}
