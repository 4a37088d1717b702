// Stand-in for a Play Core review internal (not served here): what the review service answers; never made here, as no service answers.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent c();

    public abstract boolean d();
}
