// Stand-in for a library internal that this app never reaches.
package com.facebook.internal;

public class k_2 {
    public static void g(k_2 target) {
    }
}
