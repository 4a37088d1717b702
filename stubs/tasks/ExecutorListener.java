// Stand-in for a Play Core review internal (not served here): hands the finished task to its listener on the executor.
package tasks;

import taskcore.PlayTask;

public final class ExecutorListener implements CompletionListener {
    private final TaskExecutor executor;
    private final CompletionListener listener;

    public ExecutorListener(TaskExecutor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // A success listener hears only of a task that succeeded.
    public ExecutorListener(TaskExecutor executor, SuccessListener listener) {
        this(executor, (PlayTask task) -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    @Override
    public void onComplete(PlayTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
