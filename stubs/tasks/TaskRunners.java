// Stand-in for a Play Core review internal (not served here).
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunners {
    public static final TaskExecutor MAIN = new Handler(Looper.getMainLooper())::post;
}
