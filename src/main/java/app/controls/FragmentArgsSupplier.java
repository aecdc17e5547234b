/*
 * Kotlin Function0 lambda that returns a fragment's argument Bundle when invoked. Both kind values
 * run identical code, so kind only picks between duplicate branches.
 */
package app.controls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a fragment's navigation arguments, failing when the fragment has none.
 */
public final class FragmentArgsSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentArgsSupplier(int kind, Fragment fragment) {
        // Lambda's constructor takes the arity, and invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Delegates to getFragmentArgs, so callers of the Function0 get the same Bundle or the
        // same exception.
        switch (this.kind) {
            case 0:
                return getFragmentArgs();
            default:
                return getFragmentArgs();
        }
    }

    /**
     * Never returns null. A fragment with no arguments throws IllegalStateException naming the fragment.
     */
    public final Bundle getFragmentArgs() {
        switch (this.kind) {
            case 0:
                // The fragment is read at call time, so this returns whatever arguments it holds
                // at that moment.
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // The message embeds the fragment's toString so the failing screen can be
                // identified.
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            default:
                Bundle bundle2 = this.fragment.getArguments();
                if (bundle2 != null) {
                    return bundle2;
                }
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
