/*
 * Holds two shared constants: a Symbol labelled NULL and a zero-length Continuation array.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSentinels {
    public static final Symbol NULL_SENTINEL = new Symbol("NULL");

    public static final Continuation[] EMPTY_SLOTS = new Continuation[0];
}
