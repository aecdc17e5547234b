package app.controls;

import base.ValueBase;

/**
 * Pairs an {@code int} tag with an untyped payload.
 */
public final class TaggedValue extends ValueBase {
    /** Which case this instance represents. */
    public final int kind;

    /** The payload carried for that case. */
    public final Object payload;

    /**
     * Both fields are final, so tag and payload are fixed at construction; nothing here rejects a
     * null payload.
     */
    public TaggedValue(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
