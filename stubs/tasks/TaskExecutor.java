// Stand-in for a Play Core review internal (not served here).
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
