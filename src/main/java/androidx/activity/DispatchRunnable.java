/*
 * Runs one of several unrelated jobs, chosen by kind, each time run() is called. Each branch casts
 * target to the type it needs and does a short step against it. Two branches use private helpers:
 * one clears a flag under the target's lock, and the other writes a joined list of strings to
 * SharedPreferences. Other branches lock a semaphore or the target's own state around their work,
 * so they coordinate with any other code that takes the same locks.
 */
package androidx.activity;

import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.facebook.internal.k_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.x_2;
import com.tools.control.center.simplecontrol.service.ServiceControl;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

import java.util.concurrent.Semaphore;

import launch.ConsentTask;
import n1.o_2;

import v3.d0;

/**
 * One Runnable whose job is picked by kind: target must be of the type that case casts it to, or
 * run() throws ClassCastException. Kind 7 and any unlisted kind fall to the default branch, which
 * needs a MainActivity.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always does the
     * same job.
     */
    public final int kind;

    /**
     * Held as Object and cast only inside the chosen branch, so a mismatched type fails when run()
     * is called, not when the object is built.
     */
    public final Object target;

    /**
     * Target comes first and kind second, unlike the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets f to false and calls h.b() while holding the state object's monitor, so both steps
     * happen together for any code that locks the same object.
     */
    private final void clearAndNotify() {
        n1.l_2 state = (n1.l_2) target;
        synchronized (state) {
            state.f = false;
            state.h.b();
        }
    }

    /**
     * The lock on store.d keeps the list from changing while it is being joined. For example,
     * values "a" and "b" with separator "," are stored as "a,b,", with the separator also after
     * the last value.
     */
    private final void saveValues() {
        x_2 store = (x_2) target;
        synchronized (store.d) {
            SharedPreferences.Editor editor = store.a.edit();
            String key = store.b;
            StringBuilder builder = new StringBuilder();
            for (String value : store.d) {
                builder.append(value);
                builder.append(store.c);
            }
            // commit() writes synchronously on the calling thread before the lock is released.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                clearAndNotify();
                return;

            case 2:
                ((o_2) target).getClass();
                throw null;

            case 3:
                d0 holder = (d0) target;
                Semaphore semaphore = holder.L;
                d4.c_2 listener = holder.r;
                // With no listener, nothing waits on the semaphore.
                if (listener != null) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        // interrupted while waiting for the permit; the update is skipped
                        Thread.currentThread().interrupt();
                        return;
                    }
                    try {
                        // The release in finally returns the permit even if the listener throws,
                        // so later runs are not blocked.
                        listener.t(holder.d.c());
                    } finally {
                        semaphore.release();
                    }
                }
                return;

            case 4:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;

            case 5:
                m5.c_2 tracker = (m5.c_2) target;
                // The call is attempted only when this check on the class returns false, and any
                // Throwable from it is passed to b6.a.a instead of escaping run().
                if (!b6.a.b(m5.c_2.class)) {
                    try {
                        tracker.b();
                    } catch (Throwable error) {
                        b6.a.a(m5.c_2.class, error);
                    }
                }
                return;

            case 6:
                k_2.g((k_2) target);
                return;

            case 8:
                ha.d_2 scheduler = (ha.d_2) target;
                scheduler.b(false);
                return;
            case 9:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                FirebaseMessaging.a state = messaging.g;
                boolean enabled;
                // The state is read under its own lock. A stored Boolean takes priority, and only
                // when it is null does the value from f() on the outer object's a_4 decide.
                synchronized (state) {
                    state.a();
                    Boolean flag = state.c;
                    enabled = flag != null ? flag.booleanValue() : state.this$0.a_4.f();
                }
                // The call on messaging is made outside the lock, so the state's monitor is not
                // held during it.
                if (enabled) {
                    messaging.g();
                }
                return;
            case 10:
                saveValues();
                return;
            case 11:
                ServiceControl service = (ServiceControl) target;
                MediaController controller = service.mediaController;
                // The update repeats every 1000 ms only while
                // the service runs and playback stays playing. The first failed check ends the
                // loop.
                if (controller != null && controller.getPlaybackState() != null && service.isRunning && service.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    // The next tick is posted before this tick's state update, so the loop keeps
                    // its 1000 ms rhythm even if the update is slow.
                    service.handler.postDelayed(service.updateRunnable, 1000L);
                    service.updatePlaybackState(service.mediaController.getPlaybackState());
                }
                return;
            default:
                MainActivity activity = (MainActivity) target;
                // The label "load_consent_2" and a null first argument go to i9.a.a().a before the
                // ConsentTask for the activity is handed to we.h.I.
                i9.a.a().a(null, "load_consent_2");
                we.h.I(new ConsentTask(activity));
                return;
        }
    }


}
