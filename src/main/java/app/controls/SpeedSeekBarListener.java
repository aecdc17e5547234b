/*
 * Handles the play-music screen's two seek bars. Kind 0 turns slider progress into a playback
 * speed, shows it through the speed string resource, and applies it to the player only for user
 * changes. Any other kind seeks the player and updates an mm:ss label while the user drags, then
 * seeks again on release if the player is playing. The fragment's mediaPlayer and binding are read
 * on every callback.
 */
package app.controls;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ggl.voicechanger.soundeffects.reversesound.R;
import com.sample.voicechanger.Fragment.fragment_play_music;

import databinding.FragmentPlayMusicBinding;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import checks.NullChecks;

/**
 * Seek bars of {@code fragment_play_music}: 0 is the speed slider, otherwise the playback
 * position.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects the speed slider; any other value selects the playback position bar.
     */
    public final int kind;
    public final fragment_play_music fragment;

    public SpeedSeekBarListener(fragment_play_music fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("seekBar", seekBar);
                // Slider steps of 0.25 starting at 0.5x.
                double speed = (((double) progress) / 4.0d) + 0.5d;
                FragmentPlayMusicBinding fragmentPlayMusicBinding = this.fragment.binding;
                NullChecks.checkNotNull(fragmentPlayMusicBinding);
                String speedFormat = this.fragment.requireContext().getString(R.string.speed);
                NullChecks.checkNotNullExpressionValue("getString(...)", speedFormat);
                // The speed string resource is used as a format pattern with the speed passed as a
                // Double.
                String speedText = String.format(speedFormat, Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1));
                NullChecks.checkNotNullExpressionValue("format(format, *args)", speedText);
                fragmentPlayMusicBinding.speedseekbar.setText(speedText);
                // Changes made in code (fromUser false) update only the label. The speed is
                // applied only for user drags and only when a player exists.
                if (this.fragment.mediaPlayer != null && fromUser) {
                    MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer);
                    MediaPlayer mediaPlayer2 = this.fragment.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer2);
                    // Copies the current PlaybackParams and changes only the speed. The minimum
                    // here is 0.5, so the speed is never zero, and on a prepared MediaPlayer a
                    // non-zero speed also starts playback.
                    mediaPlayer.setPlaybackParams(mediaPlayer2.getPlaybackParams().setSpeed((float) speed));
                    return;
                }
                return;
            default:
                if (fromUser) {
                    MediaPlayer mediaPlayer3 = this.fragment.mediaPlayer;
                    // Unlike the speed branch, this path assumes a player already exists.
                    NullChecks.checkNotNull(mediaPlayer3);
                    mediaPlayer3.seekTo(progress);
                    FragmentPlayMusicBinding fragmentPlayMusicBinding2 = this.fragment.binding;
                    NullChecks.checkNotNull(fragmentPlayMusicBinding2);
                    TextView currentTimeText = fragmentPlayMusicBinding2.tvCurrentTime;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Splits milliseconds into whole minutes and leftover seconds. Example: 125000
                    // ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
                    String positionText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) timeUnit.toMinutes((long) progress)), Integer.valueOf((int) (timeUnit.toSeconds((long) progress) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes((long) progress))))}, 2));
                    NullChecks.checkNotNullExpressionValue("format(format, *args)", positionText);
                    currentTimeText.setText(positionText);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                // The speed slider needs no action when a touch starts or ends beyond this
                // parameter check.
                NullChecks.checkNotNullParameter("seekBar", seekBar);
                return;
            default:
                // The position bar does not pause playback when a drag starts, so the player keeps
                // running while it is seeked during the drag.
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("seekBar", seekBar);
                return;
            default:
                fragment_play_music fragmentPlayMusic = this.fragment;
                MediaPlayer mediaPlayer = fragmentPlayMusic.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer);
                // Seeks again on release only while playing; when paused, the position set during
                // the drag stays as it is.
                if (mediaPlayer.isPlaying() && seekBar != null) {
                    MediaPlayer mediaPlayer2 = fragmentPlayMusic.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer2);
                    mediaPlayer2.seekTo(seekBar.getProgress());
                    return;
                }
                return;
        }
    }
}
