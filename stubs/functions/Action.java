// Stand-in for a Play Core review internal (not served here): a block run for its result.
package functions;

public interface Action {
    Object invoke();
}
