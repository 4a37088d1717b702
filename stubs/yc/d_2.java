// Stand-in for a library internal that this app never reaches.
package yc;

public final class d_2 {
    public static int a_4;
}
