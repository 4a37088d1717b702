// Stand-in for a Play Core review internal (not served here): the side that completes a task.
package tasks;

import taskcore.PlayTask;

public final class TaskSource {
    public final PlayTask task = new PlayTask();

    // A task completes once; later answers are dropped.
    public void complete(Object result, Exception exception) {
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
            task.exception = exception;
        }
        task.notifyListeners();
    }
}
