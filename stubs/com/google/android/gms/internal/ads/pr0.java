// Stand-in for an obfuscated Google Mobile Ads internal type (com.google.android.gms.internal.ads),
// named by o40 and o00.
package com.google.android.gms.internal.ads;

public class pr0 {
}
