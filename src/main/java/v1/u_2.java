package v1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings' child lookup: the view with that id under the root, or null.
 */
public class u_2 {
    public static View e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
