package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.l.p_2;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

/**
 * One callback for two roles: d is a MainActivity for onSuccess and a b.a for invoke.
 */
public final class g_2 implements p_2.a, z8.c_2 {
    public final int c;
    public final boolean e;
    public final Object d;

    public g_2(int i, Object target, boolean z) {
        this.c = i;
        this.d = target;
        this.e = z;
    }

    @Override
    public final void onSuccess(Object obj) {
        Activity activity = (MainActivity) this.d;
        Void result = (Void) obj;
        int defaultInt = MainActivity.DEFAULT_INT;
        // When e is true, every activity in the task closes, then this one. The result is ignored.
        if (this.e) {
            activity.finishAffinity();
            activity.finish();
            return;
        }
        activity.getClass();
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.c;
        boolean finishTask = this.e;
        Object target = this.d;
        switch (i) {
            // Kind 0 calls a.A. Every other kind calls a.Y.
            case 0:
                a.A((b.a) target, finishTask, (b) obj);
                return;
            default:
                a.Y((b.a) target, finishTask, (b) obj);
                return;
        }
    }
}
