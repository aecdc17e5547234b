package app.controls;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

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

    /** The player sheets of every kind stay on screen: a hidden sheet comes back collapsed. */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
