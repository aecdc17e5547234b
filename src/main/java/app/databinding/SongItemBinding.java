/*
 * Binds one song row. inflate builds the row view without attaching it, then looks up its four
 * text views by ID in a fixed order. When all four are found, it returns a binding that holds
 * them, with the row as root. The first view that is missing ends the lookup with an exception
 * naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ggl.voicechanger.soundeffects.reversesound.R;

/**
 * View binding of a song row (R.layout.song_item).
 */
public final class SongItemBinding {
    public final LinearLayout root;
    public final TextView numberText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public SongItemBinding(LinearLayout root, TextView numberText, TextView titleText, TextView subtitleText, TextView detailText) {
        this.root = root;
        this.numberText = numberText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    // The row is not attached to the parent: the RecyclerView adds it itself.
    public static SongItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.song_item, parent, false);
        // id always holds the ID being looked up, so the exception below names the view that was
        // missing. For example, if title_text is absent, id is R.id.title_text when the throw is
        // reached.
        int id = R.id.number_text;
        TextView numberText = (TextView) ViewBindings.findChildViewById(view, R.id.number_text);
        if (numberText != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                if (subtitleText != null) {
                    id = R.id.detail_text;
                    TextView detailText = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text);
                    if (detailText != null) {
                        // The cast requires the root of song_item to be a LinearLayout; any other
                        // root type throws ClassCastException here.
                        return new SongItemBinding((LinearLayout) view, numberText, titleText, subtitleText, detailText);
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
