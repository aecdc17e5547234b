package runtime;

import n6.Intrinsics;

/**
 * Kotlin's null checks under the names FragmentMusicListRev calls.
 */
public class Checks {
    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }

    public static void requireValue(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(expression, value);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
