// Stand-in for a renamed Kotlin runtime piece; hands on to kotlin-stdlib.
package ne;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import me.FlagEntry;

public final class MapBuilder {
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> hashMapOf(FlagEntry<K, V>[] entries) {
        Pair<K, V>[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].pair;
        }
        return MapsKt.hashMapOf(pairs);
    }
}
