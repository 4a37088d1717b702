// Stand-in for a library internal that this app never reaches.
package b6;

public final class a {
    public static boolean b(Object target) {
        return false;
    }

    public static void a(Object target, Throwable error) {
    }
}
