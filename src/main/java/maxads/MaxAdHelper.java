/*
 * Holds no state; getInstance returns one shared object.
 */
package maxads;

public final class MaxAdHelper {
    private static final MaxAdHelper INSTANCE = new MaxAdHelper();

    public static MaxAdHelper getInstance() {
        return INSTANCE;
    }
}
