package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Per-flow slot: matches tests it against a SharedFlowBase, and takeSlots returns continuations.
 */
public abstract class FlowSlot {
    public abstract boolean matches(SharedFlowBase allocated);
    public abstract Continuation[] takeSlots(SharedFlowBase allocated);
}
