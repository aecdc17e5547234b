/*
 * Runs one of two jobs on SaveListSpeedActivity's handler, chosen by kind. Every field it touches
 * belongs to the activity: the seek bar, the player, the handler and the stored seekBarRunnable.
 * The progress loop keeps going only as long as the activity's stored runnable stays posted. It
 * ends when the activity removes that runnable from its handler, as pausePlayback and stopPlayback
 * do.
 */
package app.effects.click;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;

import com.sample.voicechanger.SaveListSpeedActivity;

import checks.NullChecks;

/**
 * kind 0 is the repeating progress updater. Any other kind stops playback once.
 */
public final class SpeedSeekBarRunnable implements Runnable {
    public final int kind;
    public final SaveListSpeedActivity activity;

    public SpeedSeekBarRunnable(SaveListSpeedActivity saveListSpeedActivity, int kind) {
        this.kind = kind;
        this.activity = saveListSpeedActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveListSpeedActivity saveListSpeedActivity = this.activity;
        switch (this.kind) {
            case 0: {
                NullChecks.checkNotNullParameter("this$0", saveListSpeedActivity);
                // The field holds a SeekBar and is read through its ProgressBar type. An unset
                // field throws UninitializedPropertyAccessException, so the throw null after it is
                // never reached.
                ProgressBar progressBar = saveListSpeedActivity.playerSeekBar;
                if (progressBar == null) {
                    NullChecks.throwUninitializedPropertyAccessException("playerSeekBar");
                    throw null;
                }
                // getCurrentPosition is in milliseconds, matching the setMax(getDuration()) call
                // in playFile. For example, 30 s into a 120 s file, the bar shows 30000 of 120000.
                MediaPlayer mediaPlayer = saveListSpeedActivity.mediaPlayer;
                // Without a player, progress is set to 0 rather than left unchanged.
                progressBar.setProgress(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
                Handler handler = saveListSpeedActivity.seekBarHandler;
                if (handler != null) {
                    Runnable runnable = saveListSpeedActivity.seekBarRunnable;
                    if (runnable != null) {
                        // The activity's stored seekBarRunnable is reposted, not necessarily this
                        // instance. The 500 ms loop runs through whichever runnable the activity
                        // holds.
                        handler.postDelayed(runnable, 500L);
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("seekBarRunnable");
                        throw null;
                    }
                }
                // This is reached when the activity's handler is null, that is, before playFile
                // has created it.
                NullChecks.throwUninitializedPropertyAccessException("seekBarHandler");
                throw null;
            }
            default: {
                // The stop runs on the activity, which resets its icon, header, sheet and
                // isPlaying flag together.
                NullChecks.checkNotNullParameter("this$0", saveListSpeedActivity);
                saveListSpeedActivity.stopPlayback();
                return;
            }
        }
    }
}
