/*
 * A coroutine context that carries a Throwable alongside a wrapped context. It delegates every
 * lookup, key removal, fold and addition to the wrapped context.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final Throwable throwable;
    public final CoroutineContext context;

    public ExceptionContext(CoroutineContext context, Throwable throwable) {
        this.throwable = throwable;
        this.context = context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // The result comes from the wrapped context, not from this wrapper, so the throwable is
        // not carried along.
        return context.minusKey(key);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public final <R> R fold(R objectInitial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(objectInitial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The sum is built by the wrapped context, so the returned context does not carry this
        // wrapper's throwable.
        return this.context.plus(context);
    }
}
