/*
 * Implements both callbacks of the interface as no-ops that ignore their arguments.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements o40 {
    @Override // com.google.android.gms.internal.ads.o40
    public final void F(pr0 ignored) {
    }

    @Override // com.google.android.gms.internal.ads.o40
    public final void q(pp ignored) {
    }
}
