// Stand-in for a renamed Kotlin runtime piece; hands on to kotlin-stdlib.
package we;

public final class i_2 {
    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
