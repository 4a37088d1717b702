// Stand-in for Firebase Analytics (not served here): events go to Logcat.
package i9;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Bundle params, String event) {
        Log.i("Analytics", event + " " + params);
    }
}
