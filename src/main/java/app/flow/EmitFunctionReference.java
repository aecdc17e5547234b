/*
 * A function-reference object for FlowCollector.emit, shared as the single static EMIT_REF. Its
 * three-argument invoke forwards to emit on the collector, passing the value and the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionReference extends FunctionReferenceImpl implements Function3 {
    public static final EmitFunctionReference EMIT_REF;

    static {
        EmitFunctionReference emitFunctionReference = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        EMIT_REF = emitFunctionReference;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments come in the order collector, value, continuation, and a wrong type fails with
        // ClassCastException.
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
