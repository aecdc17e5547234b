package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

/**
 * Per-flow slot: matches tests it against an AbstractSharedFlow, and takeSlots returns continuations.
 */
public abstract class FlowSlot {
    public abstract boolean matches(AbstractSharedFlow allocated);
    public abstract Continuation[] takeSlots(AbstractSharedFlow allocated);
}
