/*
 * The shared INSTANCE, reached through get, writes each message to Logcat at debug level with the
 * tag AppLogger.
 */
package logging;

import android.util.Log;

public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger get() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("AppLogger", message);
    }
}
