package app.controls;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.sample.voicechanger.Fragment.TracksListFrag;
import com.sample.voicechanger.FragmentPlayRev;
import com.sample.voicechanger.SaveListRevActivity;
import com.sample.voicechanger.SaveListSpeedActivity;
import com.sample.voicechanger.TracksListActivity;
import com.sample.voicechanger.VoiceRecorderActivity;

import databinding.PlayRevBinding;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import checks.NullChecks;

/**
 * Playback {@link SeekBar} listener shared by several screens. {@link #kind} selects the owner:
 * 0 {@code TracksListFrag}, 1 {@code FragmentPlayRev}, 2 {@code SaveListRevActivity},
 * 3 {@code SaveListSpeedActivity}, 4 {@code TracksListActivity}, otherwise
 * {@code VoiceRecorderActivity}.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /** Which screen this instance belongs to. */
    public final int kind;

    /** The owning component; the cast depends on {@link #kind}. */
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 and the default kind never pause here. Those screens seek live from onProgressChanged
     * instead.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                // Pause while the user drags.
                TracksListFrag frag = (TracksListFrag) target;
                if (frag.currentFile != null) {
                    TracksListFrag.pausePlayback(frag);
                }
                break;
            case 2:
                // Pause while the user drags; resumed in onStopTrackingTouch.
                SaveListRevActivity revActivity = (SaveListRevActivity) target;
                if (revActivity.currentFile != null) {
                    revActivity.pausePlayback();
                }
                break;
            case 3:
                // Same pause-on-drag behaviour.
                SaveListSpeedActivity speedActivity = (SaveListSpeedActivity) target;
                if (speedActivity.currentFile != null) {
                    speedActivity.pausePlayback();
                }
                break;
            case 4:
                // Pause while the user drags.
                TracksListActivity listActivity = (TracksListActivity) target;
                if (listActivity.currentFile != null) {
                    TracksListActivity.pausePlayback(listActivity);
                }
                break;
            default:
                // No pause on drag for the other screens.
                break;
        }
    }

    /**
     * Kinds 0, 2, 3 and 4 seek and then resume, undoing the pause from onStartTrackingTouch. Kind
     * 1 and the default kind seek on release only if the player is still playing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int position;
        switch (kind) {
            case 0:
                // Seek to where the drag ended, then resume playback.
                TracksListFrag frag = (TracksListFrag) target;
                if (frag.currentFile != null) {
                    // Here seekBar and mediaPlayer must be non-null. Only kinds 2 and 3 check
                    // them.
                    position = seekBar.getProgress();
                    frag.mediaPlayer.seekTo(position);
                    TracksListFrag.startPlayback(frag);
                }
                break;
            case 1:
                // Seek on release only while playing.
                FragmentPlayRev voiceFrag = (FragmentPlayRev) target;
                if (voiceFrag.mediaPlayer.isPlaying() && seekBar != null) {
                    voiceFrag.mediaPlayer.seekTo(seekBar.getProgress());
                    break;
                }
                break;
            case 2:
                // Seek to where the drag ended, then resume playback.
                SaveListRevActivity revActivity = (SaveListRevActivity) target;
                if (revActivity.currentFile != null) {
                    if (seekBar != null) {
                        position = seekBar.getProgress();
                    } else {
                        // A null seekBar seeks to the start, 0 ms.
                        position = 0;
                    }
                    MediaPlayer mediaPlayer = revActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(position);
                    }
                    // resumePlayback is called even when mediaPlayer is null and no seek took
                    // place.
                    revActivity.resumePlayback();
                    break;
                }
                break;
            case 3:
                // Same release pattern, with the player-null guard.
                SaveListSpeedActivity speedActivity = (SaveListSpeedActivity) target;
                if (speedActivity.currentFile != null) {
                    if (seekBar != null) {
                        position = seekBar.getProgress();
                    } else {
                        position = 0;
                    }
                    MediaPlayer speedPlayer = speedActivity.mediaPlayer;
                    if (speedPlayer != null) {
                        speedPlayer.seekTo(position);
                    }
                    speedActivity.resumePlayback();
                    break;
                }
                break;
            case 4:
                // Seek to where the drag ended, then resume playback.
                TracksListActivity listActivity = (TracksListActivity) target;
                if (listActivity.currentFile != null) {
                    int progress = seekBar.getProgress();
                    listActivity.mediaPlayer.seekTo(progress);
                    TracksListActivity.startPlayback(listActivity);
                    break;
                }
                break;
            default:
                // Seek on release only while playing.
                VoiceRecorderActivity recorderActivity = (VoiceRecorderActivity) target;
                MediaPlayer recorderPlayer = recorderActivity.player;
                NullChecks.checkNotNull(recorderPlayer);
                // The player is read again after the isPlaying check rather than reusing
                // recorderPlayer.
                if (recorderPlayer.isPlaying() && seekBar != null) {
                    MediaPlayer recorderPlayer2 = recorderActivity.player;
                    NullChecks.checkNotNull(recorderPlayer2);
                    recorderPlayer2.seekTo(seekBar.getProgress());
                }
                break;
        }
    }

    /**
     * Only kind 1 and the default kind react to progress. fromUser keeps programmatic setProgress
     * calls from seeking the player.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                // Nothing to do while dragging.
                break;
            case 1:
                // Seek and show the position as mm:ss while the user drags.
                if (fromUser) {
                    FragmentPlayRev voiceFrag = (FragmentPlayRev) target;
                    voiceFrag.mediaPlayer.seekTo(progress);
                    PlayRevBinding binding = voiceFrag.binding;
                    NullChecks.checkNotNull(binding);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Minutes are not capped, so 100 minutes or more prints three digits.
                    int labelMinutes = (int) timeUnit.toMinutes((long) progress);
                    // Seconds within the minute: progress 125000 ms gives 2 minutes and 125
                    // seconds, 125 - 120 = 5, shown as 02:05.
                    int labelSeconds = (int) (timeUnit.toSeconds((long) progress) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes((long) progress)));
                    String label = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(labelMinutes), Integer.valueOf(labelSeconds)}, 2));
                    NullChecks.checkNotNullExpressionValue("format(format, *args)", label);
                    binding.tvCurrentTime.setText(label);
                    break;
                }
                break;
            case 2:
                // Nothing to do while dragging.
                break;
            case 3:
                // Nothing to do while dragging.
                break;
            case 4:
                // Nothing to do while dragging.
                break;
            default:
                // Live seek while dragging.
                if (fromUser) {
                    VoiceRecorderActivity recorderActivity = (VoiceRecorderActivity) target;
                    recorderActivity.player.seekTo(progress);
                    break;
                }
                break;
        }
    }
}
