// Stand-in for a renamed Kotlin runtime piece; hands on to kotlin-stdlib.
package me;

import kotlin.Pair;

public final class FlagEntry<A, B> {
    public final Pair<A, B> pair;

    public FlagEntry(A first, B second) {
        pair = new Pair<>(first, second);
    }
}
