package ffmpeg;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.sample.voicechanger.Fragment.fragment_play_music;
import com.sample.voicechanger.FragmentPlayRev;
import com.sample.voicechanger.VoiceRecorderActivity;

import java.io.File;

/**
 * Runs an FFmpeg command off the main thread, then plays its output in the target's player
 * from the position it stood at: kind 5 {@code fragment_play_music} (at the speed slider's
 * speed), 6 {@code FragmentPlayRev}, 7 {@code VoiceRecorderActivity} (from the start, then its
 * seek bar follows). A failed command is reported in a toast.
 */
public final class FfmpegRunnable implements Runnable {
    public final int kind;
    public final String[] cmd;
    public final Object target;
    public final File output;
    /** Set on the worker thread before the result is posted; read on the main thread. */
    public int returnCode;

    public FfmpegRunnable(String[] cmd, Object target, File output, int kind) {
        this.kind = kind;
        this.cmd = cmd;
        this.target = target;
        this.output = output;
    }

    @Override
    public final void run() {
        // The first run, on the worker thread, runs FFmpeg and posts this runnable to the main
        // thread, where the second run handles the result.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.returnCode = FFmpeg.execute(this.cmd);
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        switch (this.kind) {
            case 5: {
                fragment_play_music fragmentPlayMusic = (fragment_play_music) this.target;
                if (this.returnCode != Config.RETURN_CODE_SUCCESS) {
                    showError(fragmentPlayMusic.getContext());
                    return;
                }
                MediaPlayer mediaPlayer = fragmentPlayMusic.mediaPlayer;
                if (mediaPlayer != null && playOutput(mediaPlayer, fragmentPlayMusic.pausePosition, fragmentPlayMusic.getContext())) {
                    // Same mapping as the speed slider: progress 2 gives 2 / 4 + 0.5 = 1.0.
                    double speed = (((double) fragmentPlayMusic.binding.speedBar.getProgress()) / 4.0d) + 0.5d;
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed((float) speed));
                }
                return;
            }
            case 7: {
                VoiceRecorderActivity voiceRecorderActivity = (VoiceRecorderActivity) this.target;
                if (this.returnCode != Config.RETURN_CODE_SUCCESS) {
                    showError(voiceRecorderActivity);
                    return;
                }
                if (voiceRecorderActivity.player != null) {
                    playOutput(voiceRecorderActivity.player, 0, voiceRecorderActivity);
                    voiceRecorderActivity.updateProgress();
                }
                return;
            }
            default: {
                FragmentPlayRev fragmentPlayRev = (FragmentPlayRev) this.target;
                if (this.returnCode != Config.RETURN_CODE_SUCCESS) {
                    showError(fragmentPlayRev.getContext());
                    return;
                }
                MediaPlayer mediaPlayer = fragmentPlayRev.mediaPlayer;
                if (mediaPlayer != null) {
                    playOutput(mediaPlayer, fragmentPlayRev.resumePosition, fragmentPlayRev.getContext());
                }
                return;
            }
        }
    }

    /**
     * Loads the output file into the player, seeks to the position and starts it. The target
     * nulls its player when destroyed, so a result that comes later is dropped by the callers.
     */
    public final boolean playOutput(MediaPlayer mediaPlayer, int position, Context context) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this.output.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, "Error playing the song" + e, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    public final void showError(Context context) {
        if (context != null) {
            Toast.makeText(context, "FFmpeg could not process the song", Toast.LENGTH_SHORT).show();
        }
    }
}
