// Stand-in for a Play Core review internal (not served here): success listener of a task.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
