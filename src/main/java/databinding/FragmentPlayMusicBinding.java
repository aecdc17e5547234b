/*
 * Holds the views of the music play screen so its fragment and helpers reach them as fields
 * instead of looking them up again. Every field is public and final, set once by the constructor
 * in the order of its parameters, with no checks on the values passed.
 */
package databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of fragment_play_music. speedseekbar is the speed label, speedBar the speed
 * slider.
 */
public final class FragmentPlayMusicBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton ibBackwardSong;
    public final AppCompatImageButton ibCover;
    public final AppCompatImageButton ibFavorite;
    public final AppCompatImageButton ibForwardSong;
    public final CircleImageView ibPlay;
    public final AppCompatImageButton ibRepeat;
    public final ImageView ivback;
    public final AppCompatImageButton list;
    public final SeekBar seekBar;
    /**
     * FfmpegRunnable (kind 5) reads this slider's progress as a playback speed of progress / 4 +
     * 0.5 when it restarts the player on new output, so progress 0 gives 0.5 and progress 6 gives
     * 2.0.
     */
    public final SeekBar speedBar;
    public final TextView speedseekbar;
    public final TextView tvAuthor;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final TextView tvTitle;

    /**
     * The sixteen views must be passed in exactly this order; six image buttons, two SeekBars and
     * five TextViews share types, so a swap would still compile and bind the wrong view.
     */
    public FragmentPlayMusicBinding(ConstraintLayout root, AppCompatImageButton ibBackwardSong, AppCompatImageButton ibCover,
            AppCompatImageButton ibFavorite, AppCompatImageButton ibForwardSong, CircleImageView ibPlay,
            AppCompatImageButton ibRepeat, ImageView ivback, AppCompatImageButton list, SeekBar seekBar, SeekBar speedBar,
            TextView speedseekbar, TextView tvAuthor, TextView tvCurrentTime, TextView tvDuration, TextView tvTitle) {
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
        this.speedBar = speedBar;
        this.speedseekbar = speedseekbar;
        this.tvAuthor = tvAuthor;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }
}
