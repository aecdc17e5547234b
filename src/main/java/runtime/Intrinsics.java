package runtime;

/**
 * Kotlin's null checks as ButtonClickListener calls them (p checks a parameter).
 */
public class Intrinsics {
    public static void p(String name, Object value) {
        n6.Intrinsics.checkNotNullParameter(name, value);
    }

    public static void checkNotNull(Object value) {
        n6.Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        n6.Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
