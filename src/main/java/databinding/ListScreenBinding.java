/*
 * Gathers the four views that both music list layouts share, with kind recording which layout they
 * came from so one type serves both screens.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * View binding of the two music lists: fragment_music_list (kind 0) and fragment_music_list_rev
 * (kind 1).
 */
public final class ListScreenBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final AdView adView;
    public final ImageView backButton;
    public final RecyclerView songRecycler;

    /**
     * kind comes last here though it is the first field; the views are stored as passed,
     * unchecked.
     */
    public ListScreenBinding(ConstraintLayout root, AdView adView, ImageView backButton, RecyclerView songRecycler, int kind) {
        this.kind = kind;
        this.root = root;
        this.adView = adView;
        this.backButton = backButton;
        this.songRecycler = songRecycler;
    }
}
