package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Shared constants: a marker labelled NULL and a reusable empty continuation array.
 */
public abstract class FlowSentinels {
    public static final x3.d_2 NULL_SENTINEL = new x3.d_2("NULL");

    public static final Continuation[] EMPTY_SLOTS = new Continuation[0];
}
