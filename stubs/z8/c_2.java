// Stand-in for a Play Core review internal (not served here): success listener of a task.
package z8;

public interface c_2 {
    void onSuccess(Object result);
}
