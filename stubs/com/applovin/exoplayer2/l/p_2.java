// Stand-in for a library internal (not served here): holds the one-argument callback type.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a {
        void invoke(Object obj);
    }
}
