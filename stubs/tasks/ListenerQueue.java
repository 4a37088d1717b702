// Stand-in for a Play Core review internal (not served here): each listener runs once, after its task completed.
package tasks;

import java.util.ArrayDeque;

import taskcore.PlayTask;

public final class ListenerQueue {
    private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public synchronized void add(CompletionListener listener) {
        queue.add(listener);
    }

    public void flush(PlayTask task) {
        synchronized (task.lock) {
            if (!task.complete) {
                return;
            }
        }
        CompletionListener listener;
        while ((listener = poll()) != null) {
            listener.onComplete(task);
        }
    }

    private synchronized CompletionListener poll() {
        return queue.poll();
    }
}
