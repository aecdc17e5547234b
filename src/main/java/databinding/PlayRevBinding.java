/*
 * Holds the views of the reverse play screen as public final fields, set once by the constructor.
 * It matches FragmentPlayMusicBinding view for view, except that its root is a RelativeLayout and
 * it has no speed slider or speed label.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of FragmentPlayRev's screen (R.layout.fragment_play_rev), built by its
 * onCreateView once every view is found.
 */
public final class PlayRevBinding {
    public final RelativeLayout root;
    public final AppCompatImageButton ibBackwardSong;
    public final AppCompatImageButton ibCover;
    public final AppCompatImageButton ibFavorite;
    public final AppCompatImageButton ibForwardSong;
    /**
     * The play/pause control is a CircleImageView, not an image button like its neighbours.
     */
    public final CircleImageView ibPlay;
    public final AppCompatImageButton ibRepeat;
    public final ImageView ivback;
    public final AppCompatImageButton list;
    public final SeekBar seekBar;
    public final TextView tvAuthor;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final TextView tvTitle;

    /**
     * Takes fourteen views in field order; six image buttons and four TextViews share types, so
     * arguments in the wrong order would still compile and bind the wrong view.
     */
    public PlayRevBinding(RelativeLayout root, AppCompatImageButton ibBackwardSong, AppCompatImageButton ibCover, AppCompatImageButton ibFavorite, AppCompatImageButton ibForwardSong, CircleImageView ibPlay, AppCompatImageButton ibRepeat, ImageView ivback, AppCompatImageButton list, SeekBar seekBar, TextView tvAuthor, TextView tvCurrentTime, TextView tvDuration, TextView tvTitle) {
        this.root = root;
        this.ibBackwardSong = ibBackwardSong;
        this.ibCover = ibCover;
        this.ibFavorite = ibFavorite;
        this.ibForwardSong = ibForwardSong;
        this.ibPlay = ibPlay;
        this.ibRepeat = ibRepeat;
        this.ivback = ivback;
        this.list = list;
        this.seekBar = seekBar;
        this.tvAuthor = tvAuthor;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }
}
