// Stand-in for a renamed Kotlin runtime piece; hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringMatcher {
    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
