package n6;

/**
 * Kotlin's null checks under short names: p a parameter, o an expression's value, k a value,
 * X an unset lateinit property.
 */
public class b0_2 {
    public static void p(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }

    public static void o(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(expression, value);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void X(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
