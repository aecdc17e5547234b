package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat's permission check; a is the lock object some callers read and drop.
 */
public class g_2 {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
