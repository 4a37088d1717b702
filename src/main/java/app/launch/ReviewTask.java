/*
 * Requests in-app review info and passes the outcome to ReviewFlowListener. First it records in
 * the activity's preferences that the rating dialog was shown. It then builds a review client on
 * the application context. When the Play Store service connector is missing, the task is created
 * already failed with a ReviewException. Otherwise the request is posted and the source's task is
 * used. Either way the listener runs on the main executor, and invoke returns null.
 */
package app.launch;

import android.content.Context;

import com.tools.control.center.simplecontrol.ui.component.main.MainActivity;

import functions.Action;

import review.ReviewClient;
import review.ReviewService;

import reviewerrors.ReviewException;

import reviewservice.PlayLogger;
import reviewservice.ReviewRequest;
import reviewservice.ServiceConnector;

import taskcore.PlayTask;

import tasks.ExecutorListener;
import tasks.ListenerQueue;
import tasks.TaskExecutor;
import tasks.TaskRunners;
import tasks.TaskSource;

public final class ReviewTask implements Action {
    public final boolean closeApp;
    public final MainActivity activity;

    @Override // functions.Action
    public final Object invoke() {
        // The flag is written before the request, so it stays set even when the request fails.
        this.activity.preferences.edit().putBoolean("key_set_show_dialog_rate", true).apply();
        Context applicationContext = this.activity.getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        if (applicationContext == null) {
            applicationContext = this.activity;
        }
        ReviewClient reviewClient = new ReviewClient(new ReviewService(applicationContext));
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", reviewClient.service.packageName);
        ServiceConnector connector = reviewClient.service.connector;
        PlayTask task;
        if (connector == null) {
            // Without the Play Store service the request completes at once with an error.
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException exception = new ReviewException();
            // A failed task makes ReviewFlowListener take its isSuccessful() false branch.
            task = new PlayTask();
            synchronized (task.lock) {
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                } else {
                    throw new IllegalStateException("Task is already complete");
                }
            }
            task.listeners.flush(task);
        } else {
            TaskSource source = new TaskSource();
            connector.post(new ReviewRequest(reviewClient.service, source, source, 1), source);
            // The listener below is attached to the task that this source owns.
            task = source.task;
        }
        ReviewFlowListener reviewFlowListener = new ReviewFlowListener(this.activity, reviewClient, this.closeApp);
        TaskExecutor executor = TaskRunners.MAIN;
        final ExecutorListener listener = new ExecutorListener(executor, reviewFlowListener);
        ListenerQueue listenerQueue = task.listeners;
        listenerQueue.add(listener);
        // This reaches the listener even when the task was already completed and flushed in the
        // branch above.
        task.notifyListeners();
        return null;
    }

    public ReviewTask(MainActivity mainActivity) {
        this.activity = mainActivity;
        // The only constructor fixes closeApp to false, so a failed request leaves the app open.
        this.closeApp = false;
    }
}
