// Stand-in for the CustomActivityOnCrash library (not served whole here): a crash in the app opens DefaultErrorActivity.
package cat.ereza.customactivityoncrash;

import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CustomActivityOnCrash {
    public static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    public static void install(Context context) {
        Context app = context.getApplicationContext();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            app.startActivity(new Intent(app, DefaultErrorActivity.class)
                    .putExtra(EXTRA_STACK_TRACE, trace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The previous handler ends the process, as it would have without this one.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
