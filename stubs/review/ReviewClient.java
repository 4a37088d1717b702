// Stand-in for a Play Core review internal (not served here).
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewClient {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewClient(ReviewService service) {
        this.service = service;
    }
}
