/*
 * A single shared instance with no state, reached through getInstance.
 */
package adsession;

public final class AdSession {
    private static final AdSession INSTANCE = new AdSession();

    public static AdSession getInstance() {
        return INSTANCE;
    }
}
