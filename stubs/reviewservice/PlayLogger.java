// Stand-in for a Play Core review internal (not served here).
package reviewservice;

import android.util.Log;

public final class PlayLogger {
    private static final String TAG = "PlayCore";

    public void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
