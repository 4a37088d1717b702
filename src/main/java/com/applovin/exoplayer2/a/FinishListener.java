package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.l.p_2;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

import tasks.SuccessListener;

/**
 * One callback for two roles: target is a MainActivity for onSuccess and a b.a for invoke.
 */
public final class FinishListener implements p_2.a, SuccessListener {
    public final int kind;
    public final boolean finishTask;
    public final Object target;

    public FinishListener(int kind, Object target, boolean finishTask) {
        this.kind = kind;
        this.target = target;
        this.finishTask = finishTask;
    }

    @Override
    public final void onSuccess(Object obj) {
        Activity activity = (MainActivity) this.target;
        // When finishTask is true, every activity in the task closes, then this one. The result is
        // ignored.
        if (this.finishTask) {
            activity.finishAffinity();
            activity.finish();
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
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
