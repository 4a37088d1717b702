// Stand-in for a Play Core review internal (not served here).
package tasks;

import taskcore.PlayTask;

public interface CompletionListener {
    void onComplete(PlayTask task);
}
