package checks;

/**
 * Kotlin's null checks, with the name before the value: a null parameter or expression throws
 * NullPointerException naming it, an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
public class NullChecks {
    public static void checkNotNullParameter(String name, Object value) {
        // Not delegated: Kotlin's own check names the method from the stack, which would be this one.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
