// Stand-in for a library internal that this app never reaches.
package com.applovin.exoplayer2.a;

public final class a {
    public static void A(b.a target, boolean flag, b value) {
    }

    public static void Y(b.a target, boolean flag, b value) {
    }
}
