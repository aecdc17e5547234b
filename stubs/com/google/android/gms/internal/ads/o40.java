// Stand-in for an obfuscated Google Mobile Ads internal type (com.google.android.gms.internal.ads),
// only as far as o00 implements it.
package com.google.android.gms.internal.ads;

public interface o40 {
    void F(pr0 value);

    void q(pp value);
}
