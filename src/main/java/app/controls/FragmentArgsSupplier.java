package app.controls;

import android.os.Bundle;

import f1.w_2;

import util.Strings;

/**
 * Supplies a fragment's navigation arguments, failing when the fragment has none.
 */
public final class FragmentArgsSupplier extends b8.h_2 implements a8.a_2 {
    public final int kind;
    public final w_2 fragment;

    public FragmentArgsSupplier(int kind, w_2 fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Both kinds return the same arguments Bundle.
     */
    @Override // a8.a_2
    public final Object b() {
        switch (this.kind) {
            case 0:
                return getFragmentArgs();
            default:
                return getFragmentArgs();
        }
    }

    /**
     * Never returns null. A fragment with no y throws IllegalStateException naming the fragment.
     */
    public final Bundle getFragmentArgs() {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.fragment.y;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException(Strings.concat("Fragment ", this.fragment, " has null arguments"));
            default:
                Bundle bundle2 = this.fragment.y;
                if (bundle2 != null) {
                    return bundle2;
                }
                throw new IllegalStateException(Strings.concat("Fragment ", this.fragment, " has null arguments"));
        }
    }
}
