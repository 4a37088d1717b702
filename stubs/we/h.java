// Stand-in for a renamed Kotlin runtime piece: runs the block it is given.
package we;

public final class h {
    public static void I(Runnable block) {
        block.run();
    }
}
