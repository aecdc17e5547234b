/*
 * Exposes the shared emit function reference through a static field typed as Function3.
 */
package app.flow;

import kotlin.jvm.functions.Function3;

public abstract class FlowFunctions {
    public static final Function3 emitFunction;

    static {
        EmitFunctionReference emitRef = EmitFunctionReference.EMIT_REF;
        emitFunction = emitRef;
    }
}
