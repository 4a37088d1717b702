/*
 * Runs the second stage of an in-app review once the review-info request task finishes. On success
 * it either uses an already completed empty task or starts the wrapper activity that shows the
 * review flow, using a TaskSource whose task completes through a result receiver. In both cases a
 * FinishListener is attached to that flow task on the main executor. On failure the activity is
 * closed only when closeApp is set.
 */
package app.launch;

import android.content.Intent;

import com.applovin.exoplayer2.a.FinishListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

import review.ReviewClient;
import review.ReviewResultReceiver;

import taskcore.PlayTask;

import tasks.CompletionListener;
import tasks.ExecutorListener;
import tasks.ListenerQueue;
import tasks.TaskExecutor;
import tasks.TaskRunners;
import tasks.TaskSource;

public final class ReviewFlowListener implements CompletionListener {
    public final MainActivity activity;
    public final ReviewClient reviewClient;
    /**
     * When true, a failed request closes the app's activities; FinishListener also receives it for
     * the success path.
     */
    public final boolean closeApp;

    @Override // tasks.CompletionListener
    public final void onComplete(PlayTask task) {
        MainActivity mainActivity = this.activity;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewClient reviewManager = this.reviewClient;
            PlayTask flowTask;
            if (reviewInfo.d()) {
                // Nothing to show: the flow task completes right away.
                flowTask = new PlayTask();
                // Completion happens under the task's lock. A second completion throws, and the
                // result stays null.
                synchronized (flowTask.lock) {
                    if (!flowTask.complete) {
                        flowTask.complete = true;
                        flowTask.result = null;
                    } else {
                        throw new IllegalStateException("Task is already complete");
                    }
                }
                // Runs the listeners that were queued before completion.
                flowTask.listeners.flush(flowTask);
            } else {
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                // The intent carries the confirmation intent from reviewInfo.c(), the current
                // system UI visibility flags, and a receiver built on the client's handler and the
                // source whose task becomes flowTask.
                intent.putExtra("confirmation_intent", reviewInfo.c());
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource source = new TaskSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, source));
                mainActivity.startActivity(intent);
                flowTask = source.task;
            }
            TaskExecutor executor = TaskRunners.MAIN;
            FinishListener finishListener = new FinishListener(2, mainActivity, this.closeApp);
            ExecutorListener listener = new ExecutorListener(executor, finishListener);
            ListenerQueue listenerQueue = flowTask.listeners;
            // The listener is added after the flush above, so the notifyListeners call below must
            // reach it when flowTask completed immediately.
            listenerQueue.add(listener);
            flowTask.notifyListeners();
        } else if (this.closeApp) {
            this.activity.finishAffinity();
            this.activity.finish();
        }
    }

    public ReviewFlowListener(MainActivity mainActivity, ReviewClient reviewClient, boolean closeApp) {
        this.activity = mainActivity;
        this.reviewClient = reviewClient;
        this.closeApp = closeApp;
    }
}
