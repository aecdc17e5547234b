package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings' child lookup: the view with that id under the root, or null.
 */
public class ViewLookup {
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
