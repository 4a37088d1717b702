// Stand-in for a Play Core review internal (not served here).
package taskcore;

import tasks.ListenerQueue;

public class PlayTask {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ListenerQueue listeners = new ListenerQueue();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * An unfinished task gives null here, where Play Core throws IllegalStateException.
     */
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void notifyListeners() {
        listeners.flush(this);
    }
}
