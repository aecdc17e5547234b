/*
 * A stateless two-argument function, shared through instance, that ignores its second argument and
 * returns the first as an int plus one. Folding it from 0 over a context counts the context's
 * elements.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IncrementFunction extends Lambda implements Function2 {
    public static final IncrementFunction instance;

    static {
        IncrementFunction incrementFunction = new IncrementFunction(2);
        instance = incrementFunction;
    }

    @Override
    public final Object invoke(Object counter, Object element) {
        return ((Number) counter).intValue() + 1;
    }

    public IncrementFunction(int arity) {
        super(arity);
    }
}
