// Stand-in for a library internal that this app never reaches.
package com.applovin.exoplayer2.a;

public class b {
    public static class a {
    }
}
