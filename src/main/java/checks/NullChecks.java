package checks;

/**
 * n6.Intrinsics' null checks, with checkParameter as a second name for checkNotNullParameter.
 */
public class NullChecks extends n6.Intrinsics {
    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }
}
