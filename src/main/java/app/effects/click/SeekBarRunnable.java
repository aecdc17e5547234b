/*
 * Two tasks for the reverse saved-list screen, chosen by kind. Kind 0 is a repeating progress
 * tick: it copies the player position into the seek bar and reposts the activity's seekBarRunnable
 * on seekBarHandler every 500 ms. That loop runs until the runnable is removed from the handler.
 * Kind 1 stops playback and is posted by SaveListCompletionListener after a track ends.
 */
package app.effects.click;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;

import com.sample.voicechanger.SaveListRevActivity;

import checks.NullChecks;

public final class SeekBarRunnable implements Runnable {
    public final int kind;
    public final SaveListRevActivity activity;

    public SeekBarRunnable(SaveListRevActivity saveListRevActivity, int kind) {
        this.kind = kind;
        this.activity = saveListRevActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveListRevActivity saveListRevActivity = this.activity;
        switch (this.kind) {
            case 0: {
                NullChecks.checkNotNullParameter("this$0", saveListRevActivity);
                ProgressBar progressBar = saveListRevActivity.playerSeekBar;
                // The seek bar must be set during setup; a tick before that throws.
                if (progressBar == null) {
                    NullChecks.throwUninitializedPropertyAccessException("playerSeekBar");
                    throw null;
                }
                MediaPlayer mediaPlayer = saveListRevActivity.mediaPlayer;
                // Progress is in milliseconds, as getCurrentPosition returns them; with no player
                // the bar drops to 0.
                progressBar.setProgress(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
                Handler handler = saveListRevActivity.seekBarHandler;
                if (handler != null) {
                    // Reposts the runnable stored on the activity, not this object, so that field
                    // decides what the next tick runs.
                    Runnable runnable = saveListRevActivity.seekBarRunnable;
                    if (runnable != null) {
                        handler.postDelayed(runnable, 500L);
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("seekBarRunnable");
                        throw null;
                    }
                }
                // Reached when the handler was never set; the progress update above has already
                // happened.
                NullChecks.throwUninitializedPropertyAccessException("seekBarHandler");
                throw null;
            }
            default: {
                NullChecks.checkNotNullParameter("this$0", saveListRevActivity);
                // Delegates the whole stop to the activity.
                saveListRevActivity.stopPlayback();
                return;
            }
        }
    }
}
